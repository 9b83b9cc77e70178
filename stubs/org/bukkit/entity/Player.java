// Stand-in for a Bukkit player: faces +z with eyes 1.62 above the feet; what it is told is shown.
package org.bukkit.entity;

import java.util.Set;

import org.bukkit.Bukkit;
import org.bukkit.GameMode;
import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.block.Block;
import org.bukkit.command.CommandSender;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.PlayerInventory;
import org.bukkit.potion.PotionEffect;
import org.bukkit.util.BlockIterator;
import org.bukkit.util.Vector;

public class Player extends Entity implements CommandSender {
	private final String name;
	private final PlayerInventory inventory = new PlayerInventory();
	private boolean op;
	private GameMode gameMode = GameMode.SURVIVAL;

	public Player(String name) {
		this.name = name;
	}

	public String getName() {
		return name;
	}

	public boolean isOp() {
		return op;
	}

	public void setOp(boolean op) {
		this.op = op;
	}

	public GameMode getGameMode() {
		return gameMode;
	}

	public void setGameMode(GameMode gameMode) {
		this.gameMode = gameMode;
	}

	public PlayerInventory getInventory() {
		return inventory;
	}

	public ItemStack getItemInHand() {
		return inventory.getItemInHand();
	}

	public void sendMessage(String message) {
		Bukkit.getServer().show("[" + name + "] " + message);
	}

	public void addPotionEffect(PotionEffect effect) {
		Bukkit.getServer().show(effect + " on " + name);
	}

	/**
	 * Ignores the transparent set and treats only air as see-through; Bukkit passes over every
	 * material in that set.
	 */
	public Block getTargetBlock(Set<Material> transparent, int maxDistance) {
		Block target = null;
		BlockIterator sight = new BlockIterator(getWorld(), eyes().toVector(), new Vector(0, 0, 1), 0, maxDistance);
		while (sight.hasNext() && (target == null || target.getType() == Material.AIR)) {
			target = sight.next();
		}
		return target;
	}

	public <T extends Projectile> T launchProjectile(Class<T> type) {
		T projectile = getWorld().spawn(eyes(), type);
		// Every type gets a fixed speed of 1.5 along +z; Bukkit aims along the player's view.
		projectile.setVelocity(new Vector(0, 0, 1.5));
		projectile.setShooter(this);
		return projectile;
	}

	private Location eyes() {
		return getLocation().add(0, 1.62, 0);
	}
}

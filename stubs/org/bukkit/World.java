// Stand-in for a Minecraft world: blocks by position (air where unset) and entities; explosions and lightning are only shown.
package org.bukkit;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.bukkit.block.Block;
import org.bukkit.entity.Entity;
import org.bukkit.entity.Projectile;

public class World {
	private final Map<String, Block> blocks = new HashMap<>();
	private final List<Entity> entities = new ArrayList<>();

	public Block getBlockAt(int x, int y, int z) {
		return blocks.computeIfAbsent(x + " " + y + " " + z, key -> new Block(this, x, y, z));
	}

	public Block getBlockAt(Location at) {
		return getBlockAt(at.getBlockX(), at.getBlockY(), at.getBlockZ());
	}

	public List<Entity> getEntities() {
		// Returns the live list that join and spawn add to; Bukkit's World returns a new list.
		return entities;
	}

	public <T extends Entity> T spawn(Location at, Class<T> type) {
		try {
			T entity = type.getDeclaredConstructor().newInstance();
			entity.teleport(at);
			entities.add(entity);
			return entity;
		} catch (ReflectiveOperationException e) {
			throw new IllegalArgumentException(e);
		}
	}

	public void playEffect(Location at, Effect effect, int data) {
		Bukkit.getServer().show(effect + " at " + at);
	}

	public void createExplosion(Location at, float power) {
		Bukkit.getServer().show("explosion of power " + power + " at " + at);
	}

	public void strikeLightning(Location at) {
		Bukkit.getServer().show("lightning at " + at);
	}

	void tick() {
		for (Entity entity : new ArrayList<>(entities)) {
			entity.tick();
		}
		entities.removeIf(Entity::isDead);
	}
}

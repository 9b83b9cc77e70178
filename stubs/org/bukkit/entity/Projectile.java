// Stand-in for a Bukkit projectile: each tick it moves along its velocity in small steps and hits the first block or other player in its way.
package org.bukkit.entity;

import org.bukkit.Bukkit;
import org.bukkit.Material;
import org.bukkit.event.entity.ProjectileHitEvent;

public class Projectile extends Entity {
	private Player shooter;

	public Player getShooter() {
		return shooter;
	}

	public void setShooter(Player shooter) {
		this.shooter = shooter;
	}

	public void tick() {
		super.tick();
		if (gravity) {
			velocity.y -= 0.03;
		}
		int steps = (int) Math.ceil(velocity.length() * 10);
		for (int i = 0; i < steps && !isDead(); i++) {
			location.add(velocity.x / steps, velocity.y / steps, velocity.z / steps);
			if (getWorld().getBlockAt(location).getType() != Material.AIR || hitsPlayer()) {
				Bukkit.getServer().getPluginManager().callEvent(new ProjectileHitEvent(this));
				remove();
			}
		}
	}

	private boolean hitsPlayer() {
		for (Entity entity : getWorld().getEntities()) {
			if (entity instanceof Player && entity != shooter && Math.abs(entity.location.x - location.x) < 0.5
					&& Math.abs(entity.location.z - location.z) < 0.5 && location.y >= entity.location.y
					&& location.y < entity.location.y + 1.8) {
				return true;
			}
		}
		return false;
	}
}

// Stand-in for a Bukkit entity: where it is, how it moves, its name and how many ticks it has lived.
package org.bukkit.entity;

import java.util.ArrayList;
import java.util.List;

import org.bukkit.Location;
import org.bukkit.World;
import org.bukkit.util.Vector;

public class Entity {
	Location location;
	Vector velocity = new Vector(0, 0, 0);
	boolean gravity = true;
	private String customName;
	private boolean dead;
	private int ticksLived;

	public Location getLocation() {
		return location.clone();
	}

	public World getWorld() {
		return location.getWorld();
	}

	public void teleport(Location to) {
		location = to.clone();
	}

	public Vector getVelocity() {
		return new Vector(velocity.x, velocity.y, velocity.z);
	}

	public void setVelocity(Vector velocity) {
		// Keeps the given Vector itself, so changing it later moves the entity; Bukkit copies the
		// values.
		this.velocity = velocity;
	}

	public void setGravity(boolean gravity) {
		this.gravity = gravity;
	}

	public String getCustomName() {
		return customName;
	}

	public void setCustomName(String customName) {
		this.customName = customName;
	}

	public int getTicksLived() {
		return ticksLived;
	}

	public boolean isDead() {
		return dead;
	}

	public void remove() {
		dead = true;
	}

	public List<Entity> getNearbyEntities(double x, double y, double z) {
		List<Entity> nearby = new ArrayList<>();
		for (Entity other : getWorld().getEntities()) {
			if (other != this && !other.dead && Math.abs(other.location.x - location.x) <= x
					&& Math.abs(other.location.y - location.y) <= y && Math.abs(other.location.z - location.z) <= z) {
				nearby.add(other);
			}
		}
		return nearby;
	}

	public void tick() {
		ticksLived++;
	}
}

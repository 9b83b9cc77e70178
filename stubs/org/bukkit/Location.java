// Stand-in for Bukkit's Location: a point in a world.
package org.bukkit;

import org.bukkit.util.Vector;

public class Location {
	private final World world;
	public double x, y, z;

	public Location(World world, double x, double y, double z) {
		this.world = world;
		this.x = x;
		this.y = y;
		this.z = z;
	}

	public World getWorld() {
		return world;
	}

	public Location add(double x, double y, double z) {
		this.x += x;
		this.y += y;
		this.z += z;
		return this;
	}

	public int getBlockX() {
		return (int) Math.floor(x);
	}

	public int getBlockY() {
		return (int) Math.floor(y);
	}

	public int getBlockZ() {
		return (int) Math.floor(z);
	}

	public Vector toVector() {
		return new Vector(x, y, z);
	}

	public Location clone() {
		return new Location(world, x, y, z);
	}

	/**
	 * Gives only the coordinates, to one decimal; Bukkit's Location.toString also lists world,
	 * pitch and yaw.
	 */
	public String toString() {
		return String.format("%.1f %.1f %.1f", x, y, z);
	}
}

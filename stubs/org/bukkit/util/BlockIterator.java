// Stand-in for Bukkit's BlockIterator: each block along a ray once, in order, up to maxDistance.
package org.bukkit.util;

import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.Set;

import org.bukkit.Location;
import org.bukkit.World;
import org.bukkit.block.Block;

public class BlockIterator implements Iterator<Block> {
	private final Iterator<Block> blocks;

	public BlockIterator(World world, Vector start, Vector direction, double yOffset, int maxDistance) {
		Set<Block> ray = new LinkedHashSet<>();
		// Sampling every 0.01 can skip a block the ray only clips, and maxDistance 0 gives one
		// block rather than Bukkit's unlimited ray.
		for (double d = 0; d <= maxDistance; d += 0.01) {
			ray.add(world.getBlockAt(new Location(world, start.x + direction.x * d, start.y + yOffset + direction.y * d,
					start.z + direction.z * d)));
		}
		blocks = ray.iterator();
	}

	public boolean hasNext() {
		return blocks.hasNext();
	}

	public Block next() {
		return blocks.next();
	}
}

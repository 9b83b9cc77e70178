// Stand-in for Bukkit's PlayerInventory: slot 0 is the main hand.
package org.bukkit.inventory;

import org.bukkit.Material;

public class PlayerInventory {
	private final ItemStack[] contents = new ItemStack[36];

	public ItemStack[] getContents() {
		return contents.clone();
	}

	public ItemStack getItemInHand() {
		return contents[0] == null ? new ItemStack(Material.AIR) : contents[0];
	}

	public void setItemInHand(ItemStack item) {
		contents[0] = item;
	}
}

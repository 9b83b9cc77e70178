// Stand-in for Bukkit 1.12's Material: the kinds the plugin names, and stone.
package org.bukkit;

public enum Material {
	AIR, STONE, GLASS, STAINED_GLASS, THIN_GLASS, STAINED_GLASS_PANE, TNT, MAP, WOOD_HOE, STONE_HOE, IRON_HOE, GOLD_HOE, DIAMOND_HOE
}

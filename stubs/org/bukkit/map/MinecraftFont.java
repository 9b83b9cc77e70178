// Stand-in for Bukkit's MinecraftFont; the canvas writes with Java's default font.
package org.bukkit.map;

public class MinecraftFont {
	public static final MinecraftFont Font = new MinecraftFont();
}

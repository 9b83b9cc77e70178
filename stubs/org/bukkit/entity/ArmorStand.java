// Stand-in for Bukkit's ArmorStand; nothing is drawn here, so being visible changes nothing.
package org.bukkit.entity;

public class ArmorStand extends Entity {
	public void setVisible(boolean visible) {
	}
}

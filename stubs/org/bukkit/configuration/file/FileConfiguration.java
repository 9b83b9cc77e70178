// Stand-in for Bukkit's FileConfiguration and its options: only the copy-defaults flag.
package org.bukkit.configuration.file;

public class FileConfiguration {
	private boolean copyDefaults;

	public FileConfiguration options() {
		return this;
	}

	public FileConfiguration copyDefaults(boolean copyDefaults) {
		this.copyDefaults = copyDefaults;
		return this;
	}
}

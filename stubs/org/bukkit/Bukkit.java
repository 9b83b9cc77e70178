// Stand-in for Bukkit's static entry point: answers for the one stand-in Server.
package org.bukkit;

import org.bukkit.map.MapView;
import org.bukkit.scheduler.BukkitScheduler;

public final class Bukkit {
	static Server server;

	public static Server getServer() {
		return server;
	}

	public static MapView getMap(short id) {
		return server.getMap(id);
	}

	public static BukkitScheduler getScheduler() {
		return server.getScheduler();
	}
}

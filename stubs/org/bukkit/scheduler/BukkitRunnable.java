// Stand-in for Bukkit's BukkitRunnable.
package org.bukkit.scheduler;

/**
 * Empty here, unlike Bukkit's class, which adds scheduling and cancel methods.
 */
public abstract class BukkitRunnable implements Runnable {
}

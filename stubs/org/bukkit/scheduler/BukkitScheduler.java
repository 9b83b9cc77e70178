// Stand-in for Bukkit's scheduler: runs repeating tasks on the server's ticks.
package org.bukkit.scheduler;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.LinkedHashMap;

import org.bukkit.plugin.java.JavaPlugin;

public class BukkitScheduler {
	private final Map<Runnable, long[]> tasks = new LinkedHashMap<>();
	private long now;

	public int scheduleSyncRepeatingTask(JavaPlugin plugin, Runnable task, long delay, long period) {
		tasks.put(task, new long[] { now + delay, Math.max(1, period) });
		// The map size serves as the task id, so ids can repeat and rescheduling a runnable
		// replaces its entry; Bukkit gives each task its own id.
		return tasks.size();
	}

	public List<Runnable> getPendingTasks() {
		return new ArrayList<>(tasks.keySet());
	}

	public void tick() {
		now++;
		for (Map.Entry<Runnable, long[]> task : tasks.entrySet()) {
			long[] when = task.getValue();
			if (now >= when[0]) {
				when[0] = now + when[1];
				task.getKey().run();
			}
		}
	}
}

// Stand-in for Bukkit's scheduler: a task runs on the next tick, which the stand-in server
// runs right after the act that scheduled it.
package org.bukkit.scheduler;

import java.util.*;
import org.bukkit.plugin.java.*;

public class BukkitScheduler {
	private final List<Runnable> tasks = new ArrayList<>();
	/**
	 * Ignores plugin and returns nothing, unlike Bukkit's BukkitTask.
	 */
	public void runTask(JavaPlugin plugin, Runnable task) { tasks.add(task); }
	public void tick() {
		List<Runnable> due = new ArrayList<>(tasks);
		tasks.clear();
		due.forEach(Runnable::run);
	}
}

// Stand-in for Bukkit's scheduler: a task runs on the next tick, which the stand-in server
// runs right after the act that scheduled it.
package org.bukkit.scheduler;

import java.util.ArrayList;
import java.util.List;

import org.bukkit.plugin.java.JavaPlugin;

public class BukkitScheduler {

	private final List<Runnable> tasks = new ArrayList<>();

	public void runTask(JavaPlugin plugin, Runnable task) {
		tasks.add(task);
	}

	public void tick() {
		List<Runnable> due = new ArrayList<>(tasks);
		tasks.clear();
		due.forEach(Runnable::run);
	}
}

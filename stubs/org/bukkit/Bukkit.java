// Stand-in for Bukkit's static entry point.
package org.bukkit;

import org.bukkit.inventory.Inventory;
import org.bukkit.scheduler.BukkitScheduler;

public final class Bukkit {
	private static final BukkitScheduler scheduler = new BukkitScheduler();
	/**
	 * The holder is ignored here; Bukkit returns it from getHolder.
	 */
	public static Inventory createInventory(Object holder, int size, String title) { return new Inventory(size, title); }
	public static BukkitScheduler getScheduler() { return scheduler; }
}

// Stand-in for the bStats Metrics client: it sends nothing anywhere, only counts and logs its starts.
package me.aov.sellgui;

import org.bukkit.plugin.java.JavaPlugin;

public class Metrics {
	public static int started;
	public Metrics(JavaPlugin plugin) {
		started++;
		System.out.println("Metrics started (stand-in: nothing is sent)");
	}
}

// Stand-in for Bukkit's PluginManager: the plug-ins present and the registered event handlers,
// called in the order registered.
package org.bukkit.plugin;

import java.lang.reflect.*;
import java.util.*;
import java.util.function.*;
import org.bukkit.event.*;
import org.bukkit.plugin.java.*;

public class PluginManager {
	private final Map<String, JavaPlugin> plugins = new HashMap<>();
	private final List<Consumer<Event>> handlers = new ArrayList<>();
	public void addPlugin(String name, JavaPlugin plugin) { plugins.put(name, plugin); }
	public JavaPlugin getPlugin(String name) { return plugins.get(name); }
	public void registerEvents(Listener listener, JavaPlugin plugin) {
		for (Method method : listener.getClass().getMethods()) {
			if (!method.isAnnotationPresent(EventHandler.class)) continue;
			// Priority and ignoreCancelled are ignored; Bukkit orders handlers by priority and may
			// skip cancelled events.
			handlers.add(event -> {
				if (method.getParameterTypes()[0].isInstance(event)) try { method.invoke(listener, event); } catch (ReflectiveOperationException e) {
					e.printStackTrace();
				}
			});
		}
	}
	public void callEvent(Event event) { handlers.forEach(handler -> handler.accept(event)); }
}

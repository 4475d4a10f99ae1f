// Stand-in for the Minecraft server: loads the plug-in of plugin.yml, holds commands and services.
package org.bukkit;

import java.io.*;
import java.nio.charset.*;
import java.util.*;
import net.milkbowl.vault.economy.*;
import org.bukkit.command.*;
import org.bukkit.configuration.file.*;
import org.bukkit.plugin.*;
import org.bukkit.plugin.java.*;

public class Server {
	private final PluginManager pluginManager = new PluginManager();
	private final ServicesManager servicesManager = new ServicesManager();
	private final Map<String, PluginCommand> commands = new HashMap<>();
	/** With vault, a plug-in named "Vault" is present and an Economy is registered. */
	public Server(boolean vault) {
		if (vault) {
			pluginManager.addPlugin("Vault", new JavaPlugin());
			servicesManager.register(Economy.class, new Economy());
		}
	}
	/** Loads the plug-in with its data folder in pluginsFolder and enables it. */
	public JavaPlugin enable(File pluginsFolder) throws Exception {
		YamlConfiguration description = new YamlConfiguration();
		description.loadFromString(new String(Server.class.getResourceAsStream("/plugin.yml").readAllBytes(), StandardCharsets.UTF_8));
		for (Object name : ((Map<?, ?>) description.get("commands")).keySet())
			commands.put(name.toString(), new PluginCommand());
		JavaPlugin plugin = (JavaPlugin) Class.forName(description.getString("main")).getDeclaredConstructor().newInstance();
		plugin.setUp(this, new File(pluginsFolder, description.getString("name")));
		plugin.onEnable();
		return plugin;
	}
	public PluginCommand getPluginCommand(String name) { return commands.get(name); }
	public PluginManager getPluginManager() { return pluginManager; }
	public ServicesManager getServicesManager() { return servicesManager; }
}

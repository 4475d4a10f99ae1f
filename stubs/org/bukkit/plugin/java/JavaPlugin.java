// Stand-in for Bukkit's JavaPlugin: what the server hands the plug-in, and its bundled files.
package org.bukkit.plugin.java;

import java.io.*;
import java.nio.charset.*;
import java.nio.file.*;
import org.bukkit.*;
import org.bukkit.command.*;
import org.bukkit.configuration.*;
import org.bukkit.configuration.file.*;

public class JavaPlugin {
	private Server server;
	private File dataFolder;
	private FileConfiguration config;
	/** Called by the stand-in server before onEnable. */
	public void setUp(Server server, File dataFolder) {
		this.server = server;
		this.dataFolder = dataFolder;
	}
	public void onEnable() {}
	public void onDisable() {}
	public Server getServer() { return server; }
	public File getDataFolder() { return dataFolder; }
	public PluginCommand getCommand(String name) { return server.getPluginCommand(name); }
	public InputStream getResource(String name) { return getClass().getResourceAsStream("/" + name); }
	/** Copies the bundled file into the data folder. */
	public void saveResource(String name, boolean replace) {
		File file = new File(dataFolder, name);
		try (InputStream in = getResource(name)) {
			file.getParentFile().mkdirs();
			// Keeps an existing file silently when replace is false, where Bukkit logs a warning.
			if (replace || !file.exists()) Files.copy(in, file.toPath(), StandardCopyOption.REPLACE_EXISTING);
		} catch (IOException e) {
			throw new UncheckedIOException(e);
		}
	}
	/** config.yml of the data folder, else the bundled one. */
	public FileConfiguration getConfig() {
		if (config == null) try {
			File file = new File(dataFolder, "config.yml");
			config = new YamlConfiguration();
			// The bundled config.yml serves only when the file is absent, never as defaults as in
			// Bukkit.
			config.loadFromString(file.exists() ? Files.readString(file.toPath()) : new String(getResource("config.yml").readAllBytes(), StandardCharsets.UTF_8));
		} catch (IOException | InvalidConfigurationException e) {
			throw new IllegalStateException(e);
		}
		return config;
	}
}

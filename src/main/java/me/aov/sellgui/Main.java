/*
 * Plugin entry point that loads five YAML files from the data folder into static fields and hands
 * them out through getters to the menus and listeners. onEnable loads CustomItems.yml first and
 * the other configs in init before constructing CustomItemsMenu, whose constructor reads both the
 * custom items and the menu config. Each file is copied from the bundled resource if absent and
 * then loaded; a load error is only printed. The Vault economy is looked up last and stays null
 * when Vault or an economy provider is missing.
 */
package me.aov.sellgui;

import java.io.File;
import java.io.IOException;

import me.aov.ClickListener;
import me.aov.CloseListener;

import net.milkbowl.vault.economy.Economy;

import org.bukkit.Material;
import org.bukkit.configuration.InvalidConfigurationException;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.plugin.RegisteredServiceProvider;
import org.bukkit.plugin.java.JavaPlugin;

public final class Main extends JavaPlugin {

	private static File menuConfigFile;
	private static FileConfiguration menuConfig,

	pricesConfig;
	/**
	 * Static so other classes reach them through static getters; each is set only by createCustom
	 * or createCustomConfigs.
	 */
	private static FileConfiguration custom, customPrices, config;

	private static File pricesConfigFile,

	configFile, customFile, customPricesFile;

	/**
	 * Stays null until setupEconomy finds a registered provider.
	 */
	private Economy econ = null;

	@Override
	public void onEnable() {

		createCustom();
		init();
		this.setupEconomy();

	}

	@Override
	public void onDisable() {

	}

	public void init() {

		createCustomConfigs();

		this.getServer().getPluginManager().registerEvents(new Listener(this), this);
		this.getServer().getPluginManager().registerEvents(new ClickListener(this), this);
		this.getServer().getPluginManager().registerEvents(new CloseListener(this), this);

		// getCommand returns null for a name not declared in the plugin's descriptor, so both
		// commands must be declared there.
		this.getCommand("sell").setExecutor(new SellCommand(this));

		this.getCommand("customitems").setExecutor(new CustomItemsMenu(this));

	}

	/**
	 * Starts Metrics only when the plugin config's Metrics flag is true, and returns false either
	 * way.
	 */
	public boolean metrics() {

		if (config.getBoolean("Metrics")) {

			new Metrics(this);

		}

		return false;

	}

	/**
	 * Reloads the prices, custom prices, custom items and plugin configs; an exception stops the
	 * remaining loads. MenuConfig.yml is not reloaded, and CustomItemsMenu keeps the pages and
	 * filler item it read at startup.
	 */
	public void reload() {

		try {

			pricesConfig.load(pricesConfigFile);
			customPrices.load(customPricesFile);
			custom.load(customFile);
			config.load(configFile);

		} catch (InvalidConfigurationException e) {
			e.printStackTrace();
		} catch (Exception e) {
			e.printStackTrace();
		}

	}

	public Main getSellGUI() {
		return this;
	}

	public FileConfiguration getMenuConfig() {
		return menuConfig;
	}

	public static FileConfiguration getCustom() {
		return custom;
	}

	public static File getCustomFile() {
		return customFile;
	}

	public static File getCustomPricesFile() {
		return customPricesFile;
	}

	public static FileConfiguration getCustomPrices() {
		return customPrices;
	}

	/**
	 * saveToFile calls this after deleting the file, so it copies the bundled default back and
	 * loads it into a new configuration object.
	 */
	public void createCustom() {

		customFile = new File(getDataFolder(), "CustomItems.yml");

		if (!customFile.exists()) {

			customFile.getParentFile().mkdirs();

			saveResource("CustomItems.yml", false);

		}

		custom = new YamlConfiguration();

		try {

			custom.load(customFile);

		} catch (IOException | InvalidConfigurationException e) {
			e.printStackTrace();
		}

	}

	private void createCustomConfigs() {

		customPricesFile = new File(getDataFolder(), "CustomItemsPrices.yml");

		if (!customPricesFile.exists()) {

			customPricesFile.getParentFile().mkdirs();

			saveResource("CustomItemsPrices.yml", false);

		}

		customPrices = new YamlConfiguration();

		try {

			customPrices.load(customPricesFile);

		} catch (IOException | InvalidConfigurationException e) {
			e.printStackTrace();
		}

		configFile = new File(getDataFolder(), "PluginConfig.yml");

		if (!configFile.exists()) {

			configFile.getParentFile().mkdirs();

			saveResource("PluginConfig.yml", false);

		}

		config = new YamlConfiguration();

		try {

			config.load(configFile);

		} catch (IOException | InvalidConfigurationException e) {
			e.printStackTrace();
		}

		menuConfigFile = new File(getDataFolder(), "MenuConfig.yml");

		if (!menuConfigFile.exists()) {

			menuConfigFile.getParentFile().mkdirs();

			saveResource("MenuConfig.yml", false);

		}

		menuConfig = new YamlConfiguration();

		try {

			menuConfig.load(menuConfigFile);

		} catch (IOException | InvalidConfigurationException e) {
			e.printStackTrace();
		}

		pricesConfigFile = new File(getDataFolder(), "PricesConfig.yml");

		if (!pricesConfigFile.exists()) {

			pricesConfigFile.getParentFile().mkdirs();

			saveResource("PricesConfig.yml", false);

		}

		pricesConfig = new YamlConfiguration();

		try {

			pricesConfig.load(pricesConfigFile);

		} catch (IOException | InvalidConfigurationException e) {
			e.printStackTrace();
		}

		// Adds each Material the server knows that is missing from PricesConfig.yml with a price
		// of 0.0, then saves the file.
		for (Material m : Material.values()) {

			if (!pricesConfig.contains(m.name(), false))
				pricesConfig.set(m.name(), 0.0);

		}

		try {
			pricesConfig.save(pricesConfigFile);
		} catch (IOException e) {
			e.printStackTrace();
		}

	}

	private boolean setupEconomy() {

		if (this.getServer().getPluginManager().getPlugin("Vault") == null) {

			return false;

		}


		RegisteredServiceProvider<Economy> rsp = this.getServer().getServicesManager().getRegistration(Economy.class);


		if (rsp == null) {

			return false;

		}

		this.econ = rsp.getProvider();


		return (this.econ != null);

	}

	public static FileConfiguration getPricesConfig() {
		return pricesConfig;
	}

	public static FileConfiguration getPluginConfig() {
		return config;
	}

	public Economy getEcon() {
		return econ;
	}

}

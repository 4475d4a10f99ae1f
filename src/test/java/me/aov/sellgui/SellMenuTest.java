/*
 * Runs the plugin end to end on the stub server. Each test enables Main in a temporary plugins
 * folder, adds a player, and acts by typing commands and clicking raw slots. In the 45-slot sell
 * menu, raw slots 0..44 are the menu and 45 onward are the player's own inventory, with the button
 * at 40. SellCommand's static map outlives a test, but each new Player object is a new key, since
 * the stub Player does not override equals.
 */
package me.aov.sellgui;

import static org.junit.Assert.*;

import java.io.File;
import java.nio.file.Files;

import org.bukkit.Material;
import org.bukkit.Server;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.entity.Player;
import org.bukkit.event.player.PlayerCommandPreprocessEvent;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class SellMenuTest {

	@Rule
	public TemporaryFolder folder = new TemporaryFolder();
	private Main main;
	private Player p;

	/**
	 * With vault false, both the Vault plugin and the Economy service are left out, which is the
	 * no-economy path.
	 */
	private void enable(boolean vault) throws Exception {
		Server server = new Server(vault);
		main = (Main) server.enable(folder.getRoot());
		p = new Player("Steve", server);
	}

	private File file(String name) {
		return new File(folder.getRoot(), "InventorySellMenu/" + name);
	}

	private ItemStack top(int slot) {
		return p.getOpenInventory().getTopInventory().getItem(slot);
	}

	/**
	 * A named diamond is not similar to a plain one, so it can carry a custom price apart from
	 * DIAMOND's.
	 */
	private static ItemStack shiny() {
		ItemStack item = new ItemStack(Material.DIAMOND, 2);
		ItemMeta meta = item.getItemMeta();
		meta.setDisplayName("Shiny");
		item.setItemMeta(meta);
		return item;
	}

	/**
	 * The items must be mutually dissimilar. Each lands in its own inventory slot 45+x, one click
	 * lifts it and the next drops it into menu slot x.
	 */
	private void sell(ItemStack... items) {
		p.getInventory().addItem(items);
		p.chat("/sell");
		for (int x = 0; x < items.length; x++) {
			p.click(45 + x);
			p.click(x);
		}
	}

	@Test
	public void enableCopiesFilesAndAddsMissingPrices() throws Exception {
		file("").mkdirs();
		Files.writeString(file("PricesConfig.yml").toPath(), "DIAMOND: 7.5\n");
		enable(true);
		assertTrue(file("CustomItems.yml").exists() && file("MenuConfig.yml").exists());
		YamlConfiguration prices = new YamlConfiguration();
		prices.load(file("PricesConfig.yml"));
		assertEquals(7.5, prices.getDouble("DIAMOND"), 0);
		for (Material m : Material.values()) assertTrue(prices.contains(m.name(), false));
		assertNotNull(main.getEcon());
	}

	@Test
	public void sellPaysPricedItemsOnConfirmAndKeepsUnpriced() throws Exception {
		enable(true);
		// The expected 300.0 is 3 diamonds at 100 each, with the dirt adding nothing.
		sell(new ItemStack(Material.DIAMOND, 3), new ItemStack(Material.DIRT, 2));
		assertEquals(SellGUI.color("&7Total: &a$300.0"), top(40).getItemMeta().getLore().get(0));
		p.click(40);
		assertEquals(SellGUI.color("&a&lConfirm Sale"), top(40).getItemMeta().getDisplayName());
		assertEquals(0, main.getEcon().getBalance(p), 0);
		// The first click only arms the button. The second pays, empties slot 0, leaves the dirt
		// in slot 1 and resets the button.
		p.click(40);
		assertEquals(300, main.getEcon().getBalance(p), 0);
		assertNull(top(0));
		assertEquals(Material.DIRT, top(1).getType());
		assertEquals(SellGUI.color("&a&lSell"), top(40).getItemMeta().getDisplayName());
	}

	@Test
	public void withoutEconomyNothingIsSold() throws Exception {
		enable(false);
		sell(new ItemStack(Material.DIAMOND, 3));
		p.click(40);
		p.click(40);
		assertEquals(3, top(0).getAmount());
		assertTrue(p.messages.get(0).contains("nothing was sold"));
	}

	@Test
	public void closingDropsOwnItemsOnce() throws Exception {
		enable(true);
		sell(new ItemStack(Material.DIRT, 2), new ItemStack(Material.STONE));
		p.closeInventory();
		// Two stacks put in give two drops. The filler and the button are never dropped.
		assertEquals(2, p.getWorld().drops.size());
		assertFalse(SellCommand.findPlayer(p));
	}

	@Test
	public void fillerButtonAnvilAndBlacklistCannotBeTaken() throws Exception {
		enable(true);
		p.getInventory().addItem(new ItemStack(Material.ANVIL), new ItemStack(Material.BEDROCK));
		p.chat("/sell");
		// Slot 36 is filler and 40 is the button. Slots 45 and 46 are the anvil and the bedrock in
		// the player's inventory.
		for (int slot : new int[] { 36, 40, 45, 46 }) {
			p.click(slot);
			assertNull(p.getItemOnCursor());
		}
	}

	@Test
	public void shopOpensTheSellMenu() throws Exception {
		enable(true);
		p.chat("/shop");
		assertEquals(SellGUI.color("&6&lSell Items"), p.getOpenInventory().getTitle());
		// Only the typed command is redirected. A later word shop stays as typed.
		var e = new PlayerCommandPreprocessEvent(p, "/msg Alex shop");
		new Listener(main).onCommand(e);
		assertEquals("/msg Alex shop", e.getMessage());
	}

	@Test
	public void customItemsKeepPagesAndLoadBack() throws Exception {
		enable(true);
		p.getInventory().addItem(shiny(), new ItemStack(Material.STONE));
		p.getInventory().setItem(2, shiny());
		// This menu has 54 slots: raw 54 and 56 are the two shiny stacks and 55 is the stone,
		// while clicking 45 picks up nothing.
		p.chat("/customitems");
		p.click(45);
		assertNull(p.getItemOnCursor());
		p.click(54);
		p.click(0);
		p.click(56);
		p.click(1);
		// The later Page1Item0 key shows that this click moves to a second page, where the stone
		// goes to slot 0.
		p.click(53);
		p.click(55);
		p.click(0);
		p.click(45);
		assertEquals(1, top(0).getAmount());
		assertTrue(top(1).isSimilar(shiny()));
		p.closeInventory();
		Files.writeString(file("CustomItemsPrices.yml").toPath(), "Page0Item0: 5.0\n");
		// Re-enabling loads page 0 back from disk. The next close keeps the 5.0 set above and adds
		// 0.0 for the page 1 stone.
		enable(true);
		p.chat("/customitems");
		assertTrue(top(0).isSimilar(shiny()));
		p.closeInventory();
		assertEquals(5.0, Main.getCustomPrices().get("Page0Item0"));
		assertEquals(0.0, Main.getCustomPrices().get("Page1Item0"));
	}

	@Test
	public void reloadPricesAndCustomPriceBesideMaterialPrice() throws Exception {
		enable(true);
		p.getInventory().addItem(shiny());
		p.chat("/customitems");
		p.click(54);
		p.click(0);
		p.closeInventory();
		Files.writeString(file("CustomItemsPrices.yml").toPath(), "Page0Item0: 5.0\n");
		Files.writeString(file("PricesConfig.yml").toPath(), "DIAMOND: 20.0\n");
		main.reload();
		// The shiny stack is 2 at the custom 5.0 and the diamond is 1 at 20.0, giving 30. Had
		// DIAMOND's price applied to both, the total would be 60.
		sell(shiny(), new ItemStack(Material.DIAMOND));
		p.click(40);
		p.click(40);
		assertEquals(30, main.getEcon().getBalance(p), 0);
	}

	@Test
	public void metricsStartsOnlyWhenConfigured() throws Exception {
		enable(true);
		int started = Metrics.started;
		// Metrics is off by default, so nothing starts. Once set to true, one Metrics is built,
		// yet metrics() still returns false.
		assertFalse(main.metrics());
		Main.getPluginConfig().set("Metrics", true);
		assertFalse(main.metrics());
		assertEquals(started + 1, Metrics.started);
	}
}

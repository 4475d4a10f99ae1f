/*
 * Bukkit event handler linking player actions to the sell menu and the custom items editor. It
 * reaches the plugin through a static field. Every inventory close calls SellCommand.dropItems,
 * and closing the custom items menu also saves it. Clicks are filtered for players with a sell
 * menu, and the custom menu's bottom row turns pages. Commands listed under Commands in the plugin
 * config are rewritten to /sell.
 */
package me.aov.sellgui;

import org.bukkit.ChatColor;
import org.bukkit.Material;
import org.bukkit.entity.Player;
import org.bukkit.event.Event;
import org.bukkit.event.EventHandler;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.event.inventory.InventoryCloseEvent;
import org.bukkit.event.player.PlayerCommandPreprocessEvent;

public class Listener implements org.bukkit.event.Listener {

	private static Main main;

	public Listener(Main main) {
		this.setMain(main);
	}

	@EventHandler
	public void onInventoryClose(InventoryCloseEvent event) {
		SellCommand.dropItems((Player) event.getPlayer());

		// savePage must run before saveToFile so the page on show reaches pages before it is
		// written.
		if (event.getPlayer() != null && event.getPlayer().getOpenInventory().getTitle().equalsIgnoreCase(ChatColor.translateAlternateColorCodes('&', "&b&lCustom Items"))) {
			CustomItemsMenu.savePage();
			CustomItemsMenu.saveToFile();
		}

	}

	@EventHandler
	public void onInventoryClick(InventoryClickEvent event) {

		if (SellCommand.findPlayer((Player) event.getWhoClicked())) {

			if (event.getClickedInventory() != null) {

				if (event.getClickedInventory().getItem(event.getSlot()) != null) {

					// A click is denied if itemCheck rejects the stack or its material name is in
					// Blacklist; either check alone is enough.
					if (!SellCommand.getSellGUI((Player) event.getWhoClicked()).itemCheck(event.getClickedInventory().getItem(event.getSlot()))) {
						event.setResult(Event.Result.DENY);
						event.setCancelled(true);
					}

					if (event.getClickedInventory().getItem(event.getSlot()) != null && event.getClickedInventory().getItem(event.getSlot()).getType() != Material.AIR &&  main.getPluginConfig().getStringList("Blacklist").contains(event.getClickedInventory().getItem(event.getSlot()).getType().name())) {
						event.setResult(Event.Result.DENY);
						event.setCancelled(true);
					}

				}

				if (event.getClickedInventory().getItem(event.getSlot()) != null && event.getClickedInventory().getItem(event.getSlot()).getType() != Material.AIR && !SellCommand.getSellGUI((Player) event.getWhoClicked()).itemCheck(event.getClickedInventory().getItem(event.getSlot()))) {
					SellCommand.getSellGUI((Player) event.getWhoClicked()).updateSellItem();
				}

			}

		}

		if (event.getClickedInventory() != null) {
			if (event.getWhoClicked().getOpenInventory().getTitle().equalsIgnoreCase(ChatColor.translateAlternateColorCodes('&', "&b&lCustom Items"))) {
				// Any click on an item in slots 45-53 is cancelled, so buttons and filler stay put
				// while slots 0-44 stay editable. A page turn needs both the right slot and a
				// stack similar to the button, so filler in slot 45 on page 0 does nothing.
				if (event.getSlot() > 44 && event.getClickedInventory().getItem(event.getSlot()) != null) {

					if (event.getSlot() == 53 && event.getClickedInventory().getItem(event.getSlot()).isSimilar(CustomItemsMenu.getForwardItem())) {
						CustomItemsMenu.updatePage(true);
					} else if (event.getSlot() == 45 && event.getClickedInventory().getItem(event.getSlot()).isSimilar(CustomItemsMenu.getBackItem())) {
						CustomItemsMenu.updatePage(false);
					}

					event.setResult(Event.Result.DENY);
					event.setCancelled(true);
				}
			}
		}

	}

	@EventHandler
	public void onCommand(PlayerCommandPreprocessEvent e) {

		// Entries apply in list order, each to the message the previous one left; the lookahead
		// keeps "shop" from matching "/shopping", and matching is case-sensitive.
		for (String s : main.getPluginConfig().getStringList("Commands")) {

			// Each entry is a regex replaced in the command name only.
			// "shop" turns "/shop" into "/sell".
			e.setMessage(e.getMessage().replaceFirst("^/(?:" + s + ")(?=\\s|$)", "/sell"));

		}

	}

	public Main getMain() {
		return main;
	}

	/**
	 * Sets the static field, so the last Listener constructed decides the instance all of them
	 * use.
	 */
	public void setMain(Main main) {
		Listener.main = main;
	}

}

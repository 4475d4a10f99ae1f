// Stand-in for Bukkit's Player: his inventory, open view and cursor, and his acts as a server
// carries them out. Each act ends with the next tick's scheduled tasks.
package org.bukkit.entity;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.bukkit.Bukkit;
import org.bukkit.Console;
import org.bukkit.Location;
import org.bukkit.Server;
import org.bukkit.World;
import org.bukkit.command.CommandSender;
import org.bukkit.command.PluginCommand;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.event.inventory.InventoryCloseEvent;
import org.bukkit.event.player.PlayerCommandPreprocessEvent;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.InventoryView;
import org.bukkit.inventory.ItemStack;

public class Player implements CommandSender {

	public final List<String> messages = new ArrayList<>();
	private final String name;
	private final Server server;
	private final World world = new World();
	private final Inventory inventory = new Inventory(36, "Inventory");
	private final InventoryView ownView = new InventoryView(new Inventory(5, "Crafting"), inventory);
	private InventoryView view = ownView;
	private ItemStack cursor;

	public Player(String name, Server server) {
		this.name = name;
		this.server = server;
	}

	public String getName() {
		return name;
	}

	public World getWorld() {
		return world;
	}

	public Location getLocation() {
		return new Location();
	}

	public Inventory getInventory() {
		return inventory;
	}

	public InventoryView getOpenInventory() {
		return view;
	}

	public ItemStack getItemOnCursor() {
		return cursor;
	}

	@Override
	public void sendMessage(String message) {
		messages.add(message);
		Console.print("[to " + name + "] " + message);
	}

	/** Types a command: the event may rewrite it before the command it names runs. */
	public void chat(String message) {
		PlayerCommandPreprocessEvent event = new PlayerCommandPreprocessEvent(this, message);
		server.getPluginManager().callEvent(event);
		String[] words = event.getMessage().substring(1).split(" ");
		PluginCommand command = server.getPluginCommand(words[0]);
		if (command == null) sendMessage("Unknown command.");
		else command.execute(this, words[0], Arrays.copyOfRange(words, 1, words.length));
		Bukkit.getScheduler().tick();
	}

	/** Clicks a raw slot: the top inventory's first, then his own. Uncancelled, the cursor and the slot swap. */
	public void click(int rawSlot) {
		Inventory top = view.getTopInventory();
		Inventory clicked = rawSlot < top.getSize() ? top : inventory;
		int slot = clicked == top ? rawSlot : rawSlot - top.getSize();
		InventoryClickEvent event = new InventoryClickEvent(this, clicked, slot);
		server.getPluginManager().callEvent(event);
		if (!event.isCancelled()) {
			ItemStack item = clicked.getItem(slot);
			clicked.setItem(slot, cursor);
			cursor = item;
		}
		Bukkit.getScheduler().tick();
	}

	public void openInventory(Inventory top) {
		closeInventory();
		view = new InventoryView(top, inventory);
	}

	public void closeInventory() {
		if (view != ownView)
			server.getPluginManager().callEvent(new InventoryCloseEvent(this, view.getTopInventory()));
		view = ownView;
		Bukkit.getScheduler().tick();
	}
}

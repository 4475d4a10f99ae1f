// Stand-in for Bukkit's Player, and his acts as a server does them, each ending with a tick.
package org.bukkit.entity;

import java.util.*;
import org.bukkit.*;
import org.bukkit.command.*;
import org.bukkit.event.inventory.*;
import org.bukkit.event.player.*;
import org.bukkit.inventory.*;

public class Player implements CommandSender {
	public final List<String> messages = new ArrayList<>();
	private final String name;
	private final Server server;
	private final World world = new World();
	private final Inventory inventory = new Inventory(36, "Inventory");
	private final InventoryView ownView = new InventoryView(new Inventory(5, "Crafting"));
	private InventoryView view = ownView;
	private ItemStack cursor;
	public Player(String name, Server server) {
		this.name = name;
		this.server = server;
	}
	public String getName() { return name; }
	public World getWorld() { return world; }
	/**
	 * Gives a fresh blank Location on each call; Bukkit's holds the player's world and
	 * coordinates.
	 */
	public Location getLocation() { return new Location(); }
	public Inventory getInventory() { return inventory; }
	public InventoryView getOpenInventory() { return view; }
	public ItemStack getItemOnCursor() { return cursor; }
	@Override
	public void sendMessage(String message) {
		messages.add(message);
		Console.print("[to " + name + "] " + message);
	}
	/** Types a command; the event may rewrite it first. */
	public void chat(String message) {
		PlayerCommandPreprocessEvent event = new PlayerCommandPreprocessEvent(this, message);
		server.getPluginManager().callEvent(event);
		String[] words = event.getMessage().substring(1).split(" ");
		PluginCommand command = server.getPluginCommand(words[0]);
		if (command == null) sendMessage("Unknown command.");
		else command.execute(this, words[0], Arrays.copyOfRange(words, 1, words.length));
		Bukkit.getScheduler().tick();
	}
	/** Raw slots: the top inventory's, then his own. Uncancelled, cursor and slot swap. */
	public void click(int rawSlot) {
		Inventory top = view.getTopInventory();
		Inventory clicked = rawSlot < top.getSize() ? top : inventory;
		int slot = clicked == top ? rawSlot : rawSlot - top.getSize();
		InventoryClickEvent event = new InventoryClickEvent(this, clicked, slot);
		server.getPluginManager().callEvent(event);
		// Uncancelled clicks always swap the cursor and the slot here; a server also merges
		// similar stacks and weighs the click type.
		if (!event.isCancelled()) {
			ItemStack item = clicked.getItem(slot);
			clicked.setItem(slot, cursor);
			cursor = item;
		}
		Bukkit.getScheduler().tick();
	}
	public void openInventory(Inventory top) {
		closeInventory();
		view = new InventoryView(top);
	}
	public void closeInventory() {
		if (view != ownView)
			server.getPluginManager().callEvent(new InventoryCloseEvent(this, view.getTopInventory()));
		view = ownView;
		Bukkit.getScheduler().tick();
	}
}

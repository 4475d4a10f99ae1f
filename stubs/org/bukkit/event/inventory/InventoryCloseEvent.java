// Stand-in for Bukkit's InventoryCloseEvent.
package org.bukkit.event.inventory;

import org.bukkit.entity.*;
import org.bukkit.event.*;
import org.bukkit.inventory.*;

public class InventoryCloseEvent extends Event {
	private final Player player;
	private final Inventory inventory;
	public InventoryCloseEvent(Player player, Inventory inventory) {
		this.player = player;
		this.inventory = inventory;
	}
	/**
	 * Returns Player here, while Bukkit's returns HumanEntity.
	 */
	public Player getPlayer() { return player; }
	public Inventory getInventory() { return inventory; }
}

// Stand-in for Bukkit's InventoryClickEvent: a click on one slot of an inventory.
package org.bukkit.event.inventory;

import org.bukkit.entity.*;
import org.bukkit.event.*;
import org.bukkit.inventory.*;

public class InventoryClickEvent extends Event {
	private final Player whoClicked;
	private final Inventory clickedInventory;
	private final int slot;
	private Result result = Result.DEFAULT;
	public InventoryClickEvent(Player whoClicked, Inventory clickedInventory, int slot) {
		this.whoClicked = whoClicked;
		this.clickedInventory = clickedInventory;
		this.slot = slot;
	}
	/**
	 * Typed Player here, while Bukkit's returns HumanEntity, so callers need no cast.
	 */
	public Player getWhoClicked() { return whoClicked; }
	public Inventory getClickedInventory() { return clickedInventory; }
	public int getSlot() { return slot; }
	public ItemStack getCurrentItem() { return clickedInventory.getItem(slot); }
	public void setResult(Result result) { this.result = result; }
	public void setCancelled(boolean cancel) { result = cancel ? Result.DENY : Result.ALLOW; }
	public boolean isCancelled() { return result == Result.DENY; }
}

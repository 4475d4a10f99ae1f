// Stand-in for Bukkit's ItemStack, a bean so that YamlConfiguration stores it.
package org.bukkit.inventory;

import org.bukkit.Material;
import org.bukkit.inventory.meta.ItemMeta;

public class ItemStack {
	private Material type;
	private int amount;
	private ItemMeta itemMeta = new ItemMeta();
	public ItemStack() {}
	public ItemStack(Material type) { this(type, 1); }
	public ItemStack(Material type, int amount) {
		this.type = type;
		this.amount = amount;
	}
	public Material getType() { return type; }
	public void setType(Material type) { this.type = type; }
	public int getAmount() { return amount; }
	public void setAmount(int amount) { this.amount = amount; }
	/**
	 * Returns the stack's own meta; Bukkit hands out a copy, so changes need setItemMeta.
	 */
	public ItemMeta getItemMeta() { return itemMeta; }
	public void setItemMeta(ItemMeta itemMeta) { this.itemMeta = itemMeta; }
	/** The same type and meta, the amount aside. */
	public boolean isSimilar(ItemStack other) { return other != null && type == other.type && itemMeta.equals(other.itemMeta); }
	@Override
	public String toString() {
		return amount + " " + type + (itemMeta.getDisplayName() == null ? "" : " '" + itemMeta.getDisplayName() + "'")
				+ (itemMeta.getLore() == null ? "" : " " + itemMeta.getLore());
	}
}

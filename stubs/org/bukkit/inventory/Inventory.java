// Stand-in for Bukkit's Inventory: titled slots.
package org.bukkit.inventory;

import java.util.Arrays;

public class Inventory {
	private final ItemStack[] contents;
	private final String title;
	public Inventory(int size, String title) {
		this.contents = new ItemStack[size];
		this.title = title;
	}
	public String getTitle() { return title; }
	public int getSize() { return contents.length; }
	public ItemStack getItem(int slot) { return contents[slot]; }
	public void setItem(int slot, ItemStack item) { contents[slot] = item; }
	/** Puts each item into the first free slot. */
	public void addItem(ItemStack... items) {
		for (ItemStack item : items) {
			int free = Arrays.asList(contents).indexOf(null);
			if (free != -1) contents[free] = item;
		}
	}
	public ItemStack[] getContents() { return contents.clone(); }
	public void clear() { Arrays.fill(contents, null); }
}

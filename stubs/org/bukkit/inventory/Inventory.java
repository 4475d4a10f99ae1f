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
	public int firstEmpty() { return Arrays.asList(contents).indexOf(null); }
	/** Adds each item to a similar stack, else to the first free slot. */
	public void addItem(ItemStack... items) {
		for (ItemStack item : items) {
			ItemStack same = Arrays.stream(contents).filter(item::isSimilar).findFirst().orElse(null);
			int free = firstEmpty();
			// Stacks grow past 64 here and items that fit nowhere vanish; Bukkit caps stacks and
			// returns the leftovers.
			if (same != null) same.setAmount(same.getAmount() + item.getAmount());
			else if (free != -1) contents[free] = item;
		}
	}
	public ItemStack[] getContents() { return contents.clone(); }
	public void clear() { Arrays.fill(contents, null); }
}

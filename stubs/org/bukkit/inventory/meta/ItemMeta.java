// Stand-in for Bukkit's ItemMeta: a display name and lore.
package org.bukkit.inventory.meta;

import java.util.List;
import java.util.Objects;

public class ItemMeta {
	private String displayName;
	private List<String> lore;
	public String getDisplayName() { return displayName; }
	public void setDisplayName(String displayName) { this.displayName = displayName; }
	public List<String> getLore() { return lore; }
	/**
	 * Keeps the given list; Bukkit copies the lore.
	 */
	public void setLore(List<String> lore) { this.lore = lore; }
	@Override
	public boolean equals(Object other) { return other instanceof ItemMeta meta && Objects.equals(displayName, meta.displayName) && Objects.equals(lore, meta.lore); }
	@Override
	public int hashCode() { return Objects.hash(displayName, lore); }
}

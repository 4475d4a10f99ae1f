// Stand-in for Bukkit's Material: the names used, and a few to sell.
package org.bukkit;

public enum Material {
	AIR, ANVIL, BEDROCK, DIAMOND, DIRT, EMERALD_BLOCK, GRAY_STAINED_GLASS_PANE, REDSTONE_BLOCK, STONE;
	public static Material getMaterial(String name) {
		for (Material material : values())
			if (material.name().equals(name)) return material;
		return null;
	}
}

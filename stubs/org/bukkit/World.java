// Stand-in for Bukkit's World: it records what is dropped in it.
package org.bukkit;

import java.util.*;
import org.bukkit.inventory.*;

public class World {
	public final List<ItemStack> drops = new ArrayList<>();
	/**
	 * Returns nothing; Bukkit returns the dropped Item entity.
	 */
	public void dropItemNaturally(Location location, ItemStack item) { drops.add(item); }
}

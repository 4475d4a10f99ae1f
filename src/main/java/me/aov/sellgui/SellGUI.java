/*
 * Builds one player's sell menu from the plugin config and keeps the button's lore total in step
 * with the priced items above the bottom row. The button is two ItemStacks that share that lore.
 * setConfirm picks which of them sits at slot size-5, and sell pays the total into the economy,
 * empties the priced slots and resets the state. Prices come from the custom item pages first,
 * then from the material price file.
 */
package me.aov.sellgui;

import java.util.Collections;
import java.util.List;

import net.milkbowl.vault.economy.Economy;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.Material;
import org.bukkit.entity.Player;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;

/**
 * One player's sell menu: items to sell in the upper rows, filler in the bottom row with the button
 * in its middle slot.
 */
public class SellGUI {

	private final Main main;
	private final Player player;
	private final Inventory menu;
	private final ItemStack fillerItem, sellItem, confirmItem;
	/**
	 * False shows sellItem and true shows confirmItem. SellCommand.confirmSell sells only the
	 * menus where this is true.
	 */
	private boolean confirm;

	public SellGUI(Main main, Player player) {

		this.main = main;
		this.player = player;
		// Five rows give 45 slots: items in 0..35, filler in 36..44 and the button at 40.
		int size = main.getConfig().getInt("GUI-Rows") * 9;

		menu = Bukkit.createInventory(null, size, color(main.getConfig().getString("GUI-Title")));

		fillerItem = createItem(Material.getMaterial(main.getMenuConfig().getString("FillerItemMaterial")), " ");
		sellItem = createItem(Material.EMERALD_BLOCK, "&a&lSell");
		confirmItem = createItem(Material.EMERALD_BLOCK, main.getConfig().getString("SellItemName"));

		for (int x = size - 9; x < size; x++)
			menu.setItem(x, fillerItem);

		updateSellItem();
	}

	public static String color(String s) {
		return ChatColor.translateAlternateColorCodes('&', s);
	}

	private static ItemStack createItem(Material material, String name) {
		ItemStack item = new ItemStack(material);
		ItemMeta meta = item.getItemMeta();
		meta.setDisplayName(color(name));
		item.setItemMeta(meta);
		return item;
	}

	public Inventory getInventory() {
		return menu;
	}

	public boolean isConfirm() {
		return confirm;
	}

	public void setConfirm(boolean confirm) {
		this.confirm = confirm;
		updateSellItem();
	}

	public boolean itemCheck(ItemStack i) {
		// True for the player's own items. The copies in the bottom row match these fields because
		// updateSellItem gives both buttons the same lore and places the shown one again.
		return !(i.isSimilar(fillerItem) || i.isSimilar(sellItem) || i.isSimilar(confirmItem));
	}

	/**
	 * Shows the current total on the button's lore, in the state it is in.
	 */
	public void updateSellItem() {
		// Both buttons take the total, so switching state shows the right figure. The double
		// prints with a decimal: 3 diamonds at 100 show $300.0.
		List<String> lore = Collections.singletonList(color("&7Total: &a$" + getTotal(false)));
		for (ItemStack item : new ItemStack[] { sellItem, confirmItem }) {
			ItemMeta meta = item.getItemMeta();
			meta.setLore(lore);
			item.setItemMeta(meta);
		}
		menu.setItem(menu.getSize() - 5, confirm ? confirmItem : sellItem);
	}

	/**
	 * Sums amount x price over the upper rows' priced items; with sell, those items leave the menu.
	 */
	private double getTotal(boolean sell) {
		double total = 0;
		for (int x = 0; x < menu.getSize() - 9; x++) {
			ItemStack i = menu.getItem(x);
			double price = i == null ? 0 : getPrice(i);
			// A price of zero or less, as for an unpriced item, leaves the item in its slot and
			// out of the total.
			if (price <= 0) continue;
			total += i.getAmount() * price;
			if (sell) menu.setItem(x, null);
		}
		return total;
	}

	/**
	 * A custom item's price is under its key as CustomItemsMenu.saveToFile names it.
	 */
	private static double getPrice(ItemStack i) {
		// The first page with a match wins, so a custom item's price overrides its material's
		// price. Page 0 slot 2 reads the key Page0Item2.
		for (int page = 0; page < CustomItemsMenu.getPages().size(); page++) {
			int slot = CustomItemsMenu.getSlot(i, CustomItemsMenu.getPages().get(page));
			if (slot != -1)
				return Main.getCustomPrices().getDouble("Page" + page + "Item" + slot);
		}
		return Main.getPricesConfig().getDouble(i.getType().name());
	}

	/**
	 * Without an economy nothing is sold. Either way the button returns to its first state.
	 */
	public void sell() {
		Economy econ = main.getEcon();
		if (econ == null) {
			player.sendMessage(color("&cNo economy is available, nothing was sold."));
		} else {
			double total = getTotal(true);
			econ.depositPlayer(player, total);
			player.sendMessage(color("&aYou sold your items for &e$" + total));
		}
		// After a sale the lore then reads $0.0, because every priced slot was emptied.
		setConfirm(false);
	}

}

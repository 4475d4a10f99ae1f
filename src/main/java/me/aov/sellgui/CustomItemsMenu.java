/*
 * Keeps an editable, paged 54-slot chest menu of custom items in static state shared by every
 * caller: pages holds one 45-slot array per page, and pageNum marks the page on show. openMenu
 * resets to page 0 through updatePage, which saves the slots on show, redraws the bottom row with
 * back, forward and filler items, then fills slots 0-44 from the target page. When the menu
 * closes, the listener calls savePage and then saveToFile, which rewrites the custom items file
 * and gives each stored item a zero price if it has none. The constructor reads the menu config
 * and the custom items file, so both must be loaded before it runs.
 */
package me.aov.sellgui;

import java.io.IOException;
import java.util.ArrayList;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.Material;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.entity.Player;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;

public class CustomItemsMenu implements CommandExecutor {

	private static Main main;

	/**
	 * One array of 45 per page, indexed by pageNum; a page is appended whenever the menu moves
	 * past the last one.
	 */
	private static ArrayList<ItemStack[]> pages;

	private static Inventory customInventory;

	/**
	 * -1 means nothing is on show yet, so the next updatePage skips saving.
	 */
	private static int pageNum;

	private static ItemStack backItem;
	private static ItemStack forwardItem;

	private static ItemStack fillerItem;

	public static Inventory getCustomInventory() {
		return customInventory;
	}

	public CustomItemsMenu(Main main) {

		CustomItemsMenu.main = main;

		pages = new ArrayList<>();

		// Listener recognises this menu only by this exact title text.
		customInventory = Bukkit.createInventory(null, 54, ChatColor.translateAlternateColorCodes('&', "&b&lCustom Items"));

		pageNum = -1;

		createItems();

		loadFromFile();

	}

	@Override
	public boolean onCommand(CommandSender commandSender, Command command, String label, String[] args) {

		if (!(commandSender instanceof Player)) return false;

		Player p = (Player) commandSender;

		openMenu(p);

		return true;
	}

	public void openMenu(Player p) {
		pageNum = -1;
		updatePage(true);
		p.openInventory(customInventory);
	}

	public static void createItems() {

		backItem = new ItemStack(Material.REDSTONE_BLOCK);
		ItemMeta backItemMeta = backItem.getItemMeta();
		backItemMeta.setDisplayName(SellGUI.color("&c&lBack"));
		backItem.setItemMeta(backItemMeta);

		forwardItem = new ItemStack(Material.EMERALD_BLOCK);
		ItemMeta forwardItemMeta = forwardItem.getItemMeta();
		forwardItemMeta.setDisplayName(SellGUI.color("&a&lForward"));
		forwardItem.setItemMeta(forwardItemMeta);

		// The filler material is read from FillerItemMaterial in MenuConfig.yml, once, when the
		// menu is constructed.
		fillerItem = new ItemStack(Material.getMaterial(main.getMenuConfig().getString("FillerItemMaterial")), 1);
		ItemMeta fillerItemMeta = fillerItem.getItemMeta();
		fillerItemMeta.setDisplayName(SellGUI.color(" "));
		fillerItem.setItemMeta(fillerItemMeta);

	}

	public static ItemStack getBackItem() {
		return backItem;
	}

	public static ItemStack getForwardItem() {
		return forwardItem;
	}

	/**
	 * The page on show must be saved under the old pageNum before it changes, or its edits are
	 * lost. Example: on page 0 with one page stored, forward saves page 0, sets pageNum to 1, and
	 * since 2 > 1 appends an empty array.
	 */
	public static void updatePage(boolean forward) {

		if (pageNum != -1)
			savePage();

		if (forward) {
			pageNum++;
		} else pageNum--;

		customInventory.clear();

		// Page 0 shows no back button, so clicks cannot move pageNum below 0.
		if (pageNum != 0)
			customInventory.setItem(45, backItem);

		if (pageNum + 1 > pages.size())
			pages.add(new ItemStack[45]);

		// Forward is always shown, so each click past the end adds another page.
		customInventory.setItem(53, forwardItem);

		for (int x = 45; x < customInventory.getSize(); x++) {

			if (customInventory.getItem(x) == null) {
				customInventory.setItem(x, fillerItem);
			}

		}

		// The bottom row is already full, so firstEmpty can only give slots 0-44. Stored items go into
		// the first free slots, and their saved positions are not kept.
		populate(pageNum);

	}

	public static void populate(int i) {

		// Makes sure page 0 exists while the list is still empty.
		if (pages.size() == 0)
			pages.add(new ItemStack[45]);

		for (ItemStack itemStack : pages.get(i))
		{

			if (itemStack == null || itemStack.getType() == Material.AIR)
				continue;

			customInventory.setItem(customInventory.firstEmpty(), itemStack);

		}

	}

	/**
	 * Expects Items to hold a list of item lists, one per page; each item goes into the first null
	 * slot, and items past 45 on one page are dropped because getEmpty then returns -1. With no
	 * Items entry the cast gives null, the loop throws, and the generic catch prints it, leaving
	 * pages empty.
	 */
	public void loadFromFile() {

		try {

			for (Object o : (ArrayList) main.getCustom().get("Items")) {

				pages.add(new ItemStack[45]);

				for (ItemStack s : (ArrayList<ItemStack>) o) {
					if (getEmpty(pages.get(pages.size() - 1)) != -1)
						pages.get(pages.size() - 1)[getEmpty(pages.get(pages.size() - 1))] = s;
				}

			}

		} catch (ClassCastException e) {
			e.printStackTrace();
		} catch (Exception e) {
			e.printStackTrace();
		}

	}

	public int getEmpty(ItemStack[] itemStacks) {
		for (int i = 0; i < itemStacks.length; i++) {
			if (itemStacks[i] == null)
				return i;
		}
		return -1;
	}

	/**
	 * Rebuilds the stored array for pageNum from slots 0-44, keeping each item at its slot; empty
	 * and air slots become null. With pageNum still -1, the get call throws.
	 */
	public static void savePage() {

		for (int c = 0; c < 45; c++) {
			pages.get(pageNum)[c] = null;
		}

		for (int x = 0; x < 45; x++) {

			if (customInventory.getItem(x) == null || customInventory.getItem(x).getType() == Material.AIR) continue;

			// Every stored item is set to an amount of 1.
			customInventory.getItem(x).setAmount(1);

			pages.get(pageNum)[x] = customInventory.getItem(x);
		}

	}

	public static ArrayList<ItemStack[]> getPages() {
		return pages;
	}

	/**
	 * Deleting the file and calling createCustom copies the bundled CustomItems.yml back and
	 * reloads it before Items is overwritten, so nothing else from the old file survives.
	 */
	public static void saveToFile() {

		main.getCustomFile().delete();
		main.createCustom();

		main.getCustom().set("Items", pages);

		for (ItemStack[] itemStacks : pages) {

			for (ItemStack i : itemStacks) {

				if (i != null && i.getType() != Material.AIR) {

					// Keys combine page index and slot: an item in slot 3 of the second page gets
					// Page1Item3 = 0.0 unless it already has a double price. getSlot matches by
					// isSimilar, so similar items on one page share the lower slot's key.
					if (!main.getCustomPrices().isDouble("Page" + pages.indexOf(itemStacks) + "Item" + getSlot(i, itemStacks)))
						main.getCustomPrices().set("Page" + pages.indexOf(itemStacks) + "Item" + getSlot(i, itemStacks), 0.0);

				}

			}

		}

		saveConfig();

	}

	/**
	 * Returns the first of the first 45 entries that isSimilar to the stack, which ignores amount,
	 * or -1 if none is.
	 */
	public static int getSlot(ItemStack itemStack, ItemStack[] array) {

		for (int x = 0; x < 45; x++) {

			if (array[x] != null && array[x].isSimilar(itemStack)) {
				return x;
			}

		}

		return -1;
	}

	public static void saveConfig() {

		try {
			main.getCustom().save(main.getCustomFile());
			main.getCustomPrices().save(main.getCustomPricesFile());
		} catch (IOException e) {
			e.printStackTrace();
		}

	}

}

/*
 * Opens a sell menu for each player who runs the command and keeps it in a static map keyed by
 * player. Listeners then act on that map through the static calls: sellInv arms a menu's button,
 * confirmSell sells every armed menu, updateInventory refreshes a total once a click has settled,
 * and dropItems returns the player's items and forgets the menu. The constructor must run first,
 * because it sets the plugin that new menus and scheduled tasks use.
 */
package me.aov.sellgui;

import java.util.HashMap;

import org.bukkit.Bukkit;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;

/**
 * The open sell menus are static, one per player, so the listeners reach them without a plugin
 * reference.
 */
public class SellCommand implements CommandExecutor {

	/**
	 * Static and overwritten by every constructor call, so the most recently built executor's
	 * plugin is the one used.
	 */
	private static Main main;

	/**
	 * One entry per player, so a second put replaces the first. Within this class only dropItems
	 * removes an entry.
	 */
	private static HashMap<Player, SellGUI> sellGUIs = new HashMap<>();

	public SellCommand(Main main) {
		SellCommand.main = main;
	}

	@Override
	public boolean onCommand(CommandSender commandSender, Command command, String label, String[] args) {

		if (!(commandSender instanceof Player)) return false;

		Player p = (Player) commandSender;

		// Opening closes a sell menu already open, which forgets it, so the new one is kept after.
		SellGUI sellGUI = new SellGUI(main, p);
		p.openInventory(sellGUI.getInventory());
		sellGUIs.put(p, sellGUI);

		return true;
	}

	public static boolean findPlayer(Player p) {
		return sellGUIs.containsKey(p);
	}

	public static SellGUI getSellGUI(Player p) {
		return sellGUIs.get(p);
	}

	public static void removePlayer(Player p) {
		sellGUIs.remove(p);
	}

	public static void sellInv(Player p) {
		// Throws a NullPointerException when the player has no menu, so callers check findPlayer
		// first.
		getSellGUI(p).setConfirm(true);
	}

	/**
	 * Completes every open sell menu whose button is in the confirm state.
	 */
	public static void confirmSell() {
		for (SellGUI sellGUI : sellGUIs.values()) {
			if (sellGUI.isConfirm())
				sellGUI.sell();
		}
	}

	/**
	 * A click fires before the item moves, so the total is refreshed on the next tick.
	 */
	public static void updateInventory(Player p) {
		Bukkit.getScheduler().runTask(main, () -> {
			// Checked again inside the task, because the menu may be forgotten before the next
			// tick runs.
			if (findPlayer(p))
				getSellGUI(p).updateSellItem();
		});
	}

	/**
	 * Drops the player's own items left in his menu at his location and forgets the menu, once.
	 */
	public static void dropItems(Player p) {
		if (!findPlayer(p)) return;
		for (ItemStack i : getSellGUI(p).getInventory().getContents()) {
			// itemCheck rejects the filler and both buttons, so only what the player put in is
			// dropped.
			if (i != null && getSellGUI(p).itemCheck(i))
				p.getWorld().dropItemNaturally(p.getLocation(), i);
		}
		removePlayer(p);
	}

}

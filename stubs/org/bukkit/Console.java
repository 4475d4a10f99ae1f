// Stand-in for the server's console (the start): one player's acts from standard input.
package org.bukkit;

import java.io.*;
import java.util.*;
import net.milkbowl.vault.economy.*;
import org.bukkit.entity.*;
import org.bukkit.inventory.*;
import org.bukkit.inventory.meta.*;
import org.bukkit.plugin.*;

public class Console {
	public static void main(String[] args) throws Exception {
		Server server = new Server(!Arrays.asList(args).contains("--no-vault"));
		server.enable(new File("plugins"));
		Player player = new Player("Steve", server);
		print("Steve joined.");
		BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
		for (String line; (line = in.readLine()) != null; ) {
			String[] words = line.trim().split(" +");
			try {
				if (line.startsWith("/")) player.chat(line.trim());
				else if (words[0].equals("give")) {
					ItemStack item = new ItemStack(Material.valueOf(words[1].toUpperCase()), words.length > 2 ? Integer.parseInt(words[2]) : 1);
					if (words.length > 3) {
						ItemMeta meta = item.getItemMeta();
						meta.setDisplayName(ChatColor.translateAlternateColorCodes('&', String.join(" ", Arrays.copyOfRange(words, 3, words.length))));
						item.setItemMeta(meta);
					}
					player.getInventory().addItem(item);
				} else if (words[0].equals("click")) player.click(Integer.parseInt(words[1]));
				else if (words[0].equals("close")) player.closeInventory();
				else if (words[0].equals("look")) look(server, player);
				else if (!line.isBlank()) print("Unknown: " + line);
			} catch (RuntimeException e) {
				print("Error: " + e);
			}
		}
	}
	private static void look(Server server, Player player) {
		Inventory top = player.getOpenInventory().getTopInventory();
		print("Open: " + top.getTitle() + " (raw slots 0-" + (top.getSize() - 1) + ", yours from " + top.getSize() + ")");
		for (Inventory inventory : new Inventory[] {top, player.getInventory()})
			for (int slot = 0; slot < inventory.getSize(); slot++)
				if (inventory.getItem(slot) != null)
					print("  " + (inventory == top ? slot : slot + top.getSize()) + ": " + inventory.getItem(slot));
		print("Cursor: " + player.getItemOnCursor());
		RegisteredServiceProvider<Economy> economy = server.getServicesManager().getRegistration(Economy.class);
		print("Balance: " + (economy == null ? "no economy" : economy.getProvider().getBalance(player)));
		print("Dropped: " + player.getWorld().drops);
	}
	/** Prints a line without its colour codes. */
	public static void print(String line) { System.out.println(line.replaceAll("\u00a7.", "")); }
}

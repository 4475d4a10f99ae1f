// Stand-in for Vault's Economy: balances kept in memory.
package net.milkbowl.vault.economy;

import java.util.*;
import org.bukkit.entity.*;

public class Economy {
	private final Map<String, Double> balances = new HashMap<>();
	/**
	 * Returns nothing here; Vault's depositPlayer returns an EconomyResponse.
	 */
	public void depositPlayer(Player player, double amount) { balances.merge(player.getName(), amount, Double::sum); }
	public double getBalance(Player player) { return balances.getOrDefault(player.getName(), 0.0); }
}

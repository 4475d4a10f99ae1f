/*
 * Hands the player to SellCommand.dropItems when a window titled like the configured sell GUI is
 * closed.
 */
package me.aov;

import me.aov.sellgui.Main;
import me.aov.sellgui.SellCommand;

import org.bukkit.ChatColor;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.inventory.InventoryCloseEvent;

public class CloseListener implements Listener {

    private static String guiTitle;
    static Main plugin;

    public CloseListener(Main pl) {
        plugin = pl;
        // The title is colour-translated once here, so a later config change needs a new listener.
        guiTitle = ChatColor.translateAlternateColorCodes('&', plugin.getConfig().getString("GUI-Title"));
    }

    @EventHandler
    public void onClose(InventoryCloseEvent e) {
        // The match ignores case, so any inventory with this title triggers the drop.
        if(e.getInventory().getTitle().equalsIgnoreCase(guiTitle)) {
            SellCommand.dropItems((Player) e.getPlayer());
        }
    }

}

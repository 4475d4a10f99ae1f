/*
 * Handles clicks in the sell window, which is recognised by its configured title. Anvil items
 * cannot be moved while the window is open. Clicks on the bottom-row slots are cancelled, and the
 * middle bottom slot starts or confirms a sale through SellCommand. Other clicks in the window
 * refresh the player's view.
 */
package me.aov;

import me.aov.sellgui.Main;
import me.aov.sellgui.SellCommand;

import org.bukkit.ChatColor;
import org.bukkit.Material;
import org.bukkit.entity.Player;
import org.bukkit.event.Event;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.inventory.InventoryClickEvent;

public class ClickListener implements Listener {

    private static String guiTitle;
    private static int rows = 5;
    static Main plugin;

    /**
     * The fields are static, so each new instance overwrites the title and row count used by every
     * listener of this class.
     */
    public ClickListener(Main pl) {
        plugin = pl;
        guiTitle = ChatColor.translateAlternateColorCodes('&', plugin.getConfig().getString("GUI-Title"));
        rows = plugin.getConfig().getInt("GUI-Rows");
    }

    @EventHandler
    public void onClick(InventoryClickEvent e) {
        // This tests whichever item was clicked, so anvils stay fixed even in the player's own
        // inventory below the window.
        if (e.getCurrentItem() != null && e.getCurrentItem().getType().equals(Material.ANVIL) && e.getWhoClicked().getOpenInventory().getTopInventory().getTitle().equals(guiTitle)) {
            e.setCancelled(true);
            e.setResult(Event.Result.DENY);
        }
        // clicks outside the window have no clicked inventory
        if(e.getClickedInventory() != null && e.getClickedInventory().getTitle().equalsIgnoreCase(guiTitle)) {
            // With 5 rows the window has 45 slots, so slots above 35 (36 to 44) form the bottom
            // row.
            if(e.getSlot() > rows*9-10) {
                // For 5 rows this is slot 40, the middle of the bottom row.
                if(e.getSlot() == rows*9-5) {
                    if(e.getCurrentItem() != null && e.getCurrentItem().getItemMeta().getDisplayName().equalsIgnoreCase(ChatColor.translateAlternateColorCodes('&', plugin.getConfig().getString("SellItemName")))) {
                        SellCommand.confirmSell();
                    } else {
                        SellCommand.sellInv((Player) e.getWhoClicked());
                    }
                }
                e.setCancelled(true);
                e.setResult(Event.Result.DENY);
            } else {
                SellCommand.updateInventory((Player) e.getWhoClicked());
            }
        }
    }
}

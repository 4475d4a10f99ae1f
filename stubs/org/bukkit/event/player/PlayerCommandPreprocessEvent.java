// Stand-in for Bukkit's PlayerCommandPreprocessEvent: a typed command before it runs.
package org.bukkit.event.player;

import org.bukkit.entity.Player;
import org.bukkit.event.Event;

/**
 * Not cancellable here, unlike Bukkit's event.
 */
public class PlayerCommandPreprocessEvent extends Event {
	private final Player player;
	private String message;
	public PlayerCommandPreprocessEvent(Player player, String message) {
		this.player = player;
		this.message = message;
	}
	public Player getPlayer() { return player; }
	public String getMessage() { return message; }
	public void setMessage(String message) { this.message = message; }
}

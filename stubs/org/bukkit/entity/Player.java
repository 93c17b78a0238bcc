// Bukkit stand-in.
package org.bukkit.entity;

import java.util.List;
import org.bukkit.command.CommandSender;

public record Player(String getName, String chunk, List<String> permissions) implements CommandSender {
	/**
	 * Checks only the given list, while Bukkit also grants permissions through op status and
	 * defaults.
	 */
	public boolean hasPermission(String name) { return permissions.contains(name); }
	public void sendMessage(String message) { System.out.println(message); }
}

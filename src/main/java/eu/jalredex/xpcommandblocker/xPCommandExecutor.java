/*
 * Runs the plugin's command: exactly one argument equal to "reload", in any case, calls
 * reloadCustomConfig and confirms to the sender.
 */
package eu.jalredex.xpcommandblocker;

import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;

public record xPCommandExecutor(Main plugin) implements CommandExecutor {
	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
		if (args.length == 1 && args[0].equalsIgnoreCase("reload")) {
			plugin.reloadCustomConfig();
			sender.sendMessage("Config reloaded.");
			return true;
		}
		// Any other arguments return false, and Bukkit then shows the command's usage.
		return false;
	}
}

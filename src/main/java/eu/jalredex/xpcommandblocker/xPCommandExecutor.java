package eu.jalredex.xpcommandblocker;

import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;

public class xPCommandExecutor implements CommandExecutor {
	private final Main plugin;

	public xPCommandExecutor(Main plugin) {
		this.plugin = plugin;
	}

	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
		if (args.length == 1 && args[0].equalsIgnoreCase("reload")) {
			plugin.reloadCustomConfig();
			sender.sendMessage("Config reloaded.");
			return true;
		}
		return false;
	}
}

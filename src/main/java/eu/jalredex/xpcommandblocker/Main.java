/*
 * Blocks configured commands for players standing in a town plot that is not their own town's.
 * Each typed command is cut to its first word and matched against the cached blocked list. A match
 * triggers a Towny check of the plot the player stands in. Players in their own town's plots,
 * holders of xpcb.bypass, and owners of the embassy plot they stand on when embassy-bypass is on
 * are let through; anyone else has the event cancelled and gets the restricted message. The
 * blocked list and messages are cached on enable and on reload, so config edits apply only after a
 * reload.
 */
package eu.jalredex.xpcommandblocker;

import com.palmergames.bukkit.towny.exceptions.NotRegisteredException;
import com.palmergames.bukkit.towny.object.Resident;
import com.palmergames.bukkit.towny.object.Town;
import com.palmergames.bukkit.towny.object.TownBlockType;
import com.palmergames.bukkit.towny.object.TownyUniverse;
import com.palmergames.bukkit.towny.object.WorldCoord;

import java.io.File;
import java.util.List;

import org.bukkit.ChatColor;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.EventPriority;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerCommandPreprocessEvent;
import org.bukkit.plugin.java.JavaPlugin;

public final class Main extends JavaPlugin implements Listener {
	private List<String> blocked;
	private String restrictedmsg;
	private String noembassymsg;
	
	public void onEnable() {
		this.getConfig().options().copyDefaults(true);
		saveDefaultConfig();
		getServer().getPluginManager().registerEvents(this, this);
		
		blocked = this.getConfig().getStringList("blocked-cmds");
		restrictedmsg = this.getConfig().getString("restricted-message");
		noembassymsg = this.getConfig().getString("no-embassy-message");
		this.getCommand("xpcb").setExecutor(new xPCommandExecutor(this));
	}
	/**
	 * LOWEST priority runs this handler before the others, so its cancellation is seen by every
	 * later listener.
	 */
	@EventHandler(priority = EventPriority.LOWEST)
	public void onPreProcess(PlayerCommandPreprocessEvent e) throws NotRegisteredException {
		Player sender = e.getPlayer();

		Resident res = null;
		try{
			res = TownyUniverse.getDataSource().getResident(sender.getName());
		}catch(NotRegisteredException ex){}
		String message = e.getMessage();
		// For "/tp Alex 10" this gives "tp".
		message = message.substring(1).split(" ")[0]; // command is always the first word. substring removes slash
		boolean ownsEmbassy = false;
		// Commands typed outside any town plot are never blocked, and if Towny reports something
		// unregistered the catch below lets the command through.
		if (isBlocked(message)) {
			try{
				if(WorldCoord.parseWorldCoord(sender).getTownBlock().hasTown()){
					if(this.getConfig().getBoolean("embassy-bypass")){
						if(WorldCoord.parseWorldCoord(sender).getTownBlock().getType() == TownBlockType.EMBASSY){
							if(WorldCoord.parseWorldCoord(sender).getTownBlock().hasResident()){
							if(WorldCoord.parseWorldCoord(sender).getTownBlock().isOwner(res)){
								ownsEmbassy = true;
							}else{ownsEmbassy = false;}
						}else{ownsEmbassy = false;}
					}else{ownsEmbassy = false;}
				}
					// Embassy ownership is only checked when embassy-bypass is true; otherwise
					// ownsEmbassy keeps its false start value.
					if(ownsEmbassy == false){
						String townName = WorldCoord.parseWorldCoord(sender).getTownBlock().getTown().toString();
						if(getTownName(sender).equals(townName)){
							
						}else{
							if (sender.hasPermission("xpcb.bypass")) {
								
							}else{
								e.setCancelled(true);
								sender.sendMessage(ChatColor.translateAlternateColorCodes('&', restrictedmsg));
							}
						}
					}
				}
			}catch(NotRegisteredException ex){
				return;
			}
		}
	}
	public void onDisable() {

	}
	
	private boolean isBlocked(String command) {
		// Strips a namespace prefix: "essentials:tp" gives "tp"; with no colon lastIndexOf is -1,
		// so base is the whole command.
		String base = command.substring(command.lastIndexOf(':') + 1);
		for (String entry : blocked) {
			if (entry.equalsIgnoreCase(command) || entry.equalsIgnoreCase(base)) {
				return true;
			}
		}
		return false;
	}
	
	public String getTownName(Player p) {
		Resident r;

		try {
			r = TownyUniverse.getDataSource().getResident(p.getName());

		} catch (NotRegisteredException e) {
			// "none" means no town, both for unknown players and for residents without one.
			return "none";
		}
		Town town;

		try {
			town = r.getTown();
		} catch (NotRegisteredException e) {

			return "none";
		}
		if (town == null) {
			return "none";
		}
		return town.getName();
	}
	public void reloadCustomConfig() {

		final File file = new File(getDataFolder() + File.separator + "config.yml");

		if (!file.exists()) {
			this.getConfig().options().copyDefaults(true);
			saveDefaultConfig();
		}
		// Load the config to make sure we get the latest changes

		this.reloadConfig();
		// Refreshes the cached fields, which onEnable otherwise fills only once.
		blocked = this.getConfig().getStringList("blocked-cmds");
		restrictedmsg = this.getConfig().getString("restricted-message");
		noembassymsg = this.getConfig().getString("no-embassy-message");
	}
}

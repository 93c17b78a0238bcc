// Towny stand-in.
package com.palmergames.bukkit.towny.object;

import com.palmergames.bukkit.towny.exceptions.NotRegisteredException;
import org.bukkit.entity.Player;

public record WorldCoord(String chunk) {
	/**
	 * Uses the player's chunk string as it is, while Towny computes world and chunk coordinates
	 * from the location.
	 */
	public static WorldCoord parseWorldCoord(Player player) { return new WorldCoord(player.chunk()); }
	public TownBlock getTownBlock() throws NotRegisteredException {
		String[] plot = TownyUniverse.WORLD.getString("plots." + chunk, "").split(" ");
		if (plot[0].isEmpty()) throw new NotRegisteredException();
		return new TownBlock(new Town(plot[0]), plot.length > 1 ? plot[1] : null);
	}
}

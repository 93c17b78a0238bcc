// Towny stand-in.
package com.palmergames.bukkit.towny.object;

import com.palmergames.bukkit.towny.exceptions.NotRegisteredException;

public record Resident(String name, Town town) {
	/**
	 * Returns null for a resident without a town, where Towny throws NotRegisteredException.
	 */
	public Town getTown() throws NotRegisteredException { return town; }
}

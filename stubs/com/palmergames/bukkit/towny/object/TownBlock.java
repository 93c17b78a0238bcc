// Towny stand-in.
package com.palmergames.bukkit.towny.object;

public record TownBlock(Town getTown, String owner) {
	public boolean hasTown() { return getTown != null; }
	/**
	 * Gives null for unowned plots and EMBASSY for every owned one, while Towny returns each
	 * plot's stored type.
	 */
	public TownBlockType getType() { return owner == null ? null : TownBlockType.EMBASSY; }
	public boolean hasResident() { return owner != null; }
	public boolean isOwner(Resident resident) { return resident != null && resident.name().equals(owner); }
}

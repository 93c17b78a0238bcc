// Towny stand-in.
package com.palmergames.bukkit.towny.object;

public enum TownBlockType { EMBASSY }

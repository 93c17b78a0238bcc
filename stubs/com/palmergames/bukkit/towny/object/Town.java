// Towny stand-in.
package com.palmergames.bukkit.towny.object;

public record Town(String getName) {
	public String toString() { return getName; }
}

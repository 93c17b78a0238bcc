// Towny stand-in.
package com.palmergames.bukkit.towny.object;

import com.palmergames.bukkit.towny.exceptions.NotRegisteredException;
import java.io.File;
import org.bspfsystems.yamlconfiguration.file.YamlConfiguration;

public class TownyUniverse {
	/**
	 * Residents and plots come from stubs/towny.yml rather than from Towny's loaded data.
	 */
	static final YamlConfiguration WORLD = YamlConfiguration.loadConfiguration(new File("stubs/towny.yml"));
	public static TownyUniverse getDataSource() { return new TownyUniverse(); }
	public Resident getResident(String name) throws NotRegisteredException {
		String town = WORLD.getString("residents." + name);
		if (town == null) throw new NotRegisteredException();
		return new Resident(name, town.isEmpty() ? null : new Town(town));
	}
}

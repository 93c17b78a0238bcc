// Bukkit stand-in.
package org.bukkit.plugin.java;

import java.io.*;
import java.nio.file.Files;
import org.bspfsystems.yamlconfiguration.file.YamlConfiguration;
import org.bukkit.command.CommandExecutor;
import org.bukkit.event.Listener;

public class JavaPlugin {
	public File dataFolder;
	public CommandExecutor executor;
	private YamlConfiguration config;
	public JavaPlugin getServer() { return this; }
	public JavaPlugin getPluginManager() { return this; }
	/**
	 * Does nothing here, while Bukkit registers the listener's event handlers.
	 */
	public void registerEvents(Listener listener, JavaPlugin plugin) {}
	public JavaPlugin getCommand(String name) { return this; }
	public void setExecutor(CommandExecutor executor) { this.executor = executor; }
	public File getDataFolder() { return dataFolder; }
	public YamlConfiguration getConfig() {
		// Bukkit only calls reloadConfig here; this stub also writes config.yml when it is
		// missing.
		if (config == null) saveDefaultConfig();
		return config;
	}
	public void reloadConfig() { config = YamlConfiguration.loadConfiguration(new File(dataFolder, "config.yml")); }
	public void saveDefaultConfig() {
		File file = new File(dataFolder, "config.yml");
		if (!file.exists()) try {
			dataFolder.mkdirs();
			Files.copy(getClass().getResourceAsStream("/config.yml"), file.toPath());
		} catch (IOException e) {
			throw new UncheckedIOException(e);
		}
		reloadConfig();
	}
}

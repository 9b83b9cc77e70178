// Stand-in for Bukkit's JavaPlugin: what the server hands the plugin.
package org.bukkit.plugin.java;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.nio.file.Files;
import java.util.logging.Logger;

import org.bukkit.Server;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.plugin.PluginDescriptionFile;

public class JavaPlugin {
	private final FileConfiguration config = new FileConfiguration();
	private Server server;
	private PluginDescriptionFile description;
	private File dataFolder;

	public void init(Server server, PluginDescriptionFile description, File dataFolder) {
		this.server = server;
		this.description = description;
		this.dataFolder = dataFolder;
	}

	public void onEnable() {
	}

	public boolean onCommand(CommandSender sender, Command command, String label, String[] args) {
		return false;
	}

	public Server getServer() {
		return server;
	}

	public PluginDescriptionFile getDescription() {
		return description;
	}

	public Logger getLogger() {
		return Logger.getLogger(description.getName());
	}

	public FileConfiguration getConfig() {
		// Returns a configuration that is never read from the data folder's config.yml; Bukkit's
		// getConfig loads that file on first call, with the jar's config.yml as defaults.
		return config;
	}

	public void saveDefaultConfig() {
		File file = new File(dataFolder, "config.yml");
		if (file.exists()) {
			return;
		}
		try (InputStream defaults = getClass().getClassLoader().getResourceAsStream("config.yml")) {
			if (defaults == null) {
				throw new IllegalArgumentException("The plugin ships no config.yml");
			}
			dataFolder.mkdirs();
			Files.copy(defaults, file.toPath());
		} catch (IOException e) {
			throw new IllegalStateException(e);
		}
	}
}

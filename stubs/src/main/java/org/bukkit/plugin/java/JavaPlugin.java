// Stand-in for Bukkit's JavaPlugin: a plug-in's data folder, config and logger.
package org.bukkit.plugin.java;

import java.io.*;
import java.nio.file.Files;
import java.util.logging.Logger;

import org.bukkit.*;
import org.bukkit.command.*;
import org.bukkit.configuration.file.FileConfiguration;

public abstract class JavaPlugin {

	// plugins/NAME, set by the server.
	public File dataFolder;
	private FileConfiguration config;

	public void onEnable(){
	}

	public void onDisable(){
	}

	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args){
		return false;
	}

	public Server getServer(){
		return Bukkit.getServer();
	}

	public Logger getLogger(){
		return Logger.getLogger(dataFolder.getName());
	}

	public void saveDefaultConfig(){
		File file = new File(dataFolder, "config.yml");
		if (!file.exists()){
			dataFolder.mkdirs();
			try {
				Files.copy(getClass().getResourceAsStream("/config.yml"), file.toPath());
			} catch (IOException e){
				throw new UncheckedIOException(e);
			}
		}
	}

	public FileConfiguration getConfig(){
		if (config == null){
			reloadConfig();
		}
		return config;
	}

	public void reloadConfig(){
		// A missing file throws here and no defaults from the bundled config.yml are attached,
		// unlike Bukkit's reloadConfig.
		config = new FileConfiguration(new File(dataFolder, "config.yml"));
	}
}

// Small working replacement for the Essentials plug-in: keeps each player's mute, set by its "mute" command.
package com.earth2me.essentials;

import java.util.*;

import org.bukkit.command.*;
import org.bukkit.entity.Player;
import org.bukkit.plugin.java.JavaPlugin;

public class Essentials extends JavaPlugin {

	private final Map<String, User> users = new HashMap<>();

	public User getUser(Player player){
		return users.computeIfAbsent(player.getName(), name -> new User());
	}

	// "mute NAME Nm" mutes NAME for N minutes; "mute NAME" unmutes.
	@Override
	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args){
		users.computeIfAbsent(args[0], name -> new User()).mutedUntil = args.length > 1 ?
				System.currentTimeMillis() + 60000 * Long.parseLong(args[1].replace("m", "")) : 0;
		return true;
	}
}

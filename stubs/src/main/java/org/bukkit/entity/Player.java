// Stand-in for Bukkit's Player: an online player with the permissions given at the start.
package org.bukkit.entity;

import java.util.List;

import org.bukkit.command.CommandSender;

public class Player extends CommandSender {

	private final List<String> permissions;

	public Player(String name, List<String> permissions){
		super(name);
		this.permissions = permissions;
	}

	public boolean hasPermission(String permission){
		return permissions.contains(permission);
	}
}

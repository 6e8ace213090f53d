// Stand-in for Bukkit's Command: a command that a plug-in declares in its plugin.yml.
package org.bukkit.command;

import org.bukkit.plugin.java.JavaPlugin;

public class Command {

	private final String name;
	public final String usage;
	public final JavaPlugin owner;

	public Command(String name, String usage, JavaPlugin owner){
		this.name = name;
		this.usage = usage;
		this.owner = owner;
	}

	public String getName(){
		return name;
	}
}

// Stand-in for Bukkit's CommandSender: the console or a player; what it is sent is printed.
package org.bukkit.command;

public class CommandSender {

	private final String name;

	public CommandSender(String name){
		this.name = name;
	}

	public String getName(){
		return name;
	}

	public void sendMessage(String message){
		System.out.println("[to " + name + "] " + message);
	}
}

/*
 * Handles three chat-moderation commands on a Bukkit server: jmute and junmute check a named
 * online player and then run the console "mute" command, while jreload rereads the configuration.
 * Mute durations are limited to the strings listed under the "mutes" config key, and the
 * "jrmodprefix" and "broadcast" keys shape the replies. Both mute paths read the Essentials user's
 * mute flag before and after dispatching, so success is judged by the resulting flag rather than
 * by the dispatched command.
 */
package net.mc247.JrMod;

import com.earth2me.essentials.Essentials;

import java.util.List;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.plugin.java.JavaPlugin;

public class JrMod extends JavaPlugin {

	@Override
	public void onEnable(){
		// Writes the bundled config only when no config file exists yet, so later edits survive
		// restarts.
		saveDefaultConfig();
		getLogger().info("JrMod has been loaded.");
	}
	
	@Override
	public void onDisable(){
		getLogger().info("JrMod has been unloaded.");
	}
	
	/**
	 * Returns false only for an unmatched command or a wrong argument count, which makes Bukkit
	 * show the command's usage text.
	 */
	public boolean onCommand(CommandSender sender, Command cmd, String label, String [] args){

		if (cmd.getName().equalsIgnoreCase("jmute")){
			return cmdJmute(sender, cmd, label, args);
		}
		if (cmd.getName().equalsIgnoreCase("junmute")){
			return cmdJunmute(sender, cmd, label, args);
		}
		if (cmd.getName().equalsIgnoreCase("jreload")){
			this.reloadConfig();
			sender.sendMessage(ChatColor.RED + "[" + this.getConfig().getString("jrmodprefix") + "] " + ChatColor.AQUA + "Configuration reloaded.");
			return true;
		}
		
		return false;
	}
	
	private boolean cmdJmute(CommandSender sender, Command cmd, String label, String[] args){
		// Initialize
		String jrModPrefix = this.getConfig().getString("jrmodprefix");
		String isMuteValidResponse;
		// Expects a player name then a duration in minutes, for example "/jmute Bob 10".
		if (args.length == 2){
			// Get references to other plugins
			Essentials ess = (Essentials) Bukkit.getServer().getPluginManager().getPlugin("Essentials");
			Player target = this.getServer().getPlayer(args[0]);
			
			// Are arguments valid?
			isMuteValidResponse = isMuteValid(args[1]);
			if (target == null){
				sender.sendMessage(ChatColor.RED + "[" + jrModPrefix + "] " + ChatColor.GOLD +
						args[0] + ChatColor.AQUA + " is not online!");
				return true;
			}
			if (isMuteValidResponse != "OK"){
				sender.sendMessage(ChatColor.RED + "[" + jrModPrefix + "] " + ChatColor.GOLD +
						args[1] + ChatColor.AQUA + " is not a valid mute time! " + ChatColor.GOLD +
						"[" + isMuteValidResponse + "]");
				return true;
			}
			// Checks run in order online, allowed duration, exempt permission, already muted; the
			// first failure replies and still returns true, so no usage text appears.
			if (target.hasPermission("jrmod.unmutable")){
				sender.sendMessage(ChatColor.RED + "[" + jrModPrefix + "] " + ChatColor.GOLD +
						target.getName() + ChatColor.AQUA + " is not mutable by you!");
				return true;
			}
			// Is player already muted?
			if (ess.getUser(target).isMuted()){
				sender.sendMessage(ChatColor.RED + "[" + jrModPrefix + "] " + ChatColor.GOLD +
						target.getName() + ChatColor.AQUA + " is already muted!");
				return true;
			}
			
			// Everything passed, time to actually mute them!
			this.getServer().dispatchCommand(this.getServer().getConsoleSender(), "mute " + target.getName() + " " + args[1] + "m");
			if (ess.getUser(target).isMuted()){
				if (this.getConfig().getString("broadcast").equals("true")){
					Bukkit.getServer().broadcastMessage(ChatColor.RED + "[" + jrModPrefix + "] " +
							ChatColor.GOLD + sender.getName() + ChatColor.AQUA + " has muted " + ChatColor.GOLD +
							target.getName() + ChatColor.AQUA + " for " + ChatColor.GOLD +
							args[1] + ChatColor.AQUA + " Minutes!");
				}
			} else {
				sender.sendMessage(ChatColor.RED + "[" + jrModPrefix + "] " + ChatColor.GOLD +
						target.getName() + ChatColor.AQUA + " was unable to be muted!");
			}
			return true;

		} else {
			sender.sendMessage(ChatColor.RED + "[" + jrModPrefix + "] " + ChatColor.AQUA + "Invalid number of arguments");
			return false;
		}		
	}

	private boolean cmdJunmute(CommandSender sender, Command cmd, String label, String [] args){
		
		// Initialize
		String jrModPrefix = this.getConfig().getString("jrmodprefix");
		
		// Expects only the player name, for example "/junmute Bob".
		if (args.length == 1){
			// Get references to other plugins
			Essentials ess = (Essentials) Bukkit.getServer().getPluginManager().getPlugin("Essentials");
			Player target = this.getServer().getPlayer(args[0]);
			
			// Are arguments valid?
			if (target == null){
				sender.sendMessage(ChatColor.RED + "[" + jrModPrefix + "] " + ChatColor.GOLD +
						args[0] + ChatColor.AQUA + " is not online!");
				return true;
			}
			if (ess.getUser(target).isMuted() == false){
				sender.sendMessage(ChatColor.RED + "[" + jrModPrefix + "] " + ChatColor.GOLD +
						target.getName() + ChatColor.AQUA + " is not muted!");
				return true;
			}

			// Everything passed, time to actually unmute them!
			this.getServer().dispatchCommand(this.getServer().getConsoleSender(), "mute " + target.getName());
			if (ess.getUser(target).isMuted() == false){
				if (this.getConfig().getString("broadcast").equals("true")){
					Bukkit.getServer().broadcastMessage(ChatColor.RED + "[" + jrModPrefix + "] " +
							ChatColor.GOLD + sender.getName() + ChatColor.AQUA + " has unmuted " + ChatColor.GOLD +
							target.getName());
				}
			} else {
				sender.sendMessage(ChatColor.RED + "[" + jrModPrefix + "] " + ChatColor.GOLD +
						target.getName() + ChatColor.AQUA + " was unable to be unmuted!");
			}

			return true;
		} else {
			sender.sendMessage(ChatColor.RED + "[" + jrModPrefix + "] " + ChatColor.AQUA + "Invalid number of arguments");
			return false;
		} 
		
	}
	
	/**
	 * Returns "OK" on the first entry equal to muteMinutes, otherwise the allowed entries joined
	 * by ", " for the error message. With mutes [5, 10, 30], "7" yields "5, 10, 30" and "10"
	 * yields "OK". An empty list returns an empty string, so every duration is rejected.
	 */
	private String isMuteValid(String muteMinutes){

		String returnString = "";
		List<String> mutes = this.getConfig().getStringList("mutes");
		
		for (String mute : mutes){
			if (mute.equals(muteMinutes)){
				return "OK";
			} else {
				if (returnString == ""){
					returnString = mute;
				} else {
					returnString = returnString + ", " + mute;
				}
			}
		}
		
		return returnString;
		
	}
	
}

// Plain stand-in for a Bukkit server: loads the plug-ins on the class path and runs typed commands.
package org.bukkit;

import java.io.File;
import java.net.URL;
import java.util.*;

import org.bukkit.command.*;
import org.bukkit.entity.Player;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;
import org.yaml.snakeyaml.Yaml;

public class Server {

	private final Map<String, Player> players = new LinkedHashMap<>();
	private final Map<String, Command> commands = new LinkedHashMap<>();
	private final PluginManager pluginManager = new PluginManager();
	private final CommandSender console = new CommandSender("CONSOLE");

	// Arguments: online players (NAME:PERMISSION...). Input lines: "NAME COMMAND ARGS", NAME may be "console".
	public static void main(String[] args) throws Exception {
		Server server = start(args);
		Scanner in = new Scanner(System.in);
		while (in.hasNextLine()){
			String[] line = in.nextLine().split(" ", 2);
			server.dispatchCommand(line[0].equals("console") ? server.console : server.getPlayer(line[0]), line[1]);
		}
		server.pluginManager.plugins.values().forEach(JavaPlugin::onDisable);
	}

	public static Server start(String... players) throws Exception {
		Server server = Bukkit.server = new Server();
		for (String player : players){
			List<String> words = Arrays.asList(player.split(":"));
			server.players.put(words.get(0), new Player(words.get(0), words.subList(1, words.size())));
		}
		for (URL url : Collections.list(Server.class.getClassLoader().getResources("plugin.yml"))){
			Map<String, Object> yml = new Yaml().load(url.openStream());
			String name = (String) yml.get("name");
			JavaPlugin plugin = (JavaPlugin) Class.forName((String) yml.get("main")).getDeclaredConstructor().newInstance();
			plugin.dataFolder = new File("plugins", name);
			server.pluginManager.plugins.put(name, plugin);
			((Map<String, Map<String, String>>) yml.get("commands")).forEach((command, keys) ->
					server.commands.put(command, new Command(command, keys.get("usage"), plugin)));
		}
		server.pluginManager.plugins.values().forEach(JavaPlugin::onEnable);
		return server;
	}

	public void dispatchCommand(CommandSender sender, String commandLine){
		String[] words = commandLine.split(" ");
		// An unknown command gives null here and the next line throws, unlike Bukkit, whose
		// dispatchCommand returns false.
		Command command = commands.get(words[0]);
		if (!command.owner.onCommand(sender, command, words[0], Arrays.copyOfRange(words, 1, words.length))){
			sender.sendMessage(command.usage);
		}
	}

	public Player getPlayer(String name){
		return players.get(name);
	}

	public PluginManager getPluginManager(){
		return pluginManager;
	}

	public CommandSender getConsoleSender(){
		return console;
	}

	/**
	 * Reaches every player and the console with no permission check and returns nothing, unlike
	 * Bukkit, which needs bukkit.broadcast.user and returns the recipient count.
	 */
	public void broadcastMessage(String message){
		players.values().forEach(player -> player.sendMessage(message));
		console.sendMessage(message);
	}
}

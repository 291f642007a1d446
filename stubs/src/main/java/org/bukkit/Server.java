// Stand-in for Bukkit's Server, and the console server that loads plugin jars and plays their players' lines.
package org.bukkit;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStreamReader;
import java.io.PrintStream;
import java.net.URL;
import java.net.URLClassLoader;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.event.player.PlayerChangedWorldEvent;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;
import org.yaml.snakeyaml.Yaml;

public class Server {
	private final PrintStream out;
	private final PluginManager pluginManager = new PluginManager();
	private final Map<String, Command> commands = new HashMap<>();
	private final Map<String, Player> players = new HashMap<>();
	private final CommandSender console;

	public Server(PrintStream out) {
		this.out = out;
		console = message -> out.println("[console] " + message);
	}

	public static void main(String[] args) throws Exception {
		Server server = new Server(new PrintStream(System.out, true, "UTF-8"));
		for (String jar : args) {
			server.load(new URLClassLoader(new URL[] { new File(jar).toURI().toURL() }, Server.class.getClassLoader()));
		}
		BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
		for (String line = in.readLine(); line != null; line = in.readLine()) {
			server.dispatch(line);
		}
	}

	@SuppressWarnings("unchecked")
	public void load(ClassLoader loader) throws Exception {
		Map<String, Object> description = new Yaml().load(loader.getResourceAsStream("plugin.yml"));
		for (String name : ((Map<String, Object>) description.get("commands")).keySet()) {
			commands.put(name, new Command());
		}
		JavaPlugin plugin = (JavaPlugin) loader.loadClass((String) description.get("main")).newInstance();
		plugin.init(this, (String) description.get("name"));
		plugin.onEnable();
		out.println("Enabled " + description.get("name"));
	}

	public void dispatch(String line) throws Exception {
		String[] words = line.trim().split(" +");
		CommandSender sender = words[0].equals("console") ? console : players.get(words[0]);
		if (words.length > 1 && words[0].equals("join")) {
			players.put(words[1], new Player(words[1], this, out, Arrays.asList(words).subList(2, words.length)));
		} else if (words.length > 1 && words[0].equals("world") && players.containsKey(words[1])) {
			Player player = players.get(words[1]);
			pluginManager.callEvent(new PlayerChangedWorldEvent(player));
			out.println("[" + player.getName() + "] may fly: " + player.getAllowFlight());
		} else if (words.length > 1 && words[1].startsWith("/") && sender != null) {
			Command command = getPluginCommand(words[1].substring(1).toLowerCase());
			if (command == null) {
				out.println("Unknown command " + words[1]);
			} else {
				command.execute(sender, words[1].substring(1), Arrays.copyOfRange(words, 2, words.length));
			}
		} else {
			out.println("Type: join NAME [PERMISSION...] | NAME /COMMAND [ARGS...] | console /COMMAND [ARGS...] | world NAME");
		}
	}

	public Command getPluginCommand(String name) {
		return commands.get(name);
	}

	/**
	 * Exact, case-sensitive lookup, unlike Bukkit's getPlayer, which also matches names
	 * case-insensitively and by prefix.
	 */
	public Player getPlayer(String name) {
		return players.get(name);
	}

	public PluginManager getPluginManager() {
		return pluginManager;
	}
}

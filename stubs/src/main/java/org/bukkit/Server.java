// Stand-in for a Bukkit server: loads one plug-in by its plugin.yml, enables it, and runs console lines against it.
package org.bukkit;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStreamReader;
import java.net.URL;
import java.net.URLClassLoader;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.bukkit.command.Command;
import org.bukkit.entity.Player;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.event.player.PlayerMoveEvent;
import org.bukkit.inventory.ItemStack;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;

public class Server {
	public final World world = new World();
	public final Map<String, Player> players = new LinkedHashMap<String, Player>();
	public final JavaPlugin plugin;
	private final PluginManager pluginManager = new PluginManager();
	private final List<String> commands = new ArrayList<String>();

	public Server(String path) throws Exception {
		Bukkit.server = this;
		ClassLoader loader = new URLClassLoader(new URL[] { new File(path).toURI().toURL() }, Server.class.getClassLoader());
		BufferedReader yml = new BufferedReader(new InputStreamReader(loader.getResourceAsStream("plugin.yml"), "UTF-8"));
		String main = null;
		boolean inCommands = false;
		// Reads plugin.yml line by line, not as YAML: only a main: line and names indented exactly
		// two spaces under commands: are kept.
		for (String line; (line = yml.readLine()) != null;) {
			if (line.startsWith("main:")) {
				main = line.substring(5).trim();
			}
			if (!line.startsWith(" ")) {
				inCommands = line.startsWith("commands:");
			} else if (inCommands && line.matches("  \\S+:\\s*")) {
				commands.add(line.trim().replace(":", "").toLowerCase());
			}
		}
		plugin = (JavaPlugin) loader.loadClass(main).getDeclaredConstructor().newInstance();
		plugin.onEnable();
	}

	public PluginManager getPluginManager() {
		return pluginManager;
	}

	public Player getPlayer(String name) {
		return players.get(name.toLowerCase());
	}

	public void run(String line) throws Exception {
		String[] words = line.trim().split("\\s+");
		Player player = getPlayer(words[0]);
		if (player == null) {
			player = new Player(this, words[0], new Location(world, 0.5, 64, 0.5));
			players.put(words[0].toLowerCase(), player);
			System.out.println(words[0] + " joined");
		}
		String command = words[1].substring(1).toLowerCase();
		if (words[1].equals("op")) {
			player.op = true;
		} else if (words[1].equals("hold")) {
			player.itemInHand = new ItemStack(Material.valueOf(words[2]), 1);
		} else if (words[1].equals("click")) {
			pluginManager.callEvent(new PlayerInteractEvent(player));
		} else if (words[1].equals("move")) {
			// Unlike Bukkit, the event has no from or to, and handlers see the old location, since
			// it changes only after callEvent.
			pluginManager.callEvent(new PlayerMoveEvent(player));
			float yaw = words.length > 6 ? Float.parseFloat(words[5]) : 0, pitch = words.length > 6 ? Float.parseFloat(words[6]) : 0;
			player.location = new Location(world, Double.parseDouble(words[2]), Double.parseDouble(words[3]), Double.parseDouble(words[4]), yaw, pitch);
		} else if (words[1].startsWith("/") && commands.contains(command)) {
			plugin.onCommand(player, new Command(command), words[1].substring(1), Arrays.copyOfRange(words, 2, words.length));
		} else {
			System.out.println("Unknown console line: " + line);
		}
	}

	public static void main(String[] args) throws Exception {
		Server server = new Server(args[0]);
		BufferedReader console = new BufferedReader(new InputStreamReader(System.in, "UTF-8"));
		for (String line; (line = console.readLine()) != null;) {
			try {
				if (!line.trim().isEmpty()) {
					server.run(line);
				}
			} catch (Exception e) {
				e.printStackTrace(System.out);
			}
		}
		server.plugin.onDisable();
	}
}

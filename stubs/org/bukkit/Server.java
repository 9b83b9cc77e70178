// Stand-in for the Minecraft server: loads the plugin from plugin.yml, hands it commands, events and ticks, and prints what the world shows.
package org.bukkit;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.bukkit.command.Command;
import org.bukkit.entity.Player;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.map.MapView;
import org.bukkit.plugin.PluginDescriptionFile;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;
import org.bukkit.scheduler.BukkitScheduler;
import org.yaml.snakeyaml.Yaml;

public class Server {
	public final World world = new World();
	public final Map<Short, MapView> maps = new HashMap<>();
	public final List<String> shown = new ArrayList<>();
	public JavaPlugin plugin;
	private final List<Player> players = new ArrayList<>();
	private final PluginManager pluginManager = new PluginManager();
	private final BukkitScheduler scheduler = new BukkitScheduler();

	public Server() {
		// Each new Server replaces the static one, while Bukkit.setServer refuses to set a second
		// server.
		Bukkit.server = this;
	}

	public void show(String line) {
		System.out.println(line);
		shown.add(line);
	}

	public List<Player> getOnlinePlayers() {
		return new ArrayList<>(players);
	}

	public PluginManager getPluginManager() {
		return pluginManager;
	}

	public BukkitScheduler getScheduler() {
		return scheduler;
	}

	public MapView getMap(short id) {
		return maps.get(id);
	}

	public Player join(String name, Location at) {
		Player player = new Player(name);
		player.teleport(at);
		world.getEntities().add(player);
		players.add(player);
		pluginManager.callEvent(new PlayerJoinEvent(player));
		return player;
	}

	public void load(File dataFolder) throws ReflectiveOperationException {
		PluginDescriptionFile description = new PluginDescriptionFile(
				new Yaml().load(getClass().getClassLoader().getResourceAsStream("plugin.yml")));
		plugin = (JavaPlugin) Class.forName(description.getMain()).getDeclaredConstructor().newInstance();
		plugin.init(this, description, dataFolder);
		// Only onEnable is called here; a Bukkit server calls onLoad first.
		plugin.onEnable();
	}

	public void dispatch(Player sender, String line) {
		String[] words = line.split(" ");
		if (!plugin.getDescription().getCommands().containsKey(words[0])) {
			sender.sendMessage("Unknown command");
			return;
		}
		try {
			plugin.onCommand(sender, new Command(), words[0], Arrays.copyOfRange(words, 1, words.length));
		} catch (RuntimeException e) {
			e.printStackTrace();
		}
	}

	public void tick() {
		scheduler.tick();
		world.tick();
	}
}

// Stand-in for the Minecraft server's console: one op player in a world of air with map 0 (drawing nothing yet), played by typed lines.
package console;

import java.io.BufferedReader;
import java.io.File;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.Collections;

import javax.imageio.ImageIO;

import org.bukkit.GameMode;
import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.Server;
import org.bukkit.entity.Player;
import org.bukkit.event.block.Action;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.inventory.EquipmentSlot;
import org.bukkit.inventory.ItemStack;
import org.bukkit.map.MapCanvas;
import org.bukkit.map.MapRenderer;
import org.bukkit.map.MapView;

public class Console {
	public final Server server = new Server();
	public final Player player;

	public Console(File dataFolder) throws ReflectiveOperationException {
		MapView map = new MapView();
		map.addRenderer(new MapRenderer() {
			public void render(MapView map, MapCanvas canvas, Player player) {
			}
		});
		server.maps.put((short) 0, map);
		player = server.join("player", new Location(server.world, 0, 64, 0));
		player.setOp(true);
		server.load(dataFolder);
	}

	public void type(String line) throws IOException {
		String[] words = line.split(" ");
		if (line.startsWith("/")) {
			server.dispatch(player, line.substring(1));
		} else if (words[0].equals("hold")) {
			ItemStack item = new ItemStack(Material.valueOf(words[1]));
			if (words.length > 2) {
				item.getItemMeta().setLore(Collections.singletonList(line.split(" ", 3)[2]));
			}
			player.getInventory().setItemInHand(item);
		} else if (words[0].equals("gamemode")) {
			player.setGameMode(GameMode.valueOf(words[1]));
		} else if (words[0].equals("click")) {
			server.getPluginManager().callEvent(new PlayerInteractEvent(player, Action.valueOf(words[1]), EquipmentSlot.HAND));
		} else if (words[0].equals("tick")) {
			for (int i = Integer.parseInt(words[1]); i > 0; i--) {
				server.tick();
			}
		} else if (words[0].equals("join")) {
			server.join(words[1], new Location(server.world, Double.parseDouble(words[2]), Double.parseDouble(words[3]),
					Double.parseDouble(words[4])));
		} else if (words[0].equals("block")) {
			server.world.getBlockAt(Integer.parseInt(words[1]), Integer.parseInt(words[2]), Integer.parseInt(words[3]))
					.setType(Material.valueOf(words[4]));
		} else if (words[0].equals("map")) {
			ImageIO.write(server.getMap(Short.parseShort(words[1])).render(player).image, "png", new File(words[2]));
		} else {
			System.out.println("Lines: /command, hold MATERIAL [lore], gamemode MODE, click ACTION, tick N, join NAME X Y Z, block X Y Z MATERIAL, map ID FILE.png");
		}
	}

	public static void main(String[] args) throws Exception {
		Console console = new Console(new File("plugins/hoegun"));
		BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
		for (String line; (line = in.readLine()) != null;) {
			try {
				console.type(line);
			} catch (RuntimeException e) {
				System.out.println(e);
			}
		}
	}
}

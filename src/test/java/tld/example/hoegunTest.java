/*
 * Drives the hoegun plugin through console.Console and the Server it builds, and checks what the
 * plugin does. Before each test a fresh Console on a temporary folder registers map 0, joins the
 * op player at 0 64 0 and only then loads the plugin, so the plugin meets a player who is already
 * online. Tests type console lines for commands, held items, clicks, ticks, joins and blocks. They
 * then assert on the plugin's entity lists and fields, on the lines the server has shown, and on
 * log messages that a root-logger handler gathers.
 */
package tld.example;

import static org.junit.Assert.*;

import java.awt.Color;
import java.awt.image.BufferedImage;
import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.logging.Handler;
import java.util.logging.LogRecord;
import java.util.logging.Logger;

import net.md_5.bungee.api.ChatColor;

import org.bukkit.GameMode;
import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.Server;
import org.bukkit.entity.ArmorStand;
import org.bukkit.entity.Player;
import org.bukkit.entity.Snowball;
import org.bukkit.event.block.Action;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.inventory.EquipmentSlot;
import org.bukkit.inventory.ItemStack;
import org.bukkit.map.MapCanvas;
import org.bukkit.map.MapRenderer;
import org.bukkit.map.MapView;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

import console.Console;

public class hoegunTest {
	/**
	 * Static so that the handler added once in the static block can fill it. It outlives each
	 * test, so start() clears it, and it keeps the getMessage() text with no parameters filled in.
	 */
	static final List<String> logged = new ArrayList<>();
	static {
		// On the root logger, so records land in the list from any logger that passes them to its
		// parents, as java.util.logging loggers do by default.
		Logger.getLogger("").addHandler(new Handler() {
			public void publish(LogRecord record) {
				logged.add(record.getMessage());
			}

			public void flush() {
			}

			public void close() {
			}
		});
	}
	@Rule
	public TemporaryFolder folder = new TemporaryFolder();
	Console console;
	hoegun plugin;

	@Before
	public void start() throws Exception {
		logged.clear();
		console = new Console(folder.getRoot());
		plugin = (hoegun) console.server.plugin;
	}

	void type(String... lines) throws IOException {
		for (String line : lines) {
			console.type(line);
		}
	}

	/**
	 * Adventure mode is set first because a right click in the default survival mode fires
	 * nothing; it is set on every call, so each shot starts from adventure.
	 */
	void fire(String item) throws IOException {
		type("gamemode ADVENTURE", "hold " + item, "click RIGHT_CLICK_AIR");
	}

	/**
	 * The z velocity is the whole speed because Player.launchProjectile shoots along +z; with no
	 * snowball yet, get(-1) throws.
	 */
	double speed() {
		return plugin.snowballs.get(plugin.snowballs.size() - 1).getVelocity().z;
	}

	boolean shown(String start) {
		return console.server.shown.stream().anyMatch(line -> line.startsWith(start));
	}

	String last() {
		return console.server.shown.get(console.server.shown.size() - 1);
	}

	Player join(Material item) {
		Player other = console.server.join("other", new Location(console.server.world, 3, 64, 0));
		other.setGameMode(GameMode.ADVENTURE);
		other.getInventory().setItemInHand(new ItemStack(item));
		console.server.getPluginManager().callEvent(new PlayerInteractEvent(other, Action.RIGHT_CLICK_AIR, EquipmentSlot.HAND));
		return other;
	}

	@Test
	public void startEnablesWithMapZero() {
		assertTrue(logged.contains("hoegun Version 1.0 is enabled"));
		assertEquals(Collections.singletonList(plugin), console.server.getPluginManager().getListeners());
		// The player joined before loading, so this zero entry comes from enabling, not from a
		// join event.
		assertEquals(0, (int) plugin.cooldown.get(console.player));
		List<MapRenderer> renderers = console.server.getMap((short) 0).getRenderers();
		// Console gave map 0 one empty renderer, so a count of one means the plugin's renderer
		// replaced it rather than being added beside it.
		assertEquals(1, renderers.size());
		assertTrue(renderers.get(0) instanceof hoegun.Renderer);
		assertTrue(new File(folder.getRoot(), "config.yml").exists());
		assertEquals(1, console.server.getScheduler().getPendingTasks().size());
	}

	@Test
	public void startWithoutMapZeroStillRunsTheGuns() throws Exception {
		Server server = new Server();
		server.load(folder.newFolder());
		assertTrue(logged.contains("[MapGame] Failed to get map"));
		assertEquals(1, server.getPluginManager().getListeners().size());
		assertEquals(1, server.getScheduler().getPendingTasks().size());
	}

	@Test
	public void mapShowsTheSprite() {
		BufferedImage image = console.server.getMap((short) 0).render(console.player).image;
		assertEquals(Color.RED.getRGB(), image.getRGB(65, 60));
		assertEquals(Color.YELLOW.getRGB(), image.getRGB(67, 62));
		assertEquals(Color.WHITE.getRGB(), image.getRGB(0, 0));
		MapCanvas canvas = new MapCanvas();
		plugin.new MyRenderer().render(null, canvas, null);
		int ink = 0;
		for (int x = 0; x < 128; x++) {
			for (int y = 0; y < 128; y++) {
				// The mask drops the alpha byte that getRGB always sets on a TYPE_INT_RGB image;
				// ink stays zero only if every pixel is black.
				ink |= canvas.image.getRGB(x, y) & 0xFFFFFF;
			}
		}
		assertNotEquals(0, ink);
	}

	@Test
	public void mapCommandNeedsAMapAndANumber() throws IOException {
		MapView map = new MapView();
		console.server.maps.put((short) 1, map);
		type("/map 1");
		assertTrue(map.getRenderers().isEmpty());
		type("hold MAP", "/map 1", "/map x");
		assertTrue(map.getRenderers().get(0) instanceof hoegun.Renderer);
		assertTrue(shown("[player] " + ChatColor.AQUA + "1"));
		assertTrue(shown("[player] " + ChatColor.RED + "Fail"));
	}

	@Test
	public void gunsShowsBannerAndHelp() throws IOException {
		type("/guns");
		assertTrue(last().contains("Coded by Brightwell\n type /guns help for commands"));
		type("/guns help");
		assertTrue(last().contains("/guns gm (gamemode) -- [a,c,s]"));
	}

	@Test
	public void gunsFireOnlyInTheChosenGameMode() throws IOException {
		type("hold IRON_HOE", "click RIGHT_CLICK_AIR");
		assertTrue(plugin.snowballs.isEmpty());
		fire("IRON_HOE");
		// Creative is now the guns' mode while the player is still in adventure, so this click
		// must leave just one snowball.
		type("/guns gm c", "click RIGHT_CLICK_AIR");
		assertTrue(shown("[player] " + ChatColor.GREEN + "creative"));
		assertEquals(1, plugin.snowballs.size());
		type("gamemode CREATIVE", "click RIGHT_CLICK_BLOCK");
		assertEquals(2, plugin.snowballs.size());
	}

	@Test
	public void bulletLifetimeRemovesOldSnowballs() throws IOException {
		type("/guns bullet lifetime 2");
		fire("IRON_HOE");
		Snowball snowball = plugin.snowballs.get(0);
		// Server.tick runs scheduled tasks before moving entities; these checks pin removal to the
		// fourth tick after firing with lifetime 2.
		type("tick 3");
		assertFalse(snowball.isDead());
		type("tick 1");
		assertTrue(snowball.isDead());
		assertTrue(shown("[player] " + ChatColor.AQUA + "2"));
		type("/guns bullet lifetime x");
		// A bad number resets the lifetime to 400 instead of keeping 2.
		assertEquals(400, plugin.bulletLifetime);
	}

	@Test
	public void woodHoeStrikesLightningOnceSet() throws IOException {
		// The stone gives the sight line a target: from eyes at 0 65.62 0 looking along +z, the
		// first non-air block is 0 65 5, where the lightning lands.
		type("block 0 65 5 STONE", "/guns wood lightning");
		fire("WOOD_HOE");
		assertTrue(shown("lightning at 0.0 65.0 5.0"));
		assertTrue(plugin.snowballs.isEmpty());
		type("/guns wood snowball", "click RIGHT_CLICK_AIR");
		assertEquals(1, plugin.snowballs.size());
		assertEquals(0.75, speed(), 1e-9);
		int shownBefore = console.server.shown.size();
		plugin.fireThunder(console.player);
		assertEquals("lightning at 0.0 65.0 5.0", console.server.shown.get(shownBefore));
	}

	@Test
	public void speedCommandsSetEachHoesSpeed() throws IOException {
		for (String hoe : new String[] { "diamond", "wood", "iron", "stone" }) {
			type("/guns " + hoe + " 3.0");
			assertEquals("[player] " + ChatColor.AQUA + "3.0", last());
			fire(hoe.toUpperCase() + "_HOE");
			// The expected speed is the set value times 1.5, the launch speed of
			// Player.launchProjectile: 3.0 gives 4.5.
			assertEquals(4.5, speed(), 1e-9);
		}
	}

	@Test
	public void individualSpeedsApplyToThatPlayerOnly() throws IOException {
		fire("DIAMOND_HOE");
		assertEquals("[player] Fail", last());
		type("/guns diamond individual 2.5", "/guns wood individual 1.5");
		fire("DIAMOND_HOE");
		assertEquals("[player] Succes Blaha {player=2.5}", last());
		assertEquals(3.75, speed(), 1e-9);
		fire("WOOD_HOE");
		assertEquals(2.25, speed(), 1e-9);
		Player other = join(Material.WOOD_HOE);
		// Other has no individual entry, so the wood hoe falls back to its default, as the diamond
		// shot below does at 3.0.
		assertEquals(0.75, speed(), 1e-9);
		plugin.fireDiamondHoe(other);
		assertEquals(3.0, speed(), 1e-9);
	}

	@Test
	public void hoesShootNamedSnowballsTrailingSmoke() throws IOException {
		String[] hoes = { "DIAMOND_HOE", "WOOD_HOE", "IRON_HOE", "STONE_HOE", "STONE", "TNT" };
		for (String hoe : hoes) {
			fire(hoe);
		}
		type("tick 2");
		assertEquals(8, console.server.shown.stream().filter(line -> line.startsWith("SMOKE at")).count());
		String[] names = { "Lol", "1o1", "404", "101" };
		double[] speeds = { 3.0, 0.75, 1.8, 1.5 };
		for (int i = 0; i < 4; i++) {
			Snowball snowball = plugin.snowballs.get(i);
			assertEquals(names[i], snowball.getCustomName());
			// Zero y after two ticks holds only if gravity is off, since Projectile.tick otherwise
			// lowers y by 0.03 each tick.
			assertEquals(0, snowball.getVelocity().y, 0);
			assertEquals(speeds[i], snowball.getVelocity().z, 1e-9);
		}
	}

	@Test
	public void goldHoeWaitsTenTicks() throws IOException {
		fire("GOLD_HOE");
		type("tick 9", "click RIGHT_CLICK_AIR");
		assertEquals(1, plugin.fireballs.size());
		type("tick 1", "click RIGHT_CLICK_AIR");
		assertEquals(2, plugin.fireballs.size());
	}

	@Test
	public void hitsBreakGlassOnlyWithinFourBlocks() throws IOException {
		String[] wall = { "GLASS", "THIN_GLASS", "STONE", "STAINED_GLASS", "STAINED_GLASS_PANE", "GLASS" };
		for (int i = 0; i < wall.length; i++) {
			type("block 0 65 " + (5 + i) + " " + wall[i]);
		}
		fire("WOOD_HOE");
		type("tick 10");
		for (int i = 0; i < wall.length; i++) {
			// The snowball stops at the glass at z 5. The glass kinds up to z 9 must go, while the
			// stone at z 7 and the glass at z 10, five blocks from the hit, stay.
			assertEquals(i == 2 || i == 5, console.server.world.getBlockAt(0, 65, 5 + i).getType() != Material.AIR);
		}
	}

	@Test
	public void diamondHitExplodesAndHarmsOthersNearby() throws IOException {
		type("/guns explosion radius 3.5", "join other 0 64 5", "join far 6 64 5");
		fire("DIAMOND_HOE");
		type("tick 2");
		// Diamond shots move 3.0 per tick in 30 steps of 0.1. At z 4.6, the 46th step and so in
		// tick 2, the snowball is within 0.5 of other at z 5 and between other's feet and head, so
		// the hit prints at 0.0 65.6 4.6.
		assertTrue(shown("explosion of power 3.5 at 0.0 65.6 4.6"));
		assertTrue(shown("lightning at 0.0 65.6 4.6"));
		assertTrue(shown("HARM 100/10 on other"));
		assertTrue(shown("[other] " + ChatColor.RED + "You have been hit by a snowball"));
		assertFalse(shown("HARM 100/10 on player"));
		assertFalse(shown("HARM 100/10 on far"));
		type("/guns explosion radius x");
		assertEquals(1F, plugin.explosionRadius, 0);
	}

	@Test
	public void otherHitsSlowPoisonOrHarm() throws IOException {
		type("join other 0 64 5");
		String[][] hits = { { "WOOD_HOE", "SLOW 100/10" }, { "STONE_HOE", "POISON 100/10" }, { "IRON_HOE", "HARM 1/1" } };
		for (String[] hit : hits) {
			fire(hit[0]);
			type("tick 10");
			// The potion line comes just before the hit message, hence size() - 2; these hoes send
			// a green message where the diamond's is red.
			assertEquals(hit[1] + " on other", console.server.shown.get(console.server.shown.size() - 2));
			assertEquals("[other] " + ChatColor.GREEN + "You have been hit by a snowball", last());
		}
	}

	@Test
	public void landmineExplodesWhenAPlayerComesNear() throws IOException {
		type("block 0 65 3 STONE", "hold TNT run", "click RIGHT_CLICK_BLOCK");
		assertTrue(plugin.armorstands.isEmpty());
		type("hold TNT Place this and run away", "click RIGHT_CLICK_BLOCK", "tick 1");
		ArmorStand mine = plugin.armorstands.get(0);
		assertEquals("Lol", mine.getCustomName());
		assertFalse(shown("explosion"));
		type("join other 0 64 4", "tick 1");
		assertTrue(shown("explosion of power 10.0 at 0.0 65.0 3.0"));
		assertTrue(shown("HARM 1/1 on other"));
		assertTrue(mine.isDead());
	}

	@Test
	public void aPlayerWhoJoinsLaterCanUseTheGoldHoe() {
		join(Material.GOLD_HOE);
		assertEquals(1, plugin.fireballs.size());
	}

	@Test
	public void nonOpsGetNothing() throws IOException {
		console.player.setOp(false);
		type("hold MAP", "/map 0", "/guns", "/guns gm c");
		// Non-ops get no reply at all, not even an error, and the game mode stays 0.
		assertTrue(console.server.shown.isEmpty());
		assertEquals(0, plugin.gunGameMode);
	}
}

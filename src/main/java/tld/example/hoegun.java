/*
 * Turns hoes into guns on a Bukkit server: a right click with a hoe, in the game mode picked by
 * gunGameMode, launches a gravity-free snowball, a fireball or a lightning strike. Each snowball's
 * custom name tags which hoe fired it, so the hit handler knows which effect to apply. A repeating
 * task started in onEnable ages snowballs out of the tracked list and trails smoke behind them.
 * The same task counts down gold-hoe cooldowns and detonates armor stands laid by lore-marked TNT
 * when a player comes near. Operators tune speeds, lifetime, explosion radius and the required
 * game mode through /guns, and /map puts the fixed-image renderer on a chosen map.
 */
package tld.example;

import java.awt.Color;
import java.awt.Graphics;
import java.awt.image.BufferedImage;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Set;
import java.util.logging.Logger;

import net.md_5.bungee.api.ChatColor;

import org.bukkit.Bukkit;
import org.bukkit.Effect;
import org.bukkit.GameMode;
import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.block.Block;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.ArmorStand;
import org.bukkit.entity.Entity;
import org.bukkit.entity.Fireball;
import org.bukkit.entity.Player;
import org.bukkit.entity.Projectile;
import org.bukkit.entity.Snowball;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.block.Action;
import org.bukkit.event.entity.ProjectileHitEvent;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.inventory.EquipmentSlot;
import org.bukkit.inventory.ItemStack;
import org.bukkit.map.MapCanvas;
import org.bukkit.map.MapRenderer;
import org.bukkit.map.MapView;
import org.bukkit.map.MinecraftFont;
import org.bukkit.plugin.PluginDescriptionFile;
import org.bukkit.plugin.java.JavaPlugin;
import org.bukkit.potion.PotionEffect;
import org.bukkit.potion.PotionEffectType;
import org.bukkit.scheduler.BukkitRunnable;
import org.bukkit.util.BlockIterator;

public class hoegun extends JavaPlugin implements Listener {
	public final Logger logger = Logger.getLogger("Minecraft");
	/**
	 * Snowballs launched by the hoes; the repeating task drops entries once they are dead, so the
	 * list holds only live or just-expired bullets.
	 */
	public ArrayList<Snowball> snowballs = new ArrayList<Snowball>();
	/**
	 * Invisible armor stands placed with the lore-marked TNT; each explodes and leaves the list
	 * when a player gets within two blocks.
	 */
	public ArrayList<ArmorStand> armorstands = new ArrayList<ArmorStand>();
	public ArrayList<Fireball> fireballs = new ArrayList<Fireball>();
	/**
	 * Per-player speed multipliers keyed by player name, set by the individual forms of /guns
	 * diamond and /guns wood; a stored value of zero or less is ignored when firing.
	 */
	public HashMap<String, Double> playerDiamondSpeeds = new HashMap<>();
	public HashMap<String, Double> playerWoodSpeeds = new HashMap<>();
	public HashMap<String, Double> blabla2 = new HashMap<>();
	/**
	 * Ticks left before each player may fire the gold hoe again; playerInteract unboxes this
	 * value, so every player needs an entry, which onEnable and playerJoin provide.
	 */
	HashMap<Player, Integer> cooldown = new HashMap<Player, Integer>();
	/**
	 * Selects which game mode a shooter must be in: 0 adventure, 1 survival, 2 creative, as set by
	 * /guns gamemode.
	 */
	int gunGameMode = 0;
	int gmlolol = 0;
	//VARIABLES
	int bulletLifetime = 400;
	/**
	 * Radius passed to createExplosion when a diamond-hoe snowball lands; the TNT armor stands use
	 * a fixed 10F instead.
	 */
	float explosionRadius = 10F;
	/**
	 * Global multipliers on each hoe's launch velocity; 1.0 keeps the default speed and 2.0
	 * doubles it.
	 */
	double woodSpeed = 0.5;
	double diamondSpeed = 2.0;
	double stoneSpeed = 1.0;
	double ironSpeed = 1.2;
	double playerDiamondSpeed = 1.0;
	double playerWoodSpeed = 1.0;
	/**
	 * 0 makes the wood hoe fire a snowball, 1 makes it strike lightning at the targeted block.
	 */
	int woodAttack = 0;
	int seconds = 1;
	double x = 0;
	double y = 0;
	double z = 0;
	int world = 0;

	public class Renderer extends MapRenderer {
		/**
		 * One 128 by 128 image, the size of a map canvas, and its Graphics are kept for the
		 * renderer's life and redrawn on every call.
		 */
		BufferedImage image = new BufferedImage(128, 128, BufferedImage.TYPE_INT_RGB);
		Graphics g = image.getGraphics();

		public void render(MapView view, MapCanvas canvas, Player player) {

			// Clearing to white first wipes the previous frame, so each call yields the same
			// picture whatever was drawn before.
			g.setColor(Color.WHITE);
			g.fillRect(0, 0, 128, 128);

			g.setColor(Color.YELLOW);
			// Later colours overwrite earlier pixels, so call order decides the result: row 62
			// gets yellow from 66 to 70, then pixel 69 on that row is turned black.
			g.drawLine(66, 62, 70, 62);
			g.setColor(Color.BLACK);
			g.drawLine(69, 62, 69, 62);
			g.setColor(Color.BLACK);
			g.drawLine(64, 62, 66, 62);
			g.setColor(Color.YELLOW);
			g.drawLine(64, 63, 72, 63);
			g.drawLine(64, 64, 73, 64);
			g.setColor(Color.BLACK);
			g.drawLine(69, 63, 69, 63);
			g.drawLine(65, 63, 65, 63);
			g.drawLine(63, 63, 63, 63);
			g.drawLine(63, 64, 63, 64);
			g.drawLine(65, 64, 66, 64);
			g.drawLine(70, 64, 70, 64);
			g.drawLine(63, 65, 72, 65);

			g.setColor(Color.YELLOW);
			g.drawLine(65, 65, 68, 65);
			g.drawLine(65, 66, 71, 66);

			g.setColor(Color.RED);
			g.drawLine(65, 60, 69, 60);

			g.setColor(Color.RED);
			g.drawLine(64, 61, 72, 61);

			g.drawLine(65, 67, 69, 67);
			g.drawLine(59, 68, 69, 68);

			g.setColor(Color.BLUE);
			g.drawLine(69, 67, 69, 67);
			g.drawLine(66, 67, 66, 67);
			g.drawLine(66, 68, 69, 68);

			// Copies the image to the canvas at its top-left corner, so it covers the whole map.
			canvas.drawImage(0, 0, image);
		}
	}

	public class MyRenderer extends MapRenderer {
		/**
		 * Writes the fixed text "test" ten pixels in from the top-left corner using the built-in
		 * map font.
		 */
		public void render(MapView map, MapCanvas canvas, Player player) {
			String text = "test";
			canvas.drawText(10, 10, MinecraftFont.Font, text);
		}
	}

	public void onEnable() {
		// Getting map
		MapView map = Bukkit.getMap((short) 0);
		if (map == null) {
			getLogger().info("[MapGame] Failed to get map");
		}
		PluginDescriptionFile pdfFile = getDescription();
		this.getServer().getPluginManager().registerEvents(this, this);
		logger.info(pdfFile.getName() + " Version " + pdfFile.getVersion() + " is enabled");
		// Players already online when the plugin is enabled get no join event, so they are seeded
		// here to keep the gold-hoe cooldown lookup from meeting a missing entry.
		for (Player onlinePlayer : Bukkit.getServer().getOnlinePlayers()) {
			cooldown.put(onlinePlayer, 0);
		}

		// Existing renderers are taken off before Renderer is added, so map 0 shows only the
		// custom image.
		if (map != null) {
			// Removing current renderers
			for (MapRenderer r : map.getRenderers())
				map.removeRenderer(r);

			// Add our custom renderer
			map.addRenderer(new Renderer());
		}
		// Copies defaults from the bundled config into the loaded one and writes config.yml only
		// when it does not yet exist.
		getConfig().options().copyDefaults(true);
		saveDefaultConfig();

		// Drives all timed behaviour: cooldown countdown, snowball lifetime and smoke, and armor
		// stand proximity checks; first runs one tick after enabling.
		Bukkit.getScheduler().scheduleSyncRepeatingTask(this, new BukkitRunnable() {
			@Override
			public void run() {
				// Counts each online player's gold-hoe cooldown down by one per run and stops at
				// zero; a cooldown of 10 set by a shot allows the next shot after 10 runs.
				for (Player pl : Bukkit.getServer().getOnlinePlayers()) {
					if (cooldown.containsKey(pl)) {
						Integer cd = cooldown.get(pl);
						if (cd > 0) {
							cd--;
						}
						cooldown.put(pl, cd);
					}
				}

				for (int i = 0; i < snowballs.size(); i++) {

					Snowball sb = snowballs.get(i);

					// Smoke is played half a block along the z axis from the snowball.
					Location loc = sb.getLocation().add(0, 0, 0.5);
					x = sb.getLocation().getBlockX();
					y = sb.getLocation().getBlockY();
					z = sb.getLocation().getBlockZ() - 0.1;

					// Removing the entity marks it dead, which the check below then sees, so an
					// expired snowball also leaves the list in this same run.
					if (sb.getTicksLived() > bulletLifetime) {
						sb.remove();
					}

					if (sb != null && !sb.isDead()) {
						loc.getWorld().playEffect(loc, Effect.SMOKE, 1);
					} else {
						// Stepping i back after removal makes the next pass read the element that
						// slid into this index, so none is skipped.
						snowballs.remove(i--);
					}
				}
				for (int i = 0; i < armorstands.size(); i++) {
					ArmorStand as = armorstands.get(i);
					if (as != null && !as.isDead()) {
						// Searches a 2-block box around the stand; the first player found sets off
						// a 10F explosion, gets an instant harm effect, and the stand is removed
						// from the world and the list.
						for (Entity en : as.getNearbyEntities(2D, 2D, 2D)) {

							if (en instanceof Player) {
								as.getWorld().createExplosion(as.getLocation(), 10F);
								Player pl = (Player) en;

								pl.addPotionEffect(new PotionEffect(PotionEffectType.HARM, 1, 1));
								as.remove();
								armorstands.remove(i--);
								// Stops scanning because this stand has already been removed; a
								// second nearby player would otherwise trigger it again and remove
								// another list entry.
								break;

							}

						}

					} else {
						// Stands already dead or removed elsewhere are dropped with the same index
						// step back.
						armorstands.remove(i--);
					}
				}

			}
		}, 1L, 0L);
	}

	@EventHandler
	public void playerJoin(PlayerJoinEvent e) {
		cooldown.put(e.getPlayer(), 0);
	}

	@EventHandler
	public void ProjectileHit(ProjectileHitEvent e) {
		// Snowball names tag the hoe that fired them: "Lol" diamond, "1o1" wood, "101" stone,
		// "404" iron; checks use contains, so any name holding one of these tags counts.
		final Projectile p = e.getEntity();
		if (p instanceof Snowball && p.getCustomName() != null) {
			// Glass breaking applies to all four tagged snowballs before their own effects below.
			if (p.getCustomName().contains("Lol") || p.getCustomName().contains("1o1")
					|| p.getCustomName().contains("101") || p.getCustomName().contains("404")) {

				// Break glass blocks along the snowball's path
				final BlockIterator iterator = new BlockIterator(e.getEntity().getWorld(),
						e.getEntity().getLocation().toVector(), e.getEntity().getVelocity().normalize(), 0.0d, 4);
				Block hitBlock = null;

				// Walks up to 4 blocks from the hit point along the normalized flight direction
				// and turns every glass block or pane met into air.
				while (iterator.hasNext()) {
					hitBlock = iterator.next();

					if (hitBlock.getType() == Material.STAINED_GLASS || hitBlock.getType() == Material.STAINED_GLASS_PANE
							|| hitBlock.getType() == Material.GLASS || hitBlock.getType() == Material.THIN_GLASS) {
						hitBlock.setType(Material.AIR);
					}
				}
			}
		}

		if (p instanceof Snowball && p.getCustomName() != null) {

			// Diamond-hoe hit: explosion of explosionRadius and lightning at the impact, then harm
			// for 100 ticks at amplifier 10 and a red message for each player within 5 blocks
			// horizontally and 30 vertically.
			if (p.getCustomName().contains("Lol")) {
				Snowball s = (Snowball) p;
				s.getWorld().createExplosion(s.getLocation(), explosionRadius);
				s.getWorld().strikeLightning(s.getLocation());
				for (Entity en : s.getNearbyEntities(5D, 30D, 5D)) {
					if (en instanceof Player) {
						Player pl = (Player) en;
						// The shooter is compared by reference and left out of both the effect and
						// the message.
						if (pl != e.getEntity().getShooter()) {
							pl.addPotionEffect(new PotionEffect(PotionEffectType.HARM, 100, 10));
						}
						if (pl != e.getEntity().getShooter()) {
							pl.sendMessage(ChatColor.RED + "You have been hit by a snowball");
						}
					}

				}
			}
			// Wood-hoe hit: players other than the shooter in a 1 by 30 by 1 box around the impact
			// get slowness for 100 ticks at amplifier 10.
			if (p.getCustomName().contains("1o1")) {
				Snowball s = (Snowball) p;

				for (Entity en : s.getNearbyEntities(1D, 30D, 1D)) {
					if (en instanceof Player) {
						Player pl = (Player) en;
						if (pl != e.getEntity().getShooter()) {
							pl.addPotionEffect(new PotionEffect(PotionEffectType.SLOW, 100, 10));
						}
						if (pl != e.getEntity().getShooter()) {
							pl.sendMessage(ChatColor.GREEN + "You have been hit by a snowball");
						}
					}

				}
			}
			// Stone-hoe hit: same narrow box as the wood hoe, but applies poison for 100 ticks at
			// amplifier 10.
			if (p.getCustomName().contains("101")) {
				Snowball s = (Snowball) p;

				for (Entity en : s.getNearbyEntities(1D, 30D, 1D)) {
					if (en instanceof Player) {
						Player pl = (Player) en;
						if (pl != e.getEntity().getShooter()) {
							pl.addPotionEffect(new PotionEffect(PotionEffectType.POISON, 100, 10));
						}
						if (pl != e.getEntity().getShooter()) {
							pl.sendMessage(ChatColor.GREEN + "You have been hit by a snowball");
						}
					}

				}
			}
			// Iron-hoe hit: a one-tick harm effect at amplifier 1 for players in the narrow box,
			// with no explosion.
			if (p.getCustomName().contains("404")) {
				Snowball s = (Snowball) p;

				for (Entity en : s.getNearbyEntities(1D, 30D, 1D)) {
					if (en instanceof Player) {
						Player pl = (Player) en;
						if (pl != e.getEntity().getShooter()) {
							pl.addPotionEffect(new PotionEffect(PotionEffectType.HARM, 1, 1));
						}
						if (pl != e.getEntity().getShooter()) {
							pl.sendMessage(ChatColor.GREEN + "You have been hit by a snowball");
						}
					}

				}
				return;
			}
		}
	}

	@EventHandler
	public void playerInteract(final PlayerInteractEvent e) throws InterruptedException {
		final Player p = e.getPlayer();
		EquipmentSlot es;
		// TNT placement runs before and apart from the gun-mode checks, and only for a main-hand
		// right click on a block.
		if (e.getAction() == Action.RIGHT_CLICK_BLOCK) {
			es = e.getHand();
			if (es.equals(EquipmentSlot.HAND)) {
				// The held TNT's lore must contain the exact line "Place this and run away"; with
				// a null set only air counts as see-through, so the stand goes at the first solid
				// block within 200.
				if (p.getItemInHand().getType() == Material.TNT
						&& p.getItemInHand().getItemMeta().hasLore()
						&& p.getItemInHand().getItemMeta().getLore().contains("Place this and run away")) {

					Location loc = p.getTargetBlock((Set<Material>) null, 200).getLocation().clone();
					ArmorStand a = loc.getWorld().spawn(loc, ArmorStand.class);
					a.setCustomName("Lol");
					// No gravity and invisible, so the stand stays put as a hidden trigger that
					// the repeating task checks for nearby players.
					a.setGravity(false);
					a.setVisible(false);
					armorstands.add(a);
					p.sendMessage(ChatColor.AQUA + "Succes on checking for Place this and run away in lore");

				}
			}

		}
		// The three mode blocks differ only in the game mode they require; gunGameMode picks which
		// one can fire, so a player in any other mode fires nothing.
		if (gunGameMode == 0) {
			if (p.getGameMode() == GameMode.ADVENTURE) {
				if (e.getAction() == Action.RIGHT_CLICK_AIR) {
					es = e.getHand();
					// The event can arrive once per hand; only the main-hand pass fires, so one
					// click gives one shot.
					if (es.equals(EquipmentSlot.HAND)) {
						if (p.getItemInHand().getType() == Material.DIAMOND_HOE) {
							fireDiamondHoe(p);
						}
						if (p.getItemInHand().getType() == Material.WOOD_HOE) {
							fireWoodHoe(p);
						}
						if (p.getItemInHand().getType() == Material.IRON_HOE) {
							fireIronHoe(p);
						}
						if (p.getItemInHand().getType() == Material.GOLD_HOE) {
							// Gold hoe fires only once the cooldown has reached zero and then sets
							// it to 10 runs of the repeating task; other hoes have no cooldown.
							if (cooldown.get(p) < 1) {
								fireGoldHoe(p);
								cooldown.put(p, 10);
							}
						}
						if (p.getItemInHand().getType() == Material.STONE_HOE) {
							fireStoneHoe(p);
						}
					}
				}
				// Clicking a block fires exactly as clicking air does.
				if (e.getAction() == Action.RIGHT_CLICK_BLOCK) {
					es = e.getHand();
					if (es.equals(EquipmentSlot.HAND)) {
						if (p.getItemInHand().getType() == Material.DIAMOND_HOE) {
							fireDiamondHoe(p);
						}
						if (p.getItemInHand().getType() == Material.WOOD_HOE) {
							fireWoodHoe(p);
						}
						if (p.getItemInHand().getType() == Material.IRON_HOE) {
							fireIronHoe(p);
						}
						if (p.getItemInHand().getType() == Material.GOLD_HOE) {
							if (cooldown.get(p) < 1) {
								fireGoldHoe(p);
								cooldown.put(p, 10);
							}
						}
						if (p.getItemInHand().getType() == Material.STONE_HOE) {
							fireStoneHoe(p);
						}
					}
				}
			}
		}

		// Survival-mode copy of the branch above.
		if (gunGameMode == 1) {
			if (p.getGameMode() == GameMode.SURVIVAL) {
				if (e.getAction() == Action.RIGHT_CLICK_AIR) {
					es = e.getHand();
					if (es.equals(EquipmentSlot.HAND)) {
						if (p.getItemInHand().getType() == Material.DIAMOND_HOE) {
							fireDiamondHoe(p);
						}
						if (p.getItemInHand().getType() == Material.WOOD_HOE) {
							fireWoodHoe(p);
						}
						if (p.getItemInHand().getType() == Material.IRON_HOE) {
							fireIronHoe(p);
						}
						if (p.getItemInHand().getType() == Material.GOLD_HOE) {
							if (cooldown.get(p) < 1) {
								fireGoldHoe(p);
								cooldown.put(p, 10);
							}
						}
						if (p.getItemInHand().getType() == Material.STONE_HOE) {
							fireStoneHoe(p);
						}
					}
				}
				if (e.getAction() == Action.RIGHT_CLICK_BLOCK) {
					es = e.getHand();
					if (es.equals(EquipmentSlot.HAND)) {
						if (p.getItemInHand().getType() == Material.DIAMOND_HOE) {
							fireDiamondHoe(p);
						}
						if (p.getItemInHand().getType() == Material.WOOD_HOE) {
							fireWoodHoe(p);
						}
						if (p.getItemInHand().getType() == Material.IRON_HOE) {
							fireIronHoe(p);
						}
						if (p.getItemInHand().getType() == Material.GOLD_HOE) {
							if (cooldown.get(p) < 1) {
								fireGoldHoe(p);
								cooldown.put(p, 10);
							}
						}
						if (p.getItemInHand().getType() == Material.STONE_HOE) {
							fireStoneHoe(p);
						}
					}
				}
			}
		}
		// Creative-mode copy of the branch above.
		if (gunGameMode == 2) {
			if (p.getGameMode() == GameMode.CREATIVE) {
				if (e.getAction() == Action.RIGHT_CLICK_AIR) {
					es = e.getHand();
					if (es.equals(EquipmentSlot.HAND)) {
						if (p.getItemInHand().getType() == Material.DIAMOND_HOE) {
							fireDiamondHoe(p);
						}
						if (p.getItemInHand().getType() == Material.WOOD_HOE) {
							fireWoodHoe(p);
						}
						if (p.getItemInHand().getType() == Material.IRON_HOE) {
							fireIronHoe(p);
						}
						if (p.getItemInHand().getType() == Material.GOLD_HOE) {
							if (cooldown.get(p) < 1) {
								fireGoldHoe(p);
								cooldown.put(p, 10);
							}
						}
						if (p.getItemInHand().getType() == Material.STONE_HOE) {
							fireStoneHoe(p);
						}
					}
				}
				if (e.getAction() == Action.RIGHT_CLICK_BLOCK) {
					es = e.getHand();
					if (es.equals(EquipmentSlot.HAND)) {
						if (p.getItemInHand().getType() == Material.DIAMOND_HOE) {
							fireDiamondHoe(p);
						}
						if (p.getItemInHand().getType() == Material.WOOD_HOE) {
							fireWoodHoe(p);
						}
						if (p.getItemInHand().getType() == Material.IRON_HOE) {
							fireIronHoe(p);
						}
						if (p.getItemInHand().getType() == Material.GOLD_HOE) {
							if (cooldown.get(p) < 1) {
								fireGoldHoe(p);
								cooldown.put(p, 10);
							}
						}
						if (p.getItemInHand().getType() == Material.STONE_HOE) {
							fireStoneHoe(p);
						}
					}
				}
			}
		}

	}

	@SuppressWarnings("deprecation")
	public boolean onCommand(CommandSender sender, Command cmd, String commandLabel, String[] args) {
		// Only operators that are players reach any command; console senders and non-operators
		// fall through to false.
		if (sender instanceof Player) {
			Player player = (Player) sender;
			if (player.isOp()) { // Checking if the player has op
				// For each map item in the sender's inventory, parses args[0] as a map id and adds
				// a fresh Renderer to that map; with two map stacks the id is parsed, echoed and
				// applied twice. A missing or non-numeric id replies "Fail" and stops.
				if (commandLabel.equalsIgnoreCase("map")) { // /map (map id)
					ItemStack[] is = player.getInventory().getContents();
					for (ItemStack i1 : is) {

						if (i1 != null && i1.getType() == Material.MAP) {
							short a = 10000;
							try {
								a = Short.parseShort(args[0]);
								sender.sendMessage(ChatColor.AQUA + "" + a);
							} catch (Exception e) {
								sender.sendMessage(ChatColor.RED + "Fail");
								return true;

							}
							MapView map = Bukkit.getServer().getMap(a);
							map.getRenderers().clear();
							map.addRenderer(new Renderer());

						}

					}
				}

				// Bare /guns shows the banner and returns early.
				if (commandLabel.equalsIgnoreCase("guns") && args.length < 1) {
					sender.sendMessage(ChatColor.AQUA + "  Guns \n" + ChatColor.YELLOW
							+ "Coded by Brightwell\n type /guns help for commands");

					return true;
				}
				// /guns bullet lifetime N sets the lifetime in ticks; a missing or unparsable N
				// resets it to 400.
				if (commandLabel.equalsIgnoreCase("guns") && args.length > 1) {
					if (args[0].equalsIgnoreCase("bullet") && args[1].equalsIgnoreCase("lifetime")) {
						try {
							bulletLifetime = Integer.parseInt(args[2]);
							sender.sendMessage(ChatColor.AQUA + "" + bulletLifetime);

						} catch (Exception e) {
							bulletLifetime = 400;
						}
					}
				}
				if (commandLabel.equalsIgnoreCase("guns") && args.length > 1) {
					// A missing or unparsable radius falls back to 1F, not the starting 10F.
					if (args[0].equalsIgnoreCase("explosion") && args[1].equalsIgnoreCase("radius")) {
						try {
							explosionRadius = Float.parseFloat(args[2]);
							sender.sendMessage(ChatColor.AQUA + "" + explosionRadius);

						} catch (Exception e) {
							explosionRadius = 1F;
							e.printStackTrace();
						}
					}
				}
				// /guns wood lightning or snowball switches woodAttack; these words are excluded
				// from the wood speed parse below so they are not read as a speed.
				if (commandLabel.equalsIgnoreCase("guns") && args.length > 1) {
					if (args[0].equalsIgnoreCase("wood")) {
						if (args[1].equalsIgnoreCase("lightning")) {
							woodAttack = 1;
							sender.sendMessage(ChatColor.AQUA + "attack type for type wood has ben set to thunder");
						}
						if (args[1].equalsIgnoreCase("snowball")) {
							woodAttack = 0;
							sender.sendMessage(ChatColor.AQUA + "attack type for type wood has ben set to snowball");
						}
					}
				}
				if (commandLabel.equalsIgnoreCase("guns") && args[0].equalsIgnoreCase("help")) {
					if (sender instanceof Player) {
						sender.sendMessage(
								ChatColor.GREEN
										+ "\n /guns gamemode (gamemode) -- [adventure,creative,survival]\n /guns gm (gamemode) -- [a,c,s]\n"
										+ " /guns bullet lifetime (lifetime in ticks) --20 ticks = 1 second\n /guns explosion radius [1.0F e.t.c] \n"
										+ " /guns [type : diamond,wood,iron,stone] [speed multi 1.0 = normal, 2.0 = double]");
					}
				}
				// Each gamemode word maps to one gunGameMode value; an unknown word leaves it
				// unchanged.
				if (commandLabel.equalsIgnoreCase("guns") && args.length > 1) {
					if (args[0].equalsIgnoreCase("gamemode") || args[0].equalsIgnoreCase("gm")) {
						if ((args[1].equalsIgnoreCase("survival") || args[1].equalsIgnoreCase("s"))) {
							if ((sender instanceof Player)) {
								gunGameMode = 1;
								sender.sendMessage(ChatColor.GREEN + "survival");
								System.out.println("test confirmed");
							}
						}
					}
					if (args[0].equalsIgnoreCase("gamemode") || args[0].equalsIgnoreCase("gm")) {
						if ((args[1].equalsIgnoreCase("adventure") || (args[1].equalsIgnoreCase("a")))) {
							gunGameMode = 0;
							sender.sendMessage(ChatColor.GREEN + "adventure");
						}
					}
					if (args[0].equalsIgnoreCase("gamemode") || args[0].equalsIgnoreCase("gm")) {
						if ((args[1].equalsIgnoreCase("creative") || (args[1].equalsIgnoreCase("c")))) {
							gunGameMode = 2;
							sender.sendMessage(ChatColor.GREEN + "creative");
						}
					}

				}
				if (commandLabel.equalsIgnoreCase("guns") && args.length > 0) {
					if ((sender instanceof Player)) {
						// Bare /guns diamond N sets the global speed; the individual form is
						// excluded here and handled below. A failed parse, including no N, resets
						// it to 2.0.
						if (args[0].equalsIgnoreCase("diamond") && (args.length < 2 || !args[1].equalsIgnoreCase("individual"))) {


							try {
								diamondSpeed = Double.parseDouble(args[1]);
								sender.sendMessage(ChatColor.AQUA + "" + diamondSpeed);

							} catch (Exception e) {
								diamondSpeed = 2.0;
								e.printStackTrace();
							}
						}
						// Same for wood, but a failed parse sets 2.0 rather than the starting 0.5.
						if (args[0].equalsIgnoreCase("wood") && (args.length < 2 || !args[1].matches("(?i)individual|lightning|snowball"))) {


							try {
								woodSpeed = Double.parseDouble(args[1]);
								sender.sendMessage(ChatColor.AQUA + "" + woodSpeed);

							} catch (Exception e) {
								woodSpeed = 2.0;
								e.printStackTrace();
							}
						}
					}
				}
				if (commandLabel.equalsIgnoreCase("guns") && args.length > 1) {
					if ((sender instanceof Player)) {
						// /guns diamond individual N stores N for the sender only; a bad or
						// missing N deletes the sender's entry so the global speed applies again.
						if (args[0].equalsIgnoreCase("diamond") && args[1].equalsIgnoreCase("individual")) {
							try {
								playerDiamondSpeed = Double.parseDouble(args[2]);
								sender.sendMessage(ChatColor.AQUA + "" + playerDiamondSpeed);
								playerDiamondSpeeds.put(player.getName(), playerDiamondSpeed);

							} catch (Exception e) {
								playerDiamondSpeeds.remove(player.getName());
								e.printStackTrace();
							}
						}
						if (args[0].equalsIgnoreCase("wood") && args[1].equalsIgnoreCase("individual")) {


							try {
								playerWoodSpeed = Double.parseDouble(args[2]);
								sender.sendMessage(ChatColor.AQUA + "" + playerWoodSpeed);
								playerWoodSpeeds.put(player.getName(), playerWoodSpeed);

							} catch (Exception e) {
								playerWoodSpeeds.remove(player.getName());
								e.printStackTrace();
							}
						}
						// Iron and stone sit inside the two-argument check, so /guns iron N works
						// but a bare /guns iron does nothing; a bad N sets iron to 1.4, while its
						// starting value is 1.2.
						if (args[0].equalsIgnoreCase("iron")) {


							try {
								ironSpeed = Double.parseDouble(args[1]);
								sender.sendMessage(ChatColor.AQUA + "" + ironSpeed);

							} catch (Exception e) {
								ironSpeed = 1.4;
							}
						}
						if (args[0].equalsIgnoreCase("stone")) {


							try {
								stoneSpeed = Double.parseDouble(args[1]);
								sender.sendMessage(ChatColor.AQUA + "" + stoneSpeed);

							} catch (Exception e) {
								stoneSpeed = 1.0;
							}
						}
					}
				}

				// Every command from an operator reports success, so the server never shows the
				// usage text to them.
				return true;

			}

		}
		return false;
	}

	public void fireWoodHoe(Player p) {
		Snowball s = null;
		// Snowball mode tags the shot "1o1"; speed is the sender's own multiplier when above zero,
		// else woodSpeed. Example: woodSpeed 0.5 halves the launch velocity, while a stored 3.0
		// triples it.
		if (woodAttack == 0) {
			s = p.launchProjectile(Snowball.class);
			s.setCustomName("1o1");
			s.setGravity(false);
			double speed = woodSpeed;
			if (playerWoodSpeeds.containsKey(p.getName()) && playerWoodSpeeds.get(p.getName()) > 0) {
				speed = playerWoodSpeeds.get(p.getName());
			}
			s.setVelocity(s.getVelocity().multiply(speed));
			snowballs.add(s);

		} else {
			// Lightning mode strikes the first non-air block within 200 blocks along the player's
			// sight line.
			Location l = p.getTargetBlock((Set<Material>) null, 200).getLocation().clone();
			l.getWorld().strikeLightning(l);
		}

	}

	public void fireThunder(Player p) {
		// Same target lookup and strike as the lightning mode of fireWoodHoe.
		Location l = p.getTargetBlock((Set<Material>) null, 200).getLocation().clone();
		l.getWorld().strikeLightning(l);
	}

	public void fireGoldHoe(Player p) {
		Fireball f = p.launchProjectile(Fireball.class);
		f.setGravity(false);
		// Multiplying by 1 keeps the launch velocity; the fireball has no speed setting.
		f.setVelocity(f.getVelocity().multiply(1));

		fireballs.add(f);

	}

	public void fireDiamondHoe(Player p) {
		Snowball s = p.launchProjectile(Snowball.class);
		s.setCustomName("Lol");
		s.setGravity(false);
		// Same speed choice as the wood hoe; also tells the shooter whether a personal speed was
		// used, printing the whole per-player map on success.
		double speed = diamondSpeed;
		if (playerDiamondSpeeds.containsKey(p.getName()) && playerDiamondSpeeds.get(p.getName()) > 0) {
			speed = playerDiamondSpeeds.get(p.getName());
			p.sendMessage("Succes Blaha " + playerDiamondSpeeds);
		} else {
			p.sendMessage("Fail");
		}
		s.setVelocity(s.getVelocity().multiply(speed));
		snowballs.add(s);

	}

	public void fireStoneHoe(Player p) {
		Snowball s = p.launchProjectile(Snowball.class);
		s.setCustomName("101");
		s.setGravity(false);
		// Stone and iron shots use only the global multiplier; no per-player value exists for
		// them.
		s.setVelocity(s.getVelocity().multiply(stoneSpeed));
		snowballs.add(s);

	}

	public void fireIronHoe(Player p) {
		Snowball s = p.launchProjectile(Snowball.class);
		s.setCustomName("404");
		s.setGravity(false);
		s.setVelocity(s.getVelocity().multiply(ironSpeed));
		snowballs.add(s);

	}
}

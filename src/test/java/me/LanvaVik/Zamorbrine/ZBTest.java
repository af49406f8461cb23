/*
 * Runs the Zamorbrine plug-in end to end through the console-line Server. Each test feeds lines
 * like "Steve /zamorbrine boom" to Server.run, then checks the players, blocks and world events
 * left behind. start builds a fresh Server before every test, so each test begins with an empty
 * world, op Steve at 0.5,64.0,0.5 and Alex at 3,64,3.
 */
package me.LanvaVik.Zamorbrine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.util.Arrays;

import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.Server;
import org.bukkit.block.Block;
import org.bukkit.command.Command;
import org.bukkit.entity.Player;
import org.bukkit.potion.PotionEffect;
import org.bukkit.potion.PotionEffectType;
import org.junit.Before;
import org.junit.Test;

public class ZBTest {
	static final String ON = "\2475Zamor\2475brine\247r", FW = "\2475Zamor\2475brine\247f\247r";
	Server server;
	Player steve, alex;

	@Before
	public void start() throws Exception {
		server = new Server("target/classes");
		// Naming a player in a line makes that player join at 0.5,64,0.5, so both exist before
		// getPlayer; only Steve is op.
		run("Steve op", "Alex move 3 64 3");
		steve = server.getPlayer("Steve");
		alex = server.getPlayer("Alex");
	}

	void run(String... lines) throws Exception {
		for (String line : lines) {
			server.run(line);
		}
	}

	Block block(double x, double y, double z) {
		return server.world.getBlockAt(new Location(server.world, x, y, z));
	}

	String last(Player player) {
		// Throws rather than failing an assertion when the player has had no message.
		return player.messages.get(player.messages.size() - 1);
	}

	void assertEffect(Player player, PotionEffectType type, int duration, int amplifier) {
		// A missing effect gives null here, so the next line throws instead of failing an
		// assertion.
		PotionEffect effect = player.effects.get(type);
		assertEquals(duration, effect.getDuration());
		assertEquals(amplifier, effect.getAmplifier());
	}

	void assertBlock(Material type, int data, double x, double y, double z) {
		assertEquals(type, block(x, y, z).getType());
		assertEquals(data, block(x, y, z).getData());
	}

	@Test
	public void modTurnsOnAndOff() throws Exception {
		run("Steve /zamorbrine");
		assertEquals(ON, steve.getDisplayName());
		for (PotionEffectType type : new PotionEffectType[] { PotionEffectType.FIRE_RESISTANCE, PotionEffectType.NIGHT_VISION, PotionEffectType.REGENERATION, PotionEffectType.SPEED, PotionEffectType.DAMAGE_RESISTANCE }) {
			assertEffect(steve, type, 100000, 1);
		}
		assertEquals(Material.MELON_BLOCK, steve.getInventory().helmet.getType());
		assertEquals("\2477Set Zamorbrine mod on", last(steve));
		// Firewalking and vanish are on when the mod goes off, so the checks show that going off
		// clears the name and every effect.
		run("Steve /zamorbrine fw", "Steve /zamorbrine v", "Steve /zamorbrine");
		assertEquals("Steve", steve.getDisplayName());
		assertTrue(steve.effects.isEmpty());
		assertEquals("\2477Set Zamorbrine mod off", last(steve));
	}

	@Test
	public void selfCommands() throws Exception {
		run("Steve /zamorbrine", "Steve /zamorbrine boom", "Steve /zamorbrine vanish");
		assertEquals(Arrays.asList("explosion at 0.5,64.0,0.5 power 0.0"), server.world.events);
		assertEffect(steve, PotionEffectType.INVISIBILITY, 100000, 1);
		run("Steve /zamorbrine v");
		assertFalse(steve.hasPotionEffect(PotionEffectType.INVISIBILITY));
		// The second v turns invisibility back on, so the check shows that a leaves Steve without
		// it.
		run("Steve /zamorbrine v", "Steve /zamorbrine a");
		assertFalse(steve.hasPotionEffect(PotionEffectType.INVISIBILITY));
		run("Steve /zamorbrine firewalking");
		assertEquals(FW, steve.getDisplayName());
		run("Steve /zamorbrine fw");
		assertEquals(ON, steve.getDisplayName());
	}

	@Test
	public void totem() throws Exception {
		run("Steve /zamorbrine", "Steve /zamorbrine v", "Steve /zamorbrine t");
		for (int corner = 0; corner < 4; corner++) {
			// Corners 0 to 3 give x,z of 1,1, 1,-1, -1,1 and -1,-1: the diagonal blocks at y 63,
			// below Steve's block 0,64,0.
			assertBlock(Material.SMOOTH_BRICK, 0, corner < 2 ? 1 : -1, 63, corner % 2 == 0 ? 1 : -1);
		}
		// Stair data 1, 3, 0 and 2 belong to the +x, +z, -x and -z neighbours of the centre.
		assertBlock(Material.SMOOTH_STAIRS, 1, 1, 64, 0);
		assertBlock(Material.SMOOTH_STAIRS, 3, 0, 64, 1);
		assertBlock(Material.SMOOTH_STAIRS, 0, -1, 64, 0);
		assertBlock(Material.SMOOTH_STAIRS, 2, 0, 64, -1);
		assertBlock(Material.SMOOTH_BRICK, 0, 0, 64, 0);
		assertBlock(Material.SMOOTH_BRICK, 3, 0, 65, 0);
		assertBlock(Material.STATIONARY_LAVA, 0, 0, 66, 0);
		assertEquals(block(0, 66, 0), steve.getLocation().getBlock());
		assertFalse(steve.hasPotionEffect(PotionEffectType.INVISIBILITY));
		assertEquals(Arrays.asList("lightning at 0.5,64.0,0.5"), server.world.events);
	}

	@Test
	public void commandsOnAnotherPlayer() throws Exception {
		run("Steve /zamorbrine", "Steve /zamorbrine do Alex");
		assertEffect(alex, PotionEffectType.BLINDNESS, 1000, 1);
		assertEffect(alex, PotionEffectType.CONFUSION, 1000, 5);
		assertEquals("\2477Dezoriented a player: Alex", last(steve));
		run("Steve /zamorbrine sc Alex");
		assertEquals(Arrays.asList("ENDERMAN spawned at 3.0,64.0,3.0"), server.world.events);
		assertEquals("\2477Scared player:Alex", last(steve));
		run("Steve /zamorbrine sm Alex");
		assertEquals(steve.getLocation().toString(), alex.getLocation().toString());
		run("Steve /zamorbrine b Alex");
		assertEquals(200, alex.fireTicks);
		assertEquals(Arrays.asList("\247cBuhaha", "\247cI summon you!", "\247cYou are burned!"), alex.messages);
	}

	@Test
	public void moving() throws Exception {
		run("Alex move 5 64 5");
		// Alex never turned the mod on, yet stone appears five blocks above the place he left;
		// Server.run moves him only after the event.
		assertBlock(Material.AIR, 0, 3, 64, 3);
		assertBlock(Material.STONE, 0, 3, 69, 3);
		run("Steve /zamorbrine", "Steve /zamorbrine fw", "Steve move 2 64 0");
		// With firewalking on, the block Steve leaves, 0,64,0, catches fire and again gets stone
		// at 0,69,0.
		assertBlock(Material.FIRE, 0, 0, 64, 0);
		assertBlock(Material.STONE, 0, 0, 69, 0);
	}

	@Test
	public void clicks() throws Exception {
		// Steve at 0.5,64,0.5 with pitch 90 looks straight down from eye height 65.62; 0,63,0 is
		// air, so this stone is the first block hit.
		block(0, 62, 0).setType(Material.STONE);
		run("Steve /zamorbrine", "Steve move 0.5 64 0.5 0 90", "Steve hold BLAZE_ROD", "Steve click");
		assertEquals("\2477<\2475Zamorbrine\2477>: Boom!!", last(alex));
		assertEquals(last(alex), last(steve));
		run("Steve hold FEATHER", "Steve click");
		// The strike at the target block uses its whole-number corner 0.0,62.0,0.0; Steve ends in
		// block 0,63,0, above the stone.
		assertEquals(Arrays.asList("lightning at 0.0,62.0,0.0", "lightning at 0.5,64.0,0.5"), server.world.events);
		assertEquals(block(0, 63, 0), steve.getLocation().getBlock());
		run("Steve hold GLASS_BOTTLE", "Steve click");
		assertTrue(steve.hasPotionEffect(PotionEffectType.INVISIBILITY));
		run("Steve click");
		assertFalse(steve.hasPotionEffect(PotionEffectType.INVISIBILITY));
		run("Steve /zamorbrine", "Steve click");
		assertFalse(steve.hasPotionEffect(PotionEffectType.INVISIBILITY));
	}

	@Test
	public void guards() throws Exception {
		// Alex is not op, so neither command changes a name, sends a message or gives an effect.
		run("Alex /zamorbrine", "Alex /zamorbrine do Steve");
		assertEquals("Alex", alex.getDisplayName());
		assertTrue(alex.messages.isEmpty() && steve.effects.isEmpty());
		run("Steve /zamorbrine boom", "Steve /zamorbrine do Alex");
		assertEquals(Arrays.asList("What??", "What??"), steve.messages);
		assertTrue(server.world.events.isEmpty() && alex.effects.isEmpty());
		run("Steve /zamorbrine", "Steve /zamorbrine a b c");
		assertEquals("Too many arguments!", last(steve));
		run("Steve /zamorbrine do Bob", "Steve /zamorbrine sm Bob", "Steve /zamorbrine b Bob", "Steve /zamorbrine sc Bob");
		assertEquals("Player not online: Bob", last(steve));
		StringBuilder console = new StringBuilder();
		// CommandSender has one method, so console::append makes a sender that is not a Player and
		// keeps what it is told.
		server.plugin.onCommand(console::append, new Command("zamorbrine"), "zamorbrine", new String[0]);
		assertEquals("This command can only be run by a player.", console.toString());
	}
}

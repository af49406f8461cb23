/*
 * Gives special effects to a player whose display name matches a fixed coloured name. Moving
 * replaces the block at their position, and interacting picks an action from the held item's
 * legacy numeric id: lightning, a short teleport or an invisibility toggle.
 */
package me.LanvaVik.Zamorbrine;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.Location;
import org.bukkit.World;
import org.bukkit.block.Block;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.event.player.PlayerMoveEvent;
import org.bukkit.potion.PotionEffect;
import org.bukkit.potion.PotionEffectType;

@SuppressWarnings("unused")
public class ZBListener implements Listener {
	
	public static ZB plugin;
	
	@EventHandler
	public void onPlayerMove(PlayerMoveEvent event) {
		Player player = event.getPlayer();
		// Only the name with the second suffix matches here, while the interact handler accepts
		// either suffix; the comparison ignores case.
		if (player.getDisplayName().equalsIgnoreCase("§5Zamor§5brine§f§r")) {
			// Leave a trail of fire (block id 51) where the player stands
			Location loc = event.getPlayer().getLocation();
			World w = loc.getWorld();
			// The block at the player's feet is replaced on every move event, including events
			// where the player only turns their head.
			Block b = w.getBlockAt(loc);
			b.setTypeId(51);
		}

	}
	
	@SuppressWarnings("deprecation")
	@EventHandler
	public void onPlayerInteract(PlayerInteractEvent event) {
		Player player = event.getPlayer();
		int itemID = player.getItemInHand().getType().getId();
		if (player.getDisplayName().equalsIgnoreCase("§5Zamor§5brine§r")  || player.getDisplayName().equalsIgnoreCase("§5Zamor§5brine§f§r")  ) {
			// Blaze rod: strike lightning at the targeted block
			if (itemID == 369) {
				// A null set means only air is looked through; if nothing is hit within 75 blocks,
				// the last block along the sight line is still struck.
				final Block block = player.getTargetBlock(null, 75);
				Location location = block.getLocation();
				World world = player.getWorld();
				world.strikeLightning(location);
				Bukkit.broadcastMessage(ChatColor.GRAY + "<" + ChatColor.DARK_PURPLE + "Zamorbrine" + ChatColor.GRAY + ">: Boom!!");	
			}
			// Feather: strike lightning at the player and teleport onto the targeted block
			else if(itemID == 288){
				final Block block = player.getTargetBlock(null, 5);
				Location location1 = player.getLocation();
				World world = player.getWorld();
				// Lightning hits the starting position before the teleport.
				world.strikeLightning(location1);
				Location location = block.getLocation();
				// Raising Y by one lands the player on top of the block, not inside it; a block at
				// y=64 gives y=65.
				location.setY(location.getY() + 1);
				player.teleport(location);
				player.sendMessage(ChatColor.GRAY + "Wooooosh!");
			}
			// Glass bottle: toggle invisibility
			else if(itemID == 374){
				if(player.hasPotionEffect(PotionEffectType.INVISIBILITY)){
					player.removePotionEffect(PotionEffectType.INVISIBILITY);
					player.sendMessage(ChatColor.GRAY + "Appeared!");
				} else {
					// 100000 ticks is about 83 minutes at 20 ticks per second; amplifier 1 is the
					// second level.
					player.addPotionEffect(new PotionEffect(PotionEffectType.INVISIBILITY, 100000, 1));
					player.sendMessage(ChatColor.GRAY + "Vanished!");
				}
			}
		}
	}
}

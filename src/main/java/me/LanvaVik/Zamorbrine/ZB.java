/*
 * A Bukkit plugin that gives a player with the zamorbrine.zb permission a toggled "Zamorbrine"
 * mode of long potion buffs and a melon helmet, plus subcommands that act on the world or on other
 * online players. The player's display name is the real mode flag: enabling sets one marked name,
 * firewalking switches to a second marked name, and every subcommand branch checks for either of
 * them. The ZB and FW maps are only written here, never read. Separately, every player movement
 * rewrites the block five above that player.
 */
package me.LanvaVik.Zamorbrine;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.logging.Logger;

import org.bukkit.ChatColor;
import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.World;
import org.bukkit.block.Block;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.EntityType;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerMoveEvent;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.PlayerInventory;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;
import org.bukkit.potion.PotionEffect;
import org.bukkit.potion.PotionEffectType;

public class ZB extends JavaPlugin implements Listener {
	
    public final Logger logger = Logger.getLogger("Minecraft");
    public static final ZB plugin = new ZB();
    public final ZBListener zbl = new ZBListener();
    /**
     * Only keys matter: the firewalking toggle puts the player in with a null value and removes
     * them.
     */
    public final HashMap<Player, ArrayList<Block>> FW = new HashMap<Player, ArrayList<Block>>();
    /**
     * Only keys matter: the mode toggle puts the player in with a null value and removes them.
     */
    public HashMap<Player, Boolean> ZB = new HashMap<Player, Boolean>();
    
	@Override
    public void onEnable(){ 
    	// Both this class and the listener are registered, so onPlayerMove below receives move
    	// events alongside whatever the listener handles.
    	PluginManager pe = getServer().getPluginManager();
    	pe.registerEvents(zbl, this);
    	pe.registerEvents(this, this);
    }
    
    @Override
    public void onDisable() {
    }
    
    /**
     * This fires for every player, in or out of the mode, on each movement event, so it runs very
     * often.
     */
    @EventHandler
	public void onPlayerMove(PlayerMoveEvent evt) {
		Location loc = evt.getPlayer().getLocation();
		World w = loc.getWorld();
		// The block five above the player's position is replaced. getLocation gives a copy, so
		// the player does not move.
		loc.setY((loc.getY() + 5));
		Block b = w.getBlockAt(loc);
		// Block id 1 is written through the numeric-id setter.
		b.setTypeId(1);
	}
    
	/**
	 * Every path returns true, so Bukkit never prints the command's usage text. A wrong command
	 * name or a missing permission ends silently.
	 */
	public boolean onCommand(CommandSender sender, Command cmd, String commandLabel, String[] args){
		if (!(sender instanceof Player)){
			sender.sendMessage("This command can only be run by a player.");
			return true;
		}
		Player player = (Player)sender;
		if (cmd.getName().equalsIgnoreCase("zamorbrine") && player.hasPermission("zamorbrine.zb")){
			if(args.length == 0){
				// The mode counts as on when the display name equals either marker string. The
				// second one carries the firewalking flag.
				if (player.getDisplayName().equalsIgnoreCase("\2475Zamor\2475brine\247r") || player.getDisplayName().equalsIgnoreCase("\2475Zamor\2475brine\247f\247r")){
					// Turning off removes all six effects the mode can give, including
					// invisibility from vanish, but the melon helmet is left on.
					ZB.remove(player);
					player.setDisplayName(player.getName());
					player.removePotionEffect(PotionEffectType.FIRE_RESISTANCE);
					player.removePotionEffect(PotionEffectType.NIGHT_VISION);
					player.removePotionEffect(PotionEffectType.REGENERATION);
					player.removePotionEffect(PotionEffectType.SPEED);
					player.removePotionEffect(PotionEffectType.DAMAGE_RESISTANCE);
					player.removePotionEffect(PotionEffectType.INVISIBILITY);
					player.sendMessage(ChatColor.GRAY + "Set Zamorbrine mod off");
				}else{
					ZB.put(player, null);
					player.setDisplayName("\2475Zamor\2475brine\247r");
					// A duration of 100000 ticks at 20 ticks per second is about 83 minutes.
					// Amplifier 1 is the second level of each effect.
					player.addPotionEffect(new PotionEffect(PotionEffectType.FIRE_RESISTANCE, 100000, 1));
					player.addPotionEffect(new PotionEffect(PotionEffectType.NIGHT_VISION, 100000, 1));
					player.addPotionEffect(new PotionEffect(PotionEffectType.REGENERATION, 100000, 1));
					player.addPotionEffect(new PotionEffect(PotionEffectType.SPEED, 100000, 1));
					player.addPotionEffect(new PotionEffect(PotionEffectType.DAMAGE_RESISTANCE, 100000, 1));
					ItemStack hat = new ItemStack(Material.MELON_BLOCK, 1);
					PlayerInventory pi = player.getInventory();
					pi.setHelmet(hat);
					player.sendMessage(ChatColor.GRAY + "Set Zamorbrine mod on");
				}	
			}//end of args.length = 0
			else if(args.length == 1){
				if(player.getDisplayName().equalsIgnoreCase("\2475Zamor\2475brine\247r") || player.getDisplayName().equalsIgnoreCase("\2475Zamor\2475brine\247f\247r")){
					// Unknown single arguments fall through every branch and do nothing.
					if(args[0].equalsIgnoreCase("boom")){
						float explosionPower = 0;
			           	player.getWorld().createExplosion(player.getLocation(), explosionPower);
					}else if(args[0].equalsIgnoreCase("vanish") || args[0].equalsIgnoreCase("v")){
						if (player.hasPotionEffect(PotionEffectType.INVISIBILITY)){
							player.removePotionEffect(PotionEffectType.INVISIBILITY);
							player.sendMessage(ChatColor.GRAY + "Appeared!");
						}else{
							player.addPotionEffect(new PotionEffect(PotionEffectType.INVISIBILITY, 100000, 1));
							player.sendMessage(ChatColor.GRAY + "Vanished!");
						}
					}else if(args[0].equalsIgnoreCase("appear") || args[0].equalsIgnoreCase("a")){
						player.removePotionEffect(PotionEffectType.INVISIBILITY);
					}else if(args[0].equalsIgnoreCase("firewalking") || args[0].equalsIgnoreCase("fw")){
						// Firewalking toggles between the two marker names, so mode stays on
						// either way.
						if(player.getDisplayName().equalsIgnoreCase("\2475Zamor\2475brine\247f\247r")){
							FW.remove(player);
							player.setDisplayName("\2475Zamor\2475brine\247r");
							player.sendMessage(ChatColor.GRAY + "Set firewalking off");
						}else{
							FW.put(player, null);
							player.setDisplayName("\2475Zamor\2475brine\247f\247r");
							player.sendMessage(ChatColor.GRAY + "Set firewalking on");
						}
					}else if(args[0].equalsIgnoreCase("totem")|| args[0].equalsIgnoreCase("t")){
						if (!(sender instanceof Player)){
							sender.sendMessage("This command can only be run by a player.");
						}else{
							player.sendMessage(ChatColor.GRAY + "Is making a totem!");
							Location playerL = player.getLocation();
							World world = player.getWorld();
							// Four blocks are placed diagonally one block below the player.
							// Coordinates keep the player's fractional position, and getBlock
							// takes the containing block, so x = 10.7 maps to block 11 for x+1.
							Location totemMP1P1 = new Location(world, (playerL.getX()+1), (playerL.getY()-1), playerL.getZ()+1);
							Location totemMP1M1 = new Location(world, (playerL.getX()+1), (playerL.getY()-1), playerL.getZ()-1);
							Location totemMM1P1 = new Location(world, (playerL.getX()-1), (playerL.getY()-1), playerL.getZ()+1);
							Location totemMM1M1 = new Location(world, (playerL.getX()-1), (playerL.getY()-1), playerL.getZ()-1);
							
							Location totemP1P0 = new Location(world, (playerL.getX()+1), (playerL.getY()), playerL.getZ());
							Location totemP0P1 = new Location(world, (playerL.getX()), (playerL.getY()), playerL.getZ()+1);
							Location totemM1M0 = new Location(world, (playerL.getX()-1), (playerL.getY()), playerL.getZ());
							Location totemM0M1 = new Location(world, (playerL.getX()), (playerL.getY()), playerL.getZ()-1);
							
							Location totem = new Location(world, (playerL.getX()), (playerL.getY()), playerL.getZ());
							Location totem1 = new Location(world, (playerL.getX()), (playerL.getY()+1), playerL.getZ());
							Location totem2 = new Location(world, (playerL.getX()), (playerL.getY()+2), playerL.getZ());		
							
							totemMP1P1.getBlock().setType(Material.SMOOTH_BRICK);
							totemMP1M1.getBlock().setType(Material.SMOOTH_BRICK);
							totemMM1P1.getBlock().setType(Material.SMOOTH_BRICK);
							totemMM1M1.getBlock().setType(Material.SMOOTH_BRICK);
							
							
							// Stairs go on the four sides at the player's level, each with its own
							// data value. The -X stair gets no setData call.
							totemP1P0.getBlock().setType(Material.SMOOTH_STAIRS);
							totemP1P0.getBlock().setData((byte)1);
							totemP0P1.getBlock().setType(Material.SMOOTH_STAIRS);
							totemP0P1.getBlock().setData((byte)3);
							totemM1M0.getBlock().setType(Material.SMOOTH_STAIRS);
							totemM0M1.getBlock().setType(Material.SMOOTH_STAIRS);
							totemM0M1.getBlock().setData((byte)2);
							
							// The centre column is brick at feet and head height, with lava two
							// blocks up. The player is then teleported into the lava cell.
							totem.getBlock().setType(Material.SMOOTH_BRICK);
							totem1.getBlock().setType(Material.SMOOTH_BRICK);
							totem1.getBlock().setData((byte)3);
							totem2.getBlock().setType(Material.STATIONARY_LAVA);
							player.teleport(totem2);
							player.removePotionEffect(PotionEffectType.INVISIBILITY);
							// Lightning strikes the player's original feet position, which is now
							// the brick base.
							world.strikeLightning(totem);
						}
					}
				}else{
					player.sendMessage("What??");
				}
			}//end of args.length = 1
			else if(args.length == 2){
				if(player.getDisplayName().equalsIgnoreCase("\2475Zamor\2475brine\247r") || player.getDisplayName().equalsIgnoreCase("\2475Zamor\2475brine\247f\247r")){
					if(args[0].equalsIgnoreCase("disorient") || args[0].equalsIgnoreCase("do")){
						// Each two-argument action first resolves the named player, and reports
						// and stops if that player is not online.
						Player targetPlayer = player.getServer().getPlayer(args[1]);
						if (targetPlayer == null){
							player.sendMessage("Player not online: " + args[1]);
							return true;
						}
						targetPlayer.sendMessage(ChatColor.RED + "Buhaha");
						// At 20 ticks per second, 1000 ticks is 50 seconds. Nausea uses amplifier
						// 5 and blindness uses 1.
						targetPlayer.addPotionEffect(new PotionEffect(PotionEffectType.BLINDNESS, 1000, 1));
						targetPlayer.addPotionEffect(new PotionEffect(PotionEffectType.CONFUSION, 1000, 5));
						player.sendMessage(ChatColor.GRAY + "Dezoriented a player: " + args[1]);
					}else if(args[0].equalsIgnoreCase("summon") || args[0].equalsIgnoreCase("sm")){
						Player targetPlayer = player.getServer().getPlayer(args[1]);
						if (targetPlayer == null){
							player.sendMessage("Player not online: " + args[1]);
							return true;
						}
						Location location = player.getLocation();
						targetPlayer.sendMessage(ChatColor.RED + "I summon you!");
						player.sendMessage(ChatColor.GRAY + "Summon a player: " + args[1]);
						// The target lands at the caller's position captured before the messages
						// are sent.
						targetPlayer.teleport(location);					
					}else if(args[0].equalsIgnoreCase("burn") || args[0].equalsIgnoreCase("b")){
						Player targetPlayer = player.getServer().getPlayer(args[1]);
						if (targetPlayer == null){
							player.sendMessage("Player not online: " + args[1]);
							return true;
						}
						targetPlayer.sendMessage(ChatColor.RED + "You are burned!");
						// At 20 ticks per second, 200 fire ticks is 10 seconds of burning.
						targetPlayer.setFireTicks(200);
						player.sendMessage(ChatColor.GRAY + "Burned a player: " + args[1]);					
					}else if(args[0].equalsIgnoreCase("scare") || args[0].equalsIgnoreCase("sc")){
						Player targetPlayer = player.getServer().getPlayer(args[1]);
						if (targetPlayer == null){
							player.sendMessage("Player not online: " + args[1]);
							return true;
						}
						Location location = targetPlayer.getLocation();
						// An enderman is spawned at the target's current position.
						targetPlayer.getWorld().spawnCreature(location, EntityType.ENDERMAN);
						player.sendMessage(ChatColor.GRAY + "Scared player:" + args[1]);				
					}
	
				}else{
					player.sendMessage("What??");
				}
			}//end of args.length = 2
			else if(args.length > 2){
				// Argument counts above two only get this message. Counts from zero to two are
				// handled above.
				player.sendMessage("Too many arguments!");
			}
		}
			
		return true;
	}
    
}

// Stand-in for the Bukkit API: a player online, who keeps its state and prints each change.
package org.bukkit.entity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;

import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.Server;
import org.bukkit.World;
import org.bukkit.block.Block;
import org.bukkit.command.CommandSender;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.PlayerInventory;
import org.bukkit.potion.PotionEffect;
import org.bukkit.potion.PotionEffectType;

public class Player implements CommandSender {
	public final List<String> messages = new ArrayList<String>();
	public final Map<PotionEffectType, PotionEffect> effects = new HashMap<PotionEffectType, PotionEffect>();
	public boolean op;
	public int fireTicks;
	public Location location;
	public ItemStack itemInHand = new ItemStack(Material.AIR, 1);
	private final Server server;
	private final String name;
	private String displayName;
	private final PlayerInventory inventory;

	public Player(Server server, String name, Location location) {
		this.server = server;
		this.name = name;
		this.location = location;
		displayName = name;
		inventory = new PlayerInventory(name);
	}

	private void print(String change) {
		System.out.println(name + " " + change);
	}

	public String getName() {
		return name;
	}

	public String getDisplayName() {
		return displayName;
	}

	public void setDisplayName(String displayName) {
		this.displayName = displayName;
		print("display name set to " + displayName);
	}

	/**
	 * Ignores the permission: op means every permission here, unlike Bukkit, which checks each by
	 * name and default.
	 */
	public boolean hasPermission(String permission) {
		return op;
	}

	public void sendMessage(String message) {
		messages.add(message);
		print("receives: " + message);
	}

	/**
	 * Unlike in Bukkit, effects and fire ticks here never count down or expire.
	 */
	public void addPotionEffect(PotionEffect effect) {
		effects.put(effect.getType(), effect);
		print("gets " + effect.getType() + " amplifier " + effect.getAmplifier() + " for " + effect.getDuration() + " ticks");
	}

	public void removePotionEffect(PotionEffectType type) {
		if (effects.remove(type) != null) {
			print("loses " + type);
		}
	}

	public boolean hasPotionEffect(PotionEffectType type) {
		return effects.containsKey(type);
	}

	public PlayerInventory getInventory() {
		return inventory;
	}

	public Location getLocation() {
		return new Location(location.getWorld(), location.getX(), location.getY(), location.getZ(), location.yaw, location.pitch);
	}

	public World getWorld() {
		return location.getWorld();
	}

	public Server getServer() {
		return server;
	}

	public void teleport(Location location) {
		this.location = location;
		print("teleported to " + location);
	}

	public void setFireTicks(int fireTicks) {
		this.fireTicks = fireTicks;
		print("fire ticks set to " + fireTicks);
	}

	public ItemStack getItemInHand() {
		return itemInHand;
	}

	public Block getTargetBlock(HashSet<Byte> transparent, int maxDistance) {
		double yaw = Math.toRadians(location.yaw), pitch = Math.toRadians(location.pitch);
		Block block = null;
		// Samples every tenth of a block from a fixed 1.62 eye height, unlike Bukkit's block
		// iterator; with no hit, gives the last sample.
		for (int i = 0; i <= maxDistance * 10; i++) {
			double d = i / 10.0;
			block = getWorld().getBlockAt(new Location(getWorld(), location.getX() - Math.sin(yaw) * Math.cos(pitch) * d, location.getY() + 1.62 - Math.sin(pitch) * d, location.getZ() + Math.cos(yaw) * Math.cos(pitch) * d));
			int id = block.getType().getId();
			if (transparent == null ? id != 0 : !transparent.contains((byte) id)) {
				return block;
			}
		}
		return block;
	}
}

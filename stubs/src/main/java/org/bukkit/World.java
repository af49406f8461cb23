// Stand-in for the Bukkit API: one world of blocks, air until set, with a record of what happened in it.
package org.bukkit;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.bukkit.block.Block;
import org.bukkit.entity.EntityType;

public class World {
	public final List<String> events = new ArrayList<String>();
	private final Map<String, Block> blocks = new HashMap<String, Block>();

	public Block getBlockAt(Location location) {
		int x = (int) Math.floor(location.getX()), y = (int) Math.floor(location.getY()), z = (int) Math.floor(location.getZ());
		String key = x + "," + y + "," + z;
		Block block = blocks.get(key);
		if (block == null) {
			block = new Block(this, x, y, z);
			blocks.put(key, block);
		}
		return block;
	}

	public void createExplosion(Location location, float power) {
		record("explosion at " + location + " power " + power);
	}

	public void strikeLightning(Location location) {
		record("lightning at " + location);
	}

	public void spawnCreature(Location location, EntityType type) {
		record(type + " spawned at " + location);
	}

	/**
	 * Unlike Bukkit, explosion, lightning and spawn only keep and print a line, and return
	 * nothing.
	 */
	private void record(String event) {
		events.add(event);
		System.out.println(event);
	}
}

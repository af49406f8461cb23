// Stand-in for the Bukkit API: one block of a world, with its type and data.
package org.bukkit.block;

import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.World;

public class Block {
	private final World world;
	private final int x, y, z;
	private Material type = Material.AIR;
	private byte data;

	public Block(World world, int x, int y, int z) {
		this.world = world;
		this.x = x;
		this.y = y;
		this.z = z;
	}

	/**
	 * An unknown id changes nothing, and unlike Bukkit no boolean is returned.
	 */
	public void setTypeId(int id) {
		for (Material material : Material.values()) {
			if (material.getId() == id) {
				setType(material);
			}
		}
	}

	public void setType(Material type) {
		this.type = type;
		data = 0;
		System.out.println("block " + x + "," + y + "," + z + " set to " + type);
	}

	public void setData(byte data) {
		this.data = data;
		System.out.println("block " + x + "," + y + "," + z + " data set to " + data);
	}

	public Material getType() {
		return type;
	}

	public byte getData() {
		return data;
	}

	public Location getLocation() {
		return new Location(world, x, y, z);
	}
}

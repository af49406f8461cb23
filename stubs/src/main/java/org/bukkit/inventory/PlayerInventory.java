// Stand-in for the Bukkit API: what a player wears.
package org.bukkit.inventory;

public class PlayerInventory {
	private final String owner;
	public ItemStack helmet;

	public PlayerInventory(String owner) {
		this.owner = owner;
	}

	public void setHelmet(ItemStack helmet) {
		this.helmet = helmet;
		System.out.println(owner + " helmet set to " + helmet.getType());
	}
}

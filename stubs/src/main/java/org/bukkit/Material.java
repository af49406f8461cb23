// Stand-in for the Bukkit API: the materials the plug-in names, with their numeric ids.
package org.bukkit;

public enum Material {
	AIR(0), STONE(1), STATIONARY_LAVA(11), FIRE(51), SMOOTH_BRICK(98), MELON_BLOCK(103), SMOOTH_STAIRS(109), FEATHER(288), BLAZE_ROD(369), GLASS_BOTTLE(374);

	private final int id;

	Material(int id) {
		this.id = id;
	}

	public int getId() {
		return id;
	}
}

// Stand-in for the Bukkit API: chat colours as Minecraft's colour codes.
package org.bukkit;

public enum ChatColor {
	GRAY('7'), RED('c'), DARK_PURPLE('5');

	private final char code;

	ChatColor(char code) {
		this.code = code;
	}

	@Override
	public String toString() {
		return "\u00a7" + code;
	}
}

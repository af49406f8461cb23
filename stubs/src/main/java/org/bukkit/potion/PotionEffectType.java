// Stand-in for the Bukkit API: the potion effects the plug-in gives.
package org.bukkit.potion;

public enum PotionEffectType {
	FIRE_RESISTANCE, NIGHT_VISION, REGENERATION, SPEED, DAMAGE_RESISTANCE, INVISIBILITY, BLINDNESS, CONFUSION
}

// Stand-in for Bukkit's ChatColor: the colours JrMod uses, as Minecraft's § codes.
package org.bukkit;

public enum ChatColor {
	RED, AQUA, GOLD;

	@Override
	public String toString(){
		return "\u00a7" + "cb6".charAt(ordinal());
	}
}

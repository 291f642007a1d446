// Stand-in for Bukkit's ChatColor: the colours SimpleFlight uses, as § codes.
package org.bukkit;

import java.util.regex.Pattern;

public enum ChatColor {
	GOLD('6'), AQUA('b'), YELLOW('e'), RED('c');

	private final char code;

	ChatColor(char code) {
		this.code = code;
	}

	public String toString() {
		return "\u00a7" + code;
	}

	public static String translateAlternateColorCodes(char altColorChar, String textToTranslate) {
		// Unlike Bukkit, which lowercases the code letter after the marker, this keeps its case.
		return textToTranslate.replaceAll(Pattern.quote(String.valueOf(altColorChar)) + "(?=[0-9A-FK-ORa-fk-or])", "\u00a7");
	}
}

// Stand-in for the Bukkit API.
package org.bukkit;

public final class ChatColor {
    public static final char COLOR_CHAR = '\u00a7';

    public static String translateAlternateColorCodes(char altColorChar, String text) {
        return text.replaceAll("\\Q" + altColorChar + "\\E(?=[0-9a-fk-orA-FK-OR])", "" + COLOR_CHAR);
    }

    /**
     * A null input throws here, whereas Bukkit returns null.
     */
    public static String stripColor(String input) {
        return input.replaceAll(COLOR_CHAR + "[0-9a-fk-orA-FK-OR]", "");
    }
}

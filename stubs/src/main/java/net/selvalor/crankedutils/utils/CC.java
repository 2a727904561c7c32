// Stand-in for the maker's utility library.
package net.selvalor.crankedutils.utils;

import org.bukkit.ChatColor;

public class CC {
    public static final String Red = ChatColor.COLOR_CHAR + "c";
    public static final String Gray = ChatColor.COLOR_CHAR + "7";
    public static final String Bold = ChatColor.COLOR_CHAR + "l";
    public static final String RedB = Red + Bold;

    public static String translate(String text) {
        return ChatColor.translateAlternateColorCodes('&', text);
    }
}

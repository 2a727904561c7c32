// Stand-in for the Bukkit API.
package org.bukkit;

/**
 * Only nine of Bukkit's many materials exist here.
 */
public enum Material {
    AIR, ARROW, BOOK, CHEST, COAL, DIAMOND, EMERALD, STAINED_GLASS_PANE, TRIPWIRE_HOOK
}

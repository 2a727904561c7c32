// Stand-in for the Bukkit API.
package org.bukkit;

import java.io.File;

import org.bukkit.entity.Player;
import org.bukkit.event.inventory.InventoryType;
import org.bukkit.inventory.*;
import org.bukkit.plugin.PluginManager;

import standin.StandInInventory;

public final class Bukkit {
    private static Server server;

    public static void setServer(Server server) { Bukkit.server = server; }
    public static Server getServer() { return server; }
    /**
     * This stub always returns this fixed string, where Bukkit reports the running server's
     * version.
     */
    public static String getBukkitVersion() { return "1.16.5-R0.1-SNAPSHOT"; }
    public static PluginManager getPluginManager() { return server.getPluginManager(); }
    public static World getWorld(String name) { return server.getWorld(name); }
    public static File getWorldContainer() { return server.getWorldContainer(); }
    public static Player getPlayer(String name) { return server.getPlayer(name); }

    public static Inventory createInventory(InventoryHolder owner, int size, String title) {
        return new StandInInventory(owner, InventoryType.CHEST, size, title);
    }
}

// Stand-in for the Bukkit API.
package org.bukkit;

import java.io.File;

import org.bukkit.entity.Player;
import org.bukkit.plugin.PluginManager;

public interface Server {
    PluginManager getPluginManager();
    World getWorld(String name);
    File getWorldContainer();
    Player getPlayer(String name);
}

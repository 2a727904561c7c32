// Stand-in for the Bukkit API: a plug-in's main class, with its config.yml.
package org.bukkit.plugin.java;

import java.io.*;

import org.bukkit.Server;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.plugin.Plugin;

public abstract class JavaPlugin implements Plugin {
    private static JavaPlugin loaded;
    private Server server;
    private String name;
    private File configFile;
    private FileConfiguration config;

    // Called by the server that loads the plug-in, before onEnable.
    public final void init(Server server, String name, File dataFolder) {
        this.server = server;
        this.name = name;
        this.configFile = new File(dataFolder, "config.yml");
        loaded = this;
    }

    // The loaded plug-in, when its class loader loaded the class.
    public static JavaPlugin getProvidingPlugin(Class<?> clazz) {
        // Only the last plug-in passed to init is known here, and a NullPointerException results
        // before any init. Bukkit instead finds the plug-in through the class's own plug-in class
        // loader.
        if (loaded.getClass().getClassLoader() != clazz.getClassLoader()) {
            throw new IllegalArgumentException(clazz + " is not provided by a plugin");
        }
        return loaded;
    }

    public void onEnable() { }
    public void onDisable() { }
    @Override public String getName() { return name; }
    @Override public Server getServer() { return server; }

    public FileConfiguration getConfig() {
        if (config == null) {
            reloadConfig();
        }
        return config;
    }

    public void reloadConfig() {
        config = new FileConfiguration();
        try {
            config.load(configFile);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    public void saveConfig() {
        try {
            getConfig().save(configFile);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }
}

/*
 * Bukkit plugin entry point that keeps a static reference to itself, which CrankedCrateKeysAPI and
 * registerListener use to reach the config and plugin manager. onEnable sets that reference first,
 * because registerListener needs it. It then registers the two listeners, initialises
 * CrateDataManager and caches the config. Last, it sets up the command framework with a
 * CrateKeyType converter and registers the admin command. onDisable lets CrateDataManager finish
 * before clearing the reference, after which getInstance returns null.
 */
package net.selvalor.cratekeys;

import me.mattstudios.mf.base.CommandManager;
import me.mattstudios.mf.base.components.TypeResult;

import net.selvalor.cratekeys.commands.CommandAdminCrate;
import net.selvalor.cratekeys.enums.CrateKeyType;
import net.selvalor.cratekeys.listeners.CrateKeyInventoryListener;
import net.selvalor.cratekeys.listeners.CrateLogicListener;
import net.selvalor.cratekeys.managers.CrateDataManager;

import org.bukkit.Bukkit;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.event.Listener;
import org.bukkit.plugin.java.JavaPlugin;

public class CrankedCrateKeysPlugin extends JavaPlugin {

    public static CrankedCrateKeysPlugin instance;
    public static FileConfiguration config;
    private CommandManager commandManager;

    @Override
    public void onEnable() {
        instance = this;

        this.registerListeners();

        CrateDataManager.init();

        config = getConfig();

        this.commandManager = new CommandManager(this, true); // Creating the Command Manager Instance
        this.registerCommandParameters(); // Registering Command Parameters
        this.commandManager.register(new CommandAdminCrate());
    }

    @Override
    public void onDisable() {
        CrateDataManager.onDisable();

        instance = null;
    }

    private void registerListeners() {
        registerListener(new CrateLogicListener());
        registerListener(new CrateKeyInventoryListener());
    }

    public static void registerListener(Listener listener) {
        Bukkit.getPluginManager().registerEvents(listener, instance);
    }

    public static CrankedCrateKeysPlugin getInstance() {
        return instance;
    }

    private void registerCommandParameters() {
        this.commandManager.getParameterHandler().register(CrateKeyType.class, argument -> {
            // Upper-cases the argument first, so "abyss_key" resolves to ABYSS_KEY; a name that
            // matches no constant makes valueOf throw IllegalArgumentException.
            CrateKeyType crateType = CrateKeyType.valueOf(String.valueOf(argument).toUpperCase());
            return new TypeResult(crateType, argument);
        });
    }

    public CommandManager getCommandManager() {
        return commandManager;
    }

}

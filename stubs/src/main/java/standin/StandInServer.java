// Stand-in for the Minecraft server: it runs the plug-in from a console (see the README).
package standin;

import java.io.*;
import java.lang.reflect.Method;
import java.net.*;
import java.util.*;

import org.bukkit.*;
import org.bukkit.block.*;
import org.bukkit.command.*;
import org.bukkit.event.*;
import org.bukkit.event.block.*;
import org.bukkit.event.inventory.*;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.inventory.ItemStack;
import org.bukkit.plugin.*;
import org.bukkit.plugin.java.JavaPlugin;
import org.yaml.snakeyaml.Yaml;

public class StandInServer implements Server, PluginManager {
    private final File root;
    private final World world = new World("world");
    private final Map<String, StandInPlayer> players = new HashMap<>();
    private final SimpleCommandMap commandMap = new SimpleCommandMap();
    private final List<Object[]> handlers = new ArrayList<>();
    private JavaPlugin plugin;
    private final ConsoleCommandSender console = new ConsoleCommandSender() {
        public void sendMessage(String message) { System.out.println(ChatColor.stripColor(message)); }
        public boolean isOp() { return true; }
        public boolean hasPermission(String name) { return true; }
    };

    public StandInServer(File root) {
        this.root = root;
        Bukkit.setServer(this);
    }

    // Arguments: the plug-in jar; the working directory is the server's folder.
    public static void main(String[] args) throws Exception {
        StandInServer server = new StandInServer(new File("."));
        server.load(new File(args[0]));
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
        for (String line = in.readLine(); line != null && !line.trim().equals("stop"); line = in.readLine()) {
            server.handle(line.trim());
        }
        server.stop();
    }

    // Loads and enables the plug-in of a jar or classes folder.
    public void load(File file) throws Exception {
        ClassLoader loader = new URLClassLoader(new URL[] {file.toURI().toURL()}, getClass().getClassLoader());
        Map<String, String> description = new Yaml().load(loader.getResourceAsStream("plugin.yml"));
        plugin = (JavaPlugin) loader.loadClass(description.get("main")).newInstance();
        plugin.init(this, description.get("name"), new File(root, "plugins/" + description.get("name")));
        plugin.onEnable();
        System.out.println("Enabled " + description.get("name") + " " + description.get("version"));
    }

    public void stop() {
        plugin.onDisable();
    }

    // One console line: "op NAME", "@NAME ACTION" or a command.
    public void handle(String line) {
        String[] words = line.split(" ", 2);
        if (line.startsWith("@")) {
            try {
                act(join(words[0].substring(1)), words[1]);
            } catch (RuntimeException e) {
                System.out.println("Could not run " + line + ": " + e);
            }
        } else if (words[0].equals("op")) {
            join(words[1]).op = true;
        } else if (!line.isEmpty()) {
            command(console, line);
        }
    }

    private void command(CommandSender sender, String line) {
        try {
            if (!commandMap.dispatch(sender, line)) {
                sender.sendMessage("Unknown command");
            }
        } catch (RuntimeException e) {
            sender.sendMessage("An internal error occurred while attempting to perform this command");
            e.printStackTrace();
        }
    }

    // The server does its own part of an action only when no listener cancelled the event.
    private void act(StandInPlayer player, String action) {
        String[] words = action.split(" ");
        Block block = words.length == 4 && !action.startsWith("/") ? world.getBlockAt(Integer.parseInt(words[1]), Integer.parseInt(words[2]), Integer.parseInt(words[3])) : null;
        ItemStack hand = player.getItemInHand();
        if (action.startsWith("/")) {
            command(player, action.substring(1));
        } else if (words[0].equals("hold")) {
            player.heldSlot = Integer.parseInt(words[1]);
        } else if (words[0].equals("sneak")) {
            player.sneaking = !player.sneaking;
        } else if (words[0].equals("place") && hand.getType() != Material.AIR) {
            Material before = block.getType();
            block.setType(hand.getType());
            if (call(new BlockPlaceEvent(block, hand))) {
                block.setType(before);
            } else {
                hand.setAmount(hand.getAmount() - 1);
                player.setItemInHand(hand.getAmount() > 0 ? hand : null);
                System.out.println(player.getName() + " placed " + block.getType() + " at " + block);
            }
        } else if (words[0].equals("break") && !call(new BlockBreakEvent(block))) {
            System.out.println(player.getName() + " broke " + block.getType() + " at " + block);
            block.setType(Material.AIR);
        } else if (words[0].equals("left")) {
            call(new PlayerInteractEvent(player, Action.LEFT_CLICK_BLOCK, block));
        } else if (words[0].equals("right") && !call(new PlayerInteractEvent(player, Action.RIGHT_CLICK_BLOCK, block)) && block.getState() != null) {
            player.openInventory(block.getState().getInventory());
        } else if (words[0].equals("click")) {
            // Unless cancelled, the clicked item of the open menu goes to the player.
            int slot = Integer.parseInt(words[1]);
            ItemStack item = player.openView.getTopInventory().getItem(slot);
            if (!call(new InventoryClickEvent(player.openView, slot, InventoryAction.MOVE_TO_OTHER_INVENTORY)) && item != null) {
                player.openView.getTopInventory().setItem(slot, null);
                player.getInventory().addItem(item);
            }
        } else if (words[0].equals("inv")) {
            System.out.println(player.getName() + " holds slot " + player.heldSlot + " of " + player.getInventory());
            if (player.openView != null) {
                System.out.println(player.getName() + " sees " + player.openView.getTopInventory());
            }
        }
    }

    private boolean call(Event event) {
        callEvent(event);
        return event.isCancelled();
    }

    @Override
    public void registerEvents(Listener listener, Plugin plugin) {
        for (Method method : listener.getClass().getMethods()) {
            if (method.isAnnotationPresent(EventHandler.class)) {
                // Unlike Bukkit, handlers keep registration order instead of EventPriority order,
                // and ignoreCancelled is not honoured. So every public handler method whose
                // parameter type fits runs on each event, cancelled or not.
                handlers.add(new Object[] {listener, method});
            }
        }
    }

    public void callEvent(Event event) {
        for (Object[] handler : new ArrayList<>(handlers)) {
            Method method = (Method) handler[1];
            try {
                if (method.getParameterTypes()[0].isInstance(event)) {
                    method.invoke(handler[0], event);
                }
            } catch (ReflectiveOperationException e) {
                e.printStackTrace();
            }
        }
    }

    // The player of that name, who joins at first use.
    public StandInPlayer join(String name) {
        return players.computeIfAbsent(name.toLowerCase(), key -> new StandInPlayer(name, world));
    }

    // Matt-framework finds the command map by reflection, as on a real server.
    public SimpleCommandMap getCommandMap() { return commandMap; }
    /**
     * Matches the exact name, ignoring case, over everyone who has joined. Bukkit's getPlayer also
     * accepts the start of an online player's name.
     */
    @Override public StandInPlayer getPlayer(String name) { return players.get(name.toLowerCase()); }
    @Override public PluginManager getPluginManager() { return this; }
    @Override public World getWorld(String name) { return world.getName().equals(name) ? world : null; }
    @Override public File getWorldContainer() { return root; }
}

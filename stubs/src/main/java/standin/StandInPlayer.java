// Stand-in server's player: prints each message as "[name] text" and keeps what it was sent.
package standin;

import java.util.*;

import org.bukkit.*;
import org.bukkit.entity.Player;
import org.bukkit.event.inventory.InventoryType;
import org.bukkit.inventory.*;

public class StandInPlayer implements Player {
    private final String name;
    private final World world;
    private final Inventory inventory = new StandInInventory(this, InventoryType.PLAYER, 36, "inventory");
    public final List<String> messages = new ArrayList<>();
    public final List<Sound> sounds = new ArrayList<>();
    public boolean op;
    public boolean sneaking;
    public int heldSlot;
    public InventoryView openView;

    public StandInPlayer(String name, World world) {
        this.name = name;
        this.world = world;
    }

    public String getName() { return name; }
    @Override public boolean isOp() { return op; }
    /**
     * Every permission follows op status alone in this stub. Bukkit also weighs permission
     * attachments and each permission's default, which can grant it to players who are not op.
     */
    @Override public boolean hasPermission(String permission) { return op; }
    @Override public UUID getUniqueId() { return UUID.nameUUIDFromBytes(name.getBytes()); }
    /**
     * A fixed spot in this stub, x 0, y 64, z 0, not where the player stands.
     */
    @Override public Location getLocation() { return new Location(world, 0, 64, 0); }
    @Override public boolean isSleeping() { return false; }
    @Override public boolean isSneaking() { return sneaking; }
    @Override public Inventory getInventory() { return inventory; }
    @Override public void setItemInHand(ItemStack item) { inventory.setItem(heldSlot, item); }

    // This server keeps no copy of the inventory on a client, so there is nothing to send.
    @Override public void updateInventory() { }

    @Override
    public void sendMessage(String message) {
        messages.add(message);
        System.out.println("[" + name + "] " + ChatColor.stripColor(message));
    }

    @Override
    public ItemStack getItemInHand() {
        ItemStack item = inventory.getItem(heldSlot);
        return item == null ? new ItemStack(Material.AIR) : item;
    }

    @Override
    public InventoryView openInventory(Inventory top) {
        top.getViewers().add(this);
        return openView = new InventoryView(top, this);
    }

    @Override
    public void playSound(Location location, Sound sound, float volume, float pitch) {
        sounds.add(sound);
        System.out.println(name + " hears " + sound);
    }
}

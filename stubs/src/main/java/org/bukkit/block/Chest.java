// Stand-in for the Bukkit API: a chest, empty each time it opens, as nothing here fills it.
package org.bukkit.block;

import org.bukkit.*;
import org.bukkit.inventory.*;

public class Chest implements InventoryHolder {
    private final Block block;

    Chest(Block block) { this.block = block; }
    public Location getLocation() { return block.getLocation(); }
    @Override public Inventory getInventory() { return Bukkit.createInventory(this, 27, "Chest"); }
}

// Stand-in for the Bukkit API.
package org.bukkit.entity;

import java.util.UUID;

import org.bukkit.Location;
import org.bukkit.command.CommandSender;
import org.bukkit.inventory.*;

public interface HumanEntity extends CommandSender, InventoryHolder {
    UUID getUniqueId();
    Location getLocation();
    boolean isSleeping();
    ItemStack getItemInHand();
    void setItemInHand(ItemStack item);
    InventoryView openInventory(Inventory inventory);
}

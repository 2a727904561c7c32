// Stand-in for the maker's utility library.
package net.selvalor.crankedutils.utils;

import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;

public class PlayerUtils {
    // Drops what does not fit; this server has no item pick-up to protect the drop from.
    public static void giveOrDropProtectedItem(Player player, ItemStack item, int seconds) {
        for (ItemStack rest : player.getInventory().addItem(item).values()) {
            player.getLocation().getWorld().dropItem(player.getLocation(), rest);
        }
    }
}

// Stand-in for the maker's loot-filter plug-in; no player here has set a filter, so all is kept.
package net.selvalor.lootfilter;

import net.selvalor.loottable.struct.LootTableType;
import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;

public class LootFilterAPI {
    public static void giveLootTableItem(Player player, LootTableType type, ItemStack item) {
        player.getInventory().addItem(item);
    }
}

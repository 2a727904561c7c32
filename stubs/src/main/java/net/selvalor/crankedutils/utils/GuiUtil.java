// Stand-in for the maker's utility library.
package net.selvalor.crankedutils.utils;

import net.selvalor.crankedutils.utils.items.ItemBuilder;
import org.bukkit.Material;
import org.bukkit.inventory.ItemStack;

public class GuiUtil {
    public static ItemStack createFillerItem() {
        return new ItemBuilder(Material.STAINED_GLASS_PANE).setName(" ").build();
    }

    public static ItemStack createPreviousItem() {
        return new ItemBuilder(Material.ARROW).setName(CC.Red + "Previous Page").build();
    }

    public static ItemStack createNextItem() {
        return new ItemBuilder(Material.ARROW).setName(CC.Red + "Next Page").build();
    }
}

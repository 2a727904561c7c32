// Stand-in for NBT-API: the NBT tags of a copy of an item; getItem() gives that copy as changed.
package de.tr7zw.nbtapi;

import org.bukkit.inventory.ItemStack;
import standin.StandInMeta;

public class NBTItem extends NBTCompound {
    private final ItemStack item;
    private final StandInMeta meta;

    public NBTItem(ItemStack item) {
        super(null);
        this.item = item.clone();
        this.meta = (StandInMeta) this.item.getItemMeta();
        this.tags = meta.getTags();
    }

    public ItemStack getItem() {
        item.setItemMeta(meta);
        return item;
    }
}

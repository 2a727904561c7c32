// Stand-in for the maker's utility library.
package net.selvalor.crankedutils.utils.items;

import java.util.*;

import org.bukkit.Material;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;

import standin.StandInMeta;

public class ItemBuilder {
    private final ItemStack item;
    private final ItemMeta meta;

    public ItemBuilder(Material material) {
        this(new ItemStack(material));
    }

    public ItemBuilder(ItemStack item) {
        this.item = item;
        this.meta = item.getItemMeta();
    }

    public ItemBuilder setName(String name) {
        meta.setDisplayName(name);
        return this;
    }

    public ItemBuilder addLoreLine(String line) {
        List<String> lore = meta.getLore() == null ? new ArrayList<>() : meta.getLore();
        lore.add(line);
        meta.setLore(lore);
        return this;
    }

    // An empty "ench" tag makes the item glow.
    public ItemBuilder setGlowing() {
        ((StandInMeta) meta).getTags().put("ench", new HashMap<String, Object>());
        return this;
    }

    public ItemStack build() {
        item.setItemMeta(meta);
        return item;
    }
}

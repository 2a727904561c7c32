/*
 * Creates the chest item used to place a crate of a given type and reads that type back. It uses
 * the same "cosmicData" compound as crate keys, but the key "crate_place_type", so a crate key and
 * a placement item never read as each other.
 */
package net.selvalor.cratekeys.items;

import de.tr7zw.nbtapi.NBTCompound;
import de.tr7zw.nbtapi.NBTItem;

import net.selvalor.crankedutils.utils.CC;
import net.selvalor.crankedutils.utils.items.ItemBuilder;
import net.selvalor.cratekeys.enums.CrateKeyType;

import org.bukkit.Material;
import org.bukkit.inventory.ItemStack;

public class CratePlacementItem {

    public CratePlacementItem() {}

    /**
     * Returns null for a null type. Otherwise it returns a chest named after the type with the
     * placement tag set; unlike a key, this item gets no glow.
     */
    public static ItemStack getItem(CrateKeyType crateKeyType) {
        if(crateKeyType == null) {
            return null;
        }

        ItemBuilder item = new ItemBuilder(Material.CHEST);
        item.setName(crateKeyType.getPrefixedName() + " Crate");
        item.addLoreLine(CC.Gray + "Right-Click to place crate.");

        ItemStack itemStack = item.build();

        NBTItem nbtItem = new NBTItem(itemStack);

        NBTCompound compound = nbtItem.getOrCreateCompound("cosmicData");

        compound.setString("crate_place_type", crateKeyType.name());
        return nbtItem.getItem();
    }

    /**
     * This mirrors CrateKeyItem.getCrateType: it returns null for null, air or a missing tag, and
     * valueOf throws on an unknown stored name.
     */
    public static CrateKeyType getCrateType(ItemStack itemStack) {
        if(itemStack == null || itemStack.getType() == Material.AIR) {
            return null;
        }

        NBTItem nbtItem = new NBTItem(itemStack);

        if(!nbtItem.hasKey("cosmicData")) {
            return null;
        }

        NBTCompound nbtCompound = nbtItem.getOrCreateCompound("cosmicData");

        if(!nbtCompound.hasKey("crate_place_type")) {
            return null;
        }

        return CrateKeyType.valueOf(nbtCompound.getString("crate_place_type"));
    }
}

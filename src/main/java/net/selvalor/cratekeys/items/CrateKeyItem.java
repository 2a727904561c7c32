/*
 * Creates crate key items and reads their crate type back. The type is stored as the enum name
 * under a "crate_type" string inside the "cosmicData" NBT compound, so getCrateType can recover it
 * from any item that getItem produced.
 */
package net.selvalor.cratekeys.items;

import de.tr7zw.nbtapi.NBTCompound;
import de.tr7zw.nbtapi.NBTItem;

import net.selvalor.crankedutils.utils.CC;
import net.selvalor.crankedutils.utils.items.ItemBuilder;
import net.selvalor.cratekeys.enums.CrateKeyType;

import org.bukkit.Material;
import org.bukkit.inventory.ItemStack;

public class CrateKeyItem {

    public CrateKeyItem() {}

    /**
     * Returns null for a null type. Otherwise it builds a glowing tripwire hook whose name and
     * lore come from the type's prefix and name.
     */
    public static ItemStack getItem(CrateKeyType crateKeyType) {
        if(crateKeyType == null) {
            return null;
        }

        ItemBuilder item = new ItemBuilder(Material.TRIPWIRE_HOOK);
        item.setName(crateKeyType.getPrefixedName());
        item.addLoreLine(CC.translate("&7Right-Click on a " + crateKeyType.getPrefix() + crateKeyType.getName() + " &7Crate to open."));
        item.addLoreLine("");
        item.addLoreLine(CC.translate(crateKeyType.getPrefix() + CC.Bold + "(!) " + crateKeyType.getPrefix() + "Type &f/warp crates " + crateKeyType.getPrefix() + " to open this crate key."));

        ItemStack itemStack = item.build();

        NBTItem nbtItem = new NBTItem(itemStack);

        NBTCompound compound = nbtItem.getOrCreateCompound("cosmicData");

        compound.setString("crate_type", crateKeyType.name());

        // Only types whose enum name contains "MUTATED" also get a "tintColor" entry.
        if(crateKeyType.name().contains("MUTATED")) {
            compound.setString("tintColor", "-10237440");
        }

        // The glow is applied after the NBT edits, through a second builder wrapped around the
        // tagged item.
        return new ItemBuilder(nbtItem.getItem()).setGlowing().build();
    }

    /**
     * Returns null for null or air, or when either NBT key is missing. A stored name that is not a
     * CrateKeyType constant makes valueOf throw.
     */
    public static CrateKeyType getCrateType(ItemStack itemStack) {
        if(itemStack == null || itemStack.getType() == Material.AIR) {
            return null;
        }

        NBTItem nbtItem = new NBTItem(itemStack);

        // hasKey is checked first so that reading a plain item does not create an empty compound
        // on it.
        if(!nbtItem.hasKey("cosmicData")) {
            return null;
        }

        NBTCompound nbtCompound = nbtItem.getOrCreateCompound("cosmicData");

        if(!nbtCompound.hasKey("crate_type")) {
            return null;
        }

        return CrateKeyType.valueOf(nbtCompound.getString("crate_type"));
    }
}

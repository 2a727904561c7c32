/*
 * Keeps crate placements in the plugin config under the "crates" string list, one entry per crate.
 * Each entry is the key type name, a colon, then a location from toStringLocation, for example
 * "ABYSS_KEY:world 10.0 64.0 -5.0 0.0 0.0". addCrate, removeCrate and deleteCrates edit that list
 * and then save and reload the config. getCrates parses the list back into CrateData through
 * fromStringLocation, while findCrate searches the list held by CrateDataManager. The other
 * helpers hand out keys and loot and recognise key items by their NBT.
 */
package net.selvalor.cratekeys;

import com.google.common.collect.Lists;

import de.tr7zw.nbtapi.NBTCompound;
import de.tr7zw.nbtapi.NBTItem;

import java.util.List;
import java.util.Map;

import net.selvalor.crankedutils.utils.PlayerUtils;
import net.selvalor.crankedutils.utils.items.ItemUtils;
import net.selvalor.cratekeys.data.CrateData;
import net.selvalor.cratekeys.enums.CrateKeyType;
import net.selvalor.cratekeys.items.CrateKeyItem;
import net.selvalor.cratekeys.managers.CrateDataManager;
import net.selvalor.lootfilter.LootFilterAPI;
import net.selvalor.loottable.LootTableAPI;
import net.selvalor.loottable.struct.LootTableType;

import org.bukkit.Bukkit;
import org.bukkit.Location;
import org.bukkit.World;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;

public class CrankedCrateKeysAPI {

    /**
     * Appends without checking for an existing entry, so adding the same location twice stores two
     * entries and getCrates returns both.
     */
    public static void addCrate(CrateKeyType type, Location location) {
        FileConfiguration file = CrankedCrateKeysPlugin.getInstance().getConfig();
        List<String> crates = file.contains("crates") ? file.getStringList("crates") : Lists.newArrayList();

        crates.add(type.name() + ":" + toStringLocation(location));

        file.set("crates", crates);

        CrankedCrateKeysPlugin.getInstance().saveConfig();
        CrankedCrateKeysPlugin.getInstance().reloadConfig();
    }

    /**
     * Gives one key item per pass, so an amount of 3 gives three items; zero or a negative amount
     * gives nothing.
     */
    public static void givePlayerKeys(Player player, CrateKeyType type, int amount) {
        while (true) {
            if (amount <= 0) {
                break;
            }

            PlayerUtils.giveOrDropProtectedItem(player, CrateKeyItem.getItem(type), 60);
            amount--;
        }
    }

    public static void giveCrateKeyLoot(Player player, LootTableType type) {
        // Draws a random item from the loot table of this type and passes it, with the type, to
        // LootFilterAPI.
        LootFilterAPI.giveLootTableItem(player, type, LootTableAPI.getRandomLootItem(type));
    }

    public static Double getTotalPercentageOfItems(Map<ItemStack, Double> items) {
        double totalPercentage = 0;
        for (Map.Entry<ItemStack, Double> entry : items.entrySet()) {
            totalPercentage += entry.getValue().doubleValue();
        }

        return totalPercentage;
    }

    /**
     * An item counts as a key only when its NBT has a "cosmicData" compound holding a "crate_type"
     * key; air, null or a missing compound give false.
     */
    public static boolean isCrateKey(ItemStack item) {
        if (ItemUtils.isAirOrNull(item)) {
            return false;
        }

        NBTItem wrapper = new NBTItem(item);
        if (!wrapper.hasKey("cosmicData")) {
            return false;
        }

        NBTCompound tag = wrapper.getCompound("cosmicData");
        if (tag == null) {
            return false;
        }

        return tag.hasKey("crate_type");
    }

    public static void removeCrate(Location location) {
        FileConfiguration file = CrankedCrateKeysPlugin.getInstance().getConfig();

        String loc = toStringLocation(location);

        List<String> crates = file.contains("crates") ? file.getStringList("crates") : Lists.newArrayList();
        for (int i = 0; i < crates.size(); i++) {
            // Compares only the location part after the colon, so every entry at that location is
            // removed whatever its type.
            if (crates.get(i).split(":")[1].equals(loc)) {
                // Stepping i back after the removal keeps the loop from skipping the entry that
                // shifts into slot i.
                crates.remove(i--);
                CrankedCrateKeysPlugin.getInstance().getConfig().set("crates", crates);

                CrankedCrateKeysPlugin.getInstance().saveConfig();
                CrankedCrateKeysPlugin.getInstance().reloadConfig();
            }
        }
    }

    public static void clearCrates() {
        CrateDataManager.clearCrates();
    }

    public static void deleteCrates() {
        FileConfiguration file = CrankedCrateKeysPlugin.getInstance().getConfig();

        // Setting the path to null removes it, so getCrates then returns an empty list.
        file.set("crates", null);
        CrankedCrateKeysPlugin.getInstance().saveConfig();
        CrankedCrateKeysPlugin.getInstance().reloadConfig();
    }

    public static List<CrateData> getCrates() {
        List<CrateData> crates = Lists.newArrayList();

        FileConfiguration file = CrankedCrateKeysPlugin.getInstance().getConfig();

        List<String> list = file.contains("crates") ? file.getStringList("crates") : Lists.newArrayList();
        for (String data : list) {
            String[] split = data.split(":");

            crates.add(new CrateData(CrateKeyType.valueOf(split[0]), fromStringLocation(split[1])));
        }

        return crates;
    }

    /**
     * Matches x, y and z exactly and the world by name, ignoring yaw and pitch; returns null when
     * nothing matches.
     */
    public static CrateData findCrate(Location location) {
        List<CrateData> crates = CrateDataManager.getCrates();

        for (CrateData data : crates) {
            if (data.getLocation().getX() == location.getX() && data.getLocation().getY() == location.getY() && data.getLocation().getZ() == location.getZ() &&
                   data.getLocation().getWorld().getName().equals(location.getWorld().getName())) {
                return data;
            }
        }

        return null;
    }

    public static String toStringLocation(Location location) {
        double x = location.getX();
        double y = location.getY();
        double z = location.getZ();
        float yaw = location.getYaw();
        float pitch = location.getPitch();
        String world = location.getWorld().getName();

        return world + " " + x + " " + y + " " + z + " " + yaw + " " + pitch;
    }

    /**
     * Reads the six space-separated fields in toStringLocation's order; yaw and pitch are set
     * afterwards because the four-argument constructor leaves them at zero.
     */
    public static Location fromStringLocation(String location) {
        String[] list = location.split(" ");
        World world = Bukkit.getWorld(list[0]);

        double x = Double.parseDouble(list[1]);
        double y = Double.parseDouble(list[2]);
        double z = Double.parseDouble(list[3]);

        float yaw = Float.parseFloat(list[4]);
        float pitch = Float.parseFloat(list[5]);

        Location l = new Location(world, x, y, z);

        l.setPitch(pitch);
        l.setYaw(yaw);

        return l;
    }

}

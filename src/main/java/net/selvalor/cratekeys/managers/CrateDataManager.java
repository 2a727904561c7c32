/*
 * Keeps the in-memory list of placed crates and writes it back to CrankedCrateKeysAPI storage on
 * shutdown. init must run before any other method because it sets the static list, which stays
 * null until then. The other methods add to, remove from or clear that same list.
 */
package net.selvalor.cratekeys.managers;

import java.util.List;

import net.selvalor.cratekeys.CrankedCrateKeysAPI;
import net.selvalor.cratekeys.data.CrateData;
import net.selvalor.cratekeys.enums.CrateKeyType;

import org.bukkit.Location;
import org.bukkit.Material;

public class CrateDataManager {

    private static List<CrateData> crates;

    public CrateDataManager() {}

    public static void init() {
        crates = CrankedCrateKeysAPI.getCrates();
    }

    /**
     * Crates whose block is no longer a chest are dropped first, then the stored crates are
     * deleted and every crate left is written back.
     */
    public static void onDisable() {
        // The loop runs from the last index downward, so removing index i never shifts the lower
        // indices that are still to be checked.
        for(int i = crates.size()-1; i >= 0; i--) {
            CrateData crateData = crates.get(i);
            if(crateData.getLocation().getBlock().getType() != Material.CHEST) {
                crates.remove(i);
            }
        }

        CrankedCrateKeysAPI.deleteCrates();

        crates.forEach(cd -> CrankedCrateKeysAPI.addCrate(cd.getCrateType(), cd.getLocation()));
    }

    public static void clearCrates() {
        crates.clear();
    }

    public static void newInstance(CrateKeyType crateKeyType, Location location) {
        CrateData crateData = new CrateData(crateKeyType, location);

        crates.add(crateData);
    }

    /**
     * Matches with equals and removes only the first match. It does nothing if no match is found.
     */
    public static void removeInstance(CrateData crateData) {
        for(int i = 0; i < crates.size(); i++) {
            CrateData cd = crates.get(i);
            if(cd.equals(crateData)) {
                crates.remove(i);
                return;
            }
        }
    }

    /**
     * Returns the live list itself, so changes made by the caller affect what onDisable saves.
     */
    public static List<CrateData> getCrates() {
        return crates;
    }
}

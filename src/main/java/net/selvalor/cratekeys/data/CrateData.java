package net.selvalor.cratekeys.data;

import net.selvalor.cratekeys.enums.CrateKeyType;

import org.bukkit.Location;

/**
 * Pairs a crate type with its location. The Location is stored as passed, so later changes to that
 * object show here.
 */
public class CrateData {

    private final CrateKeyType crate;
    private final Location location;

    public CrateData(CrateKeyType crate, Location location) {
        this.crate = crate;

        this.location = location;
    }

    public CrateKeyType getCrateType() {
        return crate;
    }

    public Location getLocation() {
        return location;
    }

}

/*
 * Holds one placed crate: its key type and its Location, both fixed at construction, with the
 * Location stored and returned exactly as passed in.
 */
package net.selvalor.cratekeys.data;

import net.selvalor.cratekeys.enums.CrateKeyType;

import org.bukkit.Location;

public class CrateData {

    private final CrateKeyType crateType;
    private final Location location;

    public CrateData(CrateKeyType crateType, Location location) {
        this.crateType = crateType;

        this.location = location;
    }

    public CrateKeyType getCrateType() {
        return crateType;
    }

    public Location getLocation() {
        return location;
    }

}

// Stand-in for the Bukkit API.
package org.bukkit.block;

import org.bukkit.*;

public class Block {
    private final World world;
    private final int x, y, z;
    private Material type = Material.AIR;

    public Block(World world, int x, int y, int z) {
        this.world = world;
        this.x = x;
        this.y = y;
        this.z = z;
    }

    public Material getType() { return type; }
    public void setType(Material type) { this.type = type; }
    public Location getLocation() { return new Location(world, x, y, z); }
    @Override public String toString() { return x + " " + y + " " + z; }

    // Only a chest has a state here.
    public Chest getState() {
        // Bukkit gives every block a state and never returns null.
        return type == Material.CHEST ? new Chest(this) : null;
    }
}

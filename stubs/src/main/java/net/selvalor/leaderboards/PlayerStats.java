// Stand-in for the maker's leaderboards plug-in: one player's stats.
package net.selvalor.leaderboards;

public class PlayerStats {
    private int crateKeysOpened;

    public void addCrateKeysOpened(int amount) { crateKeysOpened += amount; }
    public int getCrateKeysOpened() { return crateKeysOpened; }
}

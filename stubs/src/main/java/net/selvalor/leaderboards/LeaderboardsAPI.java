// Stand-in for the maker's leaderboards plug-in; the stats last while the server runs.
package net.selvalor.leaderboards;

import java.util.*;

public class LeaderboardsAPI {
    private static final Map<UUID, PlayerStats> STATS = new HashMap<>();

    public static PlayerStats getPlayerStats(UUID player) {
        return STATS.computeIfAbsent(player, id -> new PlayerStats());
    }
}

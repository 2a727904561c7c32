// Stand-in for the maker's loot-table plug-in: one loot table a crate type.
package net.selvalor.loottable.struct;

public enum LootTableType {
    ABYSS_KEY, MYTHIC_KEY, SEASON_KEY
}

// Stand-in for the maker's loot-table plug-in: the tables are in plugins/LootTables/tables.yml.
package net.selvalor.loottable;

import java.io.*;
import java.util.*;

import net.selvalor.loottable.struct.LootTableType;
import org.bukkit.*;
import org.bukkit.inventory.ItemStack;
import org.yaml.snakeyaml.Yaml;

public class LootTableAPI {
    private static final Random RANDOM = new Random();

    public static List<ItemStack> getAllLootFromLootTable(LootTableType type) {
        List<ItemStack> loot = new ArrayList<>();
        try (Reader reader = new FileReader(new File(Bukkit.getWorldContainer(), "plugins/LootTables/tables.yml"))) {
            for (String item : new Yaml().<Map<String, List<String>>>load(reader).get(type.name())) {
                String[] words = item.split(" ");
                loot.add(new ItemStack(Material.valueOf(words[0]), Integer.parseInt(words[1])));
            }
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        return loot;
    }

    public static ItemStack getRandomLootItem(LootTableType type) {
        List<ItemStack> loot = getAllLootFromLootTable(type);
        return loot.get(RANDOM.nextInt(loot.size()));
    }
}

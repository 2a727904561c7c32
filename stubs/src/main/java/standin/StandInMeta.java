// Stand-in server's item meta; its NBT tags hold the persistent data container's values too.
package standin;

import java.util.*;

import org.bukkit.NamespacedKey;
import org.bukkit.inventory.meta.ItemMeta;
import org.bukkit.persistence.*;

public class StandInMeta implements ItemMeta, PersistentDataContainer {
    private String name;
    private List<String> lore;
    private Map<String, Object> tags = new HashMap<>();

    // A tag's value is a string or a nested compound.
    public Map<String, Object> getTags() { return tags; }
    @Override public void setDisplayName(String name) { this.name = name; }
    @Override public List<String> getLore() { return lore == null ? null : new ArrayList<>(lore); }
    @Override public void setLore(List<String> lore) { this.lore = lore == null ? null : new ArrayList<>(lore); }
    @Override public PersistentDataContainer getPersistentDataContainer() { return this; }
    @Override public <T, Z> void set(NamespacedKey key, PersistentDataType<T, Z> type, Z value) { tags.put(key.toString(), value); }
    /**
     * The type argument is ignored here, and a value stored as another type comes back through an
     * unchecked cast. Bukkit's container rejects such a mismatch with an IllegalArgumentException.
     */
    @Override public <T, Z> Z get(NamespacedKey key, PersistentDataType<T, Z> type) { return (Z) tags.get(key.toString()); }
    @Override public boolean equals(Object other) { return other instanceof StandInMeta && fields().equals(((StandInMeta) other).fields()); }
    @Override public int hashCode() { return fields().hashCode(); }
    @Override public String toString() { return name == null ? "" : name; }

    private List<Object> fields() {
        return Arrays.asList(name, lore, tags);
    }

    @Override
    public StandInMeta clone() {
        StandInMeta copy = new StandInMeta();
        copy.name = name;
        copy.setLore(lore);
        copy.tags = copy(tags);
        return copy;
    }

    private static Map<String, Object> copy(Map<String, Object> tags) {
        Map<String, Object> copy = new HashMap<>();
        tags.forEach((key, value) -> copy.put(key, value instanceof Map ? copy((Map<String, Object>) value) : value));
        return copy;
    }
}

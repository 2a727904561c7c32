// Stand-in for NBT-API: one compound of an item's NBT tags.
package de.tr7zw.nbtapi;

import java.util.*;

public class NBTCompound {
    protected Map<String, Object> tags;

    NBTCompound(Map<String, Object> tags) { this.tags = tags; }
    public boolean hasKey(String key) { return tags.containsKey(key); }
    public String getString(String key) { return tags.get(key) instanceof String ? (String) tags.get(key) : ""; }
    public void setString(String key, String value) { tags.put(key, value); }

    public NBTCompound getCompound(String name) {
        return tags.get(name) instanceof Map ? new NBTCompound((Map<String, Object>) tags.get(name)) : null;
    }

    public NBTCompound getOrCreateCompound(String name) {
        if (!(tags.get(name) instanceof Map)) {
            tags.put(name, new HashMap<String, Object>());
        }
        return getCompound(name);
    }
}

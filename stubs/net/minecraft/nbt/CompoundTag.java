// Stand-in for Minecraft.
package net.minecraft.nbt;

import java.util.LinkedHashMap;
import java.util.Map;

public class CompoundTag {
    private final Map<String, Object> tags = new LinkedHashMap<>();

    public boolean m_128441_(String key) {
        return tags.containsKey(key);
    }

    // Tag types: 3 int, 8 string, 10 compound.
    public boolean m_128425_(String key, int type) {
        Object value = tags.get(key);
        // Type 99, which Minecraft matches to any number, matches nothing here.
        return value != null && type == (value instanceof Integer ? 3 : value instanceof String ? 8 : 10);
    }

    public int m_128451_(String key) {
        // Only int tags are read; Minecraft's getInt converts any numeric tag.
        return tags.get(key) instanceof Integer value ? value : 0;
    }

    public String getString(String key) {
        return tags.get(key) instanceof String value ? value : "";
    }

    public CompoundTag m_128469_(String key) {
        return tags.get(key) instanceof CompoundTag value ? value : new CompoundTag();
    }

    public void m_128405_(String key, int value) {
        tags.put(key, value);
    }

    public void m_128359_(String key, String value) {
        tags.put(key, value);
    }

    public void m_128365_(String key, CompoundTag value) {
        tags.put(key, value);
    }

    public CompoundTag m_6426_() {
        CompoundTag copy = new CompoundTag();
        tags.forEach((key, value) -> copy.tags.put(key, value instanceof CompoundTag tag ? tag.m_6426_() : value));
        return copy;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof CompoundTag tag && tags.equals(tag.tags);
    }

    @Override
    public int hashCode() {
        return tags.hashCode();
    }
}

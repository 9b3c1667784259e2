// Stand-in for Minecraft 1.20.1: CompoundTag, NBT values by key with real storage and deep copy.
package net.minecraft.nbt;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

public class CompoundTag implements Tag {
    private final Map<String, Object> values = new LinkedHashMap<>();

    private <T> T get(String key, Class<T> type, T fallback) {
        Object value = values.get(key);
        return type.isInstance(value) ? type.cast(value) : fallback;
    }

    public void m_128405_(String key, int value) { // putInt
        values.put(key, value);
    }

    public void m_128356_(String key, long value) { // putLong
        values.put(key, value);
    }

    public void m_128347_(String key, double value) { // putDouble
        values.put(key, value);
    }

    public void m_128379_(String key, boolean value) { // putBoolean
        values.put(key, (byte) (value ? 1 : 0));
    }

    public void m_128359_(String key, String value) { // putString
        values.put(key, StringTag.m_129297_(value));
    }

    public Tag m_128365_(String key, Tag value) { // put
        Object previous = values.put(key, value);
        return previous instanceof Tag tag ? tag : null;
    }

    public Tag m_128423_(String key) { // get
        Object value = values.get(key);
        return value instanceof Tag tag ? tag : null;
    }

    public Set<String> m_128431_() { // getAllKeys
        return values.keySet();
    }

    public boolean m_128441_(String key) { // contains
        return values.containsKey(key);
    }

    public int m_128451_(String key) { // getInt
        Object value = values.get(key);
        return value instanceof Number n ? n.intValue() : 0;
    }

    public long m_128454_(String key) { // getLong
        Object value = values.get(key);
        return value instanceof Number n ? n.longValue() : 0L;
    }

    public double m_128459_(String key) { // getDouble
        Object value = values.get(key);
        return value instanceof Number n ? n.doubleValue() : 0.0;
    }

    public String m_128461_(String key) { // getString
        return get(key, StringTag.class, StringTag.m_129297_("")).value();
    }

    public boolean m_128471_(String key) { // getBoolean
        Object value = values.get(key);
        return value instanceof Number n && n.byteValue() != 0;
    }

    public void m_128473_(String key) { // remove
        values.remove(key);
    }

    @Override
    public CompoundTag m_6426_() { // copy
        CompoundTag copy = new CompoundTag();
        values.forEach((key, value) -> copy.values.put(key, value instanceof Tag tag ? tag.m_6426_() : value));
        return copy;
    }

    @Override
    public String toString() {
        return values.toString();
    }
}

// Stand-in for Minecraft 1.20.1: CompoundTag, NBT values by key with real storage and deep copy.
package net.minecraft.nbt;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;
import java.util.StringJoiner;
import java.util.TreeMap;

public class CompoundTag implements Tag {
    /**
     * Keeps insertion order, so keys iterate in put order; the real class uses a HashMap with no
     * set order.
     */
    private final Map<String, Tag> tags = new LinkedHashMap<>();

    private Number number(String key) {
        return tags.get(key) instanceof NumericTag numeric ? numeric.value() : 0;
    }

    public void m_128405_(String key, int value) { // putInt
        tags.put(key, new NumericTag(value));
    }

    public void m_128356_(String key, long value) { // putLong
        tags.put(key, new NumericTag(value));
    }

    public void m_128347_(String key, double value) { // putDouble
        tags.put(key, new NumericTag(value));
    }

    public void m_128379_(String key, boolean value) { // putBoolean
        tags.put(key, new NumericTag((byte) (value ? 1 : 0)));
    }

    public void m_128359_(String key, String value) { // putString
        tags.put(key, StringTag.m_129297_(value));
    }

    public Tag m_128365_(String key, Tag value) { // put
        return tags.put(key, value);
    }

    public Tag m_128423_(String key) { // get
        return tags.get(key);
    }

    public Set<String> m_128431_() { // getAllKeys
        return tags.keySet();
    }

    public boolean m_128441_(String key) { // contains
        return tags.containsKey(key);
    }

    public int m_128451_(String key) { // getInt
        return number(key).intValue();
    }

    public long m_128454_(String key) { // getLong
        return number(key).longValue();
    }

    public double m_128459_(String key) { // getDouble
        return number(key).doubleValue();
    }

    public String m_128461_(String key) { // getString
        return tags.get(key) instanceof StringTag string ? string.value() : "";
    }

    public boolean m_128471_(String key) { // getBoolean
        return number(key).byteValue() != 0;
    }

    public void m_128473_(String key) { // remove
        tags.remove(key);
    }

    @Override
    public CompoundTag m_6426_() { // copy
        CompoundTag copy = new CompoundTag();
        tags.forEach((key, tag) -> copy.tags.put(key, tag.m_6426_()));
        return copy;
    }

    /** SNBT, as vanilla's StringTagVisitor: keys sorted, quoted only where they need it. */
    @Override
    public String toString() {
        StringJoiner snbt = new StringJoiner(",", "{", "}");
        new TreeMap<>(tags).forEach((key, tag) -> snbt.add((key.matches("[A-Za-z0-9._+-]+") ? key : StringTag.quoteAndEscape(key)) + ":" + tag));
        return snbt.toString();
    }
}

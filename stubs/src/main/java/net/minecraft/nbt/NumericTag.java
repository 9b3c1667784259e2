// Stand-in for Minecraft 1.20.1: NumericTag, an NBT number (int, long, double or byte, kept as its own type).
package net.minecraft.nbt;

public record NumericTag(Number value) implements Tag {

    @Override
    public Tag m_6426_() { // copy
        return this;
    }

    /** SNBT: the number with its type's suffix. */
    @Override
    public String toString() {
        return value + (value instanceof Byte ? "b" : value instanceof Long ? "L" : value instanceof Double ? "d" : "");
    }
}

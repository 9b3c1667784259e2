// Stand-in for Minecraft 1.20.1: StringTag, an NBT string.
package net.minecraft.nbt;

public record StringTag(String value) implements Tag {
    public static StringTag m_129297_(String value) { // valueOf
        return new StringTag(value);
    }

    public String getAsString() {
        return value;
    }

    @Override
    public Tag m_6426_() { // copy
        return this;
    }
}

// Stand-in for Minecraft 1.20.1: ListTag, a list of NBT values.
package net.minecraft.nbt;

import java.util.ArrayList;
import java.util.stream.Collectors;

/**
 * Accepts mixed tag types, unlike the real ListTag, which throws on another element type.
 */
public class ListTag extends ArrayList<Tag> implements Tag {
    @Override
    public ListTag m_6426_() { // copy
        ListTag copy = new ListTag();
        for (Tag tag : this) copy.add(tag.m_6426_());
        return copy;
    }

    /** SNBT: the values in brackets, comma-separated. */
    @Override
    public String toString() {
        return stream().map(String::valueOf).collect(Collectors.joining(",", "[", "]"));
    }
}

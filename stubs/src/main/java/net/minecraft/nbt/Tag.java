// Stand-in for Minecraft 1.20.1: Tag, a value of NBT data.
package net.minecraft.nbt;

public interface Tag {
    Tag m_6426_(); // copy
}

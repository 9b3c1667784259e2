// Stand-in for Minecraft 1.20.1: TagKey, only the members the mod calls.
package net.minecraft.tags;



public class TagKey<T> {
}

// Stand-in for Minecraft 1.20.1: Registry, only the members the mod calls.
package net.minecraft.core;

public interface Registry<T> {
}

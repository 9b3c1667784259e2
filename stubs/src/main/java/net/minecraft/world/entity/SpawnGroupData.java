// Stand-in for Minecraft 1.20.1: SpawnGroupData, only the members the mod calls.
package net.minecraft.world.entity;

public interface SpawnGroupData {
}

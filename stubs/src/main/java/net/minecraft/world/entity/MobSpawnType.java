// Stand-in for Minecraft 1.20.1: MobSpawnType, only the members the mod calls.
package net.minecraft.world.entity;

public enum MobSpawnType {
    NATURAL, CHUNK_GENERATION, SPAWNER, STRUCTURE, BREEDING, MOB_SUMMONED, EVENT, TRIGGERED, SPAWN_EGG, COMMAND;
}

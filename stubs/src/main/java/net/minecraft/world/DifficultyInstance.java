// Stand-in for Minecraft 1.20.1: DifficultyInstance, the local difficulty (normal here).
package net.minecraft.world;

/**
 * Holds no difficulty or effective value, unlike Minecraft's.
 */
public class DifficultyInstance {
}

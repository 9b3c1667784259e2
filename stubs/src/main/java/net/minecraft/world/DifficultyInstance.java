// Stand-in for Minecraft 1.20.1: DifficultyInstance, only the members the mod calls.
package net.minecraft.world;



public class DifficultyInstance {
}

// Stand-in for Minecraft 1.20.1: SimpleWaterloggedBlock, only the members the mod calls.
package net.minecraft.world.level.block;

/**
 * Empty here; vanilla gives default methods to place and pick up fluid.
 */
public interface SimpleWaterloggedBlock {
}

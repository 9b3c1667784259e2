// Stand-in for Minecraft 1.20.1: VoxelShape, only the members the mod calls.
package net.minecraft.world.phys.shapes;



public class VoxelShape {
}

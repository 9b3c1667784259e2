// Stand-in for Minecraft 1.20.1: Fluids, only the members the mod calls.
package net.minecraft.world.level.material;



public class Fluids {
    public static FlowingFluid f_76193_; // WATER
}

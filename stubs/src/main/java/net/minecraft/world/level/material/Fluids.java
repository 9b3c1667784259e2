// Stand-in for Minecraft 1.20.1: Fluids, the fluids in use.
package net.minecraft.world.level.material;

public class Fluids {
    public static final Fluid EMPTY = new EmptyFluid();
    public static final FlowingFluid f_76193_ = new WaterFluid(); // WATER
}

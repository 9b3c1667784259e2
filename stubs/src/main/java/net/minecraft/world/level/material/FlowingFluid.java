// Stand-in for Minecraft 1.20.1: FlowingFluid, only the members the mod calls.
package net.minecraft.world.level.material;



public abstract class FlowingFluid extends Fluid {
    public FluidState m_76068_(boolean arg0) { return null; } // getSource
}

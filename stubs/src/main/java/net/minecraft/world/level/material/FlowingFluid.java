// Stand-in for Minecraft 1.20.1: FlowingFluid, a fluid with source and falling states.
package net.minecraft.world.level.material;

public abstract class FlowingFluid extends Fluid {
    /**
     * This stub has only these two full source states. Minecraft's flowing fluids also have
     * flowing states of lower amount.
     */
    private final FluidState source = new FluidState(this, 8, false);
    private final FluidState fallingSource = new FluidState(this, 8, true);

    @Override
    public FluidState defaultFluidState() {
        return source;
    }

    public FluidState m_76068_(boolean falling) { // getSource
        return falling ? fallingSource : source;
    }

    @Override
    public boolean isSource(FluidState state) {
        return state.getAmount() == 8;
    }

    @Override
    public int getAmount(FluidState state) {
        return state.getAmount();
    }
}

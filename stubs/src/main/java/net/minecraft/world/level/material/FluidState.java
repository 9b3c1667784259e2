// Stand-in for Minecraft 1.20.1: FluidState, the fluid in a block space (kind, amount, falling).
package net.minecraft.world.level.material;

import net.minecraft.core.BlockPos;
import net.minecraft.tags.TagKey;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.shapes.Shapes;
import net.minecraft.world.phys.shapes.VoxelShape;

public final class FluidState {
    private final Fluid fluid;
    private final int amount;
    private final boolean falling;

    FluidState(Fluid fluid, int amount, boolean falling) {
        this.fluid = fluid;
        this.amount = amount;
        this.falling = falling;
    }

    public Fluid getType() {
        return fluid;
    }

    public int getAmount() {
        return amount;
    }

    public boolean isEmpty() {
        return fluid.isEmpty();
    }

    public boolean isSource() {
        return fluid.isSource(this);
    }

    public boolean m_205070_(TagKey<Fluid> tag) { // is
        return fluid.is(tag);
    }

    public boolean is(Fluid other) {
        return fluid == other;
    }

    public BlockState createLegacyBlock() {
        return fluid.createLegacyBlock(this);
    }

    /** Fluid surface height within the block: full when the same fluid is above, else amount/9. */
    public float getHeight(BlockGetter level, BlockPos pos) {
        if (isEmpty()) return 0.0F;
        return level.m_6425_(pos.m_7494_()).getType() == fluid ? 1.0F : amount / 9.0F;
    }

    public VoxelShape getShape(BlockGetter level, BlockPos pos) {
        float height = getHeight(level, pos);
        return height <= 0 ? Shapes.empty() : Shapes.box(0, 0, 0, 1, height, 1);
    }

    public void tick(Level level, BlockPos pos) {
        // Water never spreads in this stub, because Fluid.tick has an empty body here. In
        // Minecraft a flowing fluid's tick spreads it into the blocks around it.
        fluid.tick(level, pos, this);
    }

    @Override
    public String toString() {
        return isEmpty() ? "FluidState{empty}" : "FluidState{" + fluid.getClass().getSimpleName() + ", amount=" + amount + (falling ? ", falling" : "") + "}";
    }
}

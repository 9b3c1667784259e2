// Stand-in for Minecraft 1.20.1: EmptyFluid, the absence of fluid.
package net.minecraft.world.level.material;

import java.util.Set;

import net.minecraft.tags.TagKey;
import net.minecraft.world.level.LevelReader;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;

public class EmptyFluid extends Fluid {
    private final FluidState state = new FluidState(this, 0, false);

    @Override
    public FluidState defaultFluidState() {
        return state;
    }

    @Override
    public int m_6718_(LevelReader level) { // getTickDelay
        return 0;
    }

    @Override
    public boolean isSource(FluidState state) {
        return false;
    }

    @Override
    public int getAmount(FluidState state) {
        return 0;
    }

    @Override
    public BlockState createLegacyBlock(FluidState state) {
        return Blocks.f_50016_.m_49966_();
    }

    @Override
    protected Set<TagKey<Fluid>> getTags() {
        return Set.of();
    }

    @Override
    public boolean isEmpty() {
        return true;
    }
}

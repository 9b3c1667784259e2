// Stand-in for Minecraft 1.20.1: WaterFluid, water; its block is Blocks.WATER.
package net.minecraft.world.level.material;

import java.util.Set;

import net.minecraft.tags.FluidTags;
import net.minecraft.tags.TagKey;
import net.minecraft.world.level.LevelReader;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;

public class WaterFluid extends FlowingFluid {
    private static final Set<TagKey<Fluid>> TAGS = Set.of(FluidTags.f_13131_);

    @Override
    public int m_6718_(LevelReader level) { // getTickDelay
        return 5;
    }

    @Override
    public BlockState createLegacyBlock(FluidState state) {
        // The state is ignored here, so this always gives the default block. Minecraft sets the
        // block's level from the fluid amount.
        return Blocks.f_49990_.m_49966_();
    }

    @Override
    protected Set<TagKey<Fluid>> getTags() {
        return TAGS;
    }
}

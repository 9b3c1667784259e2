// Stand-in for Minecraft 1.20.1: Fluid, a kind of fluid (water or none); fluids do not flow in the stand-in.
package net.minecraft.world.level.material;

import java.util.Set;

import net.minecraft.core.BlockPos;
import net.minecraft.tags.TagKey;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelReader;
import net.minecraft.world.level.block.state.BlockState;

public abstract class Fluid {
    public abstract FluidState defaultFluidState();

    public abstract int m_6718_(LevelReader level); // getTickDelay

    public abstract boolean isSource(FluidState state);

    public abstract int getAmount(FluidState state);

    public abstract BlockState createLegacyBlock(FluidState state);

    protected abstract Set<TagKey<Fluid>> getTags();

    public boolean is(TagKey<Fluid> tag) {
        return getTags().contains(tag);
    }

    public boolean isEmpty() {
        return false;
    }

    /** A scheduled fluid tick; water does not spread in the stand-in. */
    public void tick(Level level, BlockPos pos, FluidState state) {
    }
}

// Stand-in for Minecraft 1.20.1: BlockParticleOption, a particle showing a block's texture.
package net.minecraft.core.particles;

import net.minecraft.world.level.block.state.BlockState;

public class BlockParticleOption implements ParticleOptions {
    private final ParticleType<BlockParticleOption> type;
    /**
     * Vanilla exposes this state through a getter, but this stub has none.
     */
    private final BlockState state;

    public BlockParticleOption(ParticleType<BlockParticleOption> type, BlockState state) {
        this.type = type;
        this.state = state;
    }

    public ParticleType<BlockParticleOption> getType() {
        return type;
    }
}

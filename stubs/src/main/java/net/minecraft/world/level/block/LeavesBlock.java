// Stand-in for Minecraft 1.20.1: LeavesBlock, leaves (left out of the MOTION_BLOCKING_NO_LEAVES heightmap).
package net.minecraft.world.level.block;

import net.minecraft.world.level.block.state.BlockBehaviour;

public class LeavesBlock extends Block {
    /**
     * No distance, persistent or waterlogged states, unlike vanilla leaves.
     */
    public LeavesBlock(BlockBehaviour.Properties properties) {
        super(properties);
    }
}

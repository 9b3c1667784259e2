// Stand-in for Minecraft 1.20.1: FireBlock, fire that sets entities inside it alight (it does not spread or burn out here).
package net.minecraft.world.level.block;

import net.minecraft.core.BlockPos;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.shapes.CollisionContext;
import net.minecraft.world.phys.shapes.VoxelShape;

public class FireBlock extends Block {
    private static final VoxelShape DOWN_AABB = Block.m_49796_(0.0, 0.0, 0.0, 16.0, 1.0, 16.0);

    public FireBlock(BlockBehaviour.Properties properties) {
        super(properties);
    }

    @Override
    public VoxelShape m_5940_(BlockState state, BlockGetter level, BlockPos pos, CollisionContext context) { // getShape
        return DOWN_AABB;
    }

    @Override
    public void entityInside(BlockState state, Level level, BlockPos pos, Entity entity) {
        // Vanilla fire also damages the entity inside it; this stub does not.
        entity.m_20254_(8);
    }
}

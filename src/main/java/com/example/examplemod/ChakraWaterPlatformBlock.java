/*
 * An invisible platform whose collision box is its top pixel and which starts filled with water.
 * While WATERLOGGED is true it reports a fluid state of Fluids.f_76193_, and it reschedules that
 * fluid whenever a neighbor changes. A random tick replaces it with the default state of
 * Blocks.f_49990_, so each platform lasts only until its first random tick.
 */
package com.example.examplemod;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.util.RandomSource;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.RenderShape;
import net.minecraft.world.level.block.SimpleWaterloggedBlock;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.StateDefinition;
import net.minecraft.world.level.block.state.properties.BlockStateProperties;
import net.minecraft.world.level.block.state.properties.BooleanProperty;
import net.minecraft.world.level.material.Fluids;
import net.minecraft.world.phys.shapes.CollisionContext;
import net.minecraft.world.phys.shapes.VoxelShape;

public class ChakraWaterPlatformBlock extends Block implements SimpleWaterloggedBlock {
    public static final BooleanProperty WATERLOGGED = BlockStateProperties.f_61362_;
    /**
     * The box spans the full 16x16 footprint but only heights 15 to 16 of 16. Entities therefore
     * meet just the top sixteenth of the block.
     */
    private static final VoxelShape SURFACE = Block.m_49796_(0.0D, 15.0D, 0.0D, 16.0D, 16.0D, 16.0D);

    public ChakraWaterPlatformBlock(net.minecraft.world.level.block.state.BlockBehaviour.Properties properties) {
        super(properties);
        // The default state is waterlogged, so a placed platform holds water unless a state sets
        // the property to false.
        this.m_49959_(this.f_49792_.m_61090_().m_61124_(WATERLOGGED, true));
    }

    @Override
    public VoxelShape m_5939_(BlockState state, BlockGetter level, BlockPos pos, CollisionContext context) {
        // Both shape queries return SURFACE, so the thin top layer is the only solid part for
        // either query.
        return SURFACE;
    }

    @Override
    public VoxelShape m_5940_(BlockState state, BlockGetter level, BlockPos pos, CollisionContext context) {
        return SURFACE;
    }

    @Override
    public RenderShape m_7514_(BlockState state) {
        // The block draws no model of its own. What remains visible is its fluid state.
        return RenderShape.INVISIBLE;
    }

    @Override
    public boolean m_6104_(BlockState state, BlockState adjacentState, Direction direction) {
        return true;
    }

    @Override
    public net.minecraft.world.level.material.FluidState m_5888_(BlockState state) {
        // A waterlogged state reports m_76068_(false) of Fluids.f_76193_. Any other state falls
        // back to Block's default.
        return state.m_61143_(WATERLOGGED) ? Fluids.f_76193_.m_76068_(false) : super.m_5888_(state);
    }

    @Override
    public BlockState m_7417_(
            BlockState state,
            Direction direction,
            BlockState neighborState,
            net.minecraft.world.level.LevelAccessor level,
            BlockPos pos,
            BlockPos neighborPos) {
        // On any neighbor change while waterlogged, a tick for Fluids.f_76193_ is scheduled here
        // after that fluid's own delay, letting the water react. The superclass then decides the
        // returned state.
        if (state.m_61143_(WATERLOGGED)) {
            level.m_186469_(pos, Fluids.f_76193_, Fluids.f_76193_.m_6718_(level));
        }
        return super.m_7417_(state, direction, neighborState, level, pos, neighborPos);
    }

    @Override
    protected void m_7926_(StateDefinition.Builder<Block, BlockState> builder) {
        // WATERLOGGED must be registered here, or the m_61124_ call in the constructor would
        // throw, because the property would not exist on the state.
        builder.m_61104_(WATERLOGGED);
    }

    @Override
    public void m_213897_(BlockState state, ServerLevel level, BlockPos pos, RandomSource random) {
        // Ignores the state and random and unconditionally swaps this position to the plain
        // default state of Blocks.f_49990_.
        level.m_46597_(pos, Blocks.f_49990_.m_49966_());
    }
}

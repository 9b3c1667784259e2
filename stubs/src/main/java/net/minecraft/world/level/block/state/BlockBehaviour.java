// Stand-in for Minecraft 1.20.1: BlockBehaviour, a block's behaviour and properties, and the state queries built on them.
package net.minecraft.world.level.block.state;

import java.util.Map;
import java.util.function.ToIntFunction;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.util.RandomSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.EntityBlock;
import net.minecraft.world.level.block.RenderShape;
import net.minecraft.world.level.block.state.properties.Property;
import net.minecraft.world.level.material.FluidState;
import net.minecraft.world.level.material.Fluids;
import net.minecraft.world.level.material.MapColor;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.shapes.CollisionContext;
import net.minecraft.world.phys.shapes.Shapes;
import net.minecraft.world.phys.shapes.VoxelShape;

public abstract class BlockBehaviour {
    protected final BlockBehaviour.Properties properties;

    protected BlockBehaviour(BlockBehaviour.Properties properties) {
        this.properties = properties;
    }

    public void m_213897_(BlockState state, ServerLevel level, BlockPos pos, RandomSource random) { // tick
    }

    public FluidState m_5888_(BlockState state) { // getFluidState
        return Fluids.EMPTY.defaultFluidState();
    }

    public VoxelShape m_5939_(BlockState state, BlockGetter level, BlockPos pos, CollisionContext context) { // getCollisionShape
        return properties.hasCollision ? m_5940_(state, level, pos, context) : Shapes.empty();
    }

    public VoxelShape m_5940_(BlockState state, BlockGetter level, BlockPos pos, CollisionContext context) { // getShape
        return Shapes.block();
    }

    public boolean m_6104_(BlockState state, BlockState adjacentState, Direction direction) { // skipRendering
        return false;
    }

    public BlockState m_7417_(BlockState state, Direction direction, BlockState neighborState, LevelAccessor level, BlockPos pos, BlockPos neighborPos) { // updateShape
        return state;
    }

    public RenderShape m_7514_(BlockState state) { // getRenderShape
        return RenderShape.MODEL;
    }

    /** Called every tick for each entity whose box is inside this block. */
    public void entityInside(BlockState state, Level level, BlockPos pos, Entity entity) {
    }

    public interface StateArgumentPredicate<A> {
        boolean test(BlockState state, BlockGetter level, BlockPos pos, A argument);
    }

    public abstract static class BlockStateBase extends StateHolder<Block, BlockState> {
        protected BlockStateBase(Block owner, Map<Property<?>, Comparable<?>> values) {
            super(owner, values);
        }

        protected abstract BlockState asState();

        public Block getBlock() {
            return owner;
        }

        public boolean m_155947_() { // hasBlockEntity
            return owner instanceof EntityBlock;
        }

        public boolean m_278721_() { // liquid
            return owner.properties.liquid;
        }

        public boolean m_60643_(BlockGetter level, BlockPos pos, EntityType<?> type) { // isValidSpawn
            return owner.properties.isValidSpawn.test(asState(), level, pos, type);
        }

        public boolean m_60713_(Block block) { // is
            return owner == block;
        }

        public boolean m_60795_() { // isAir
            return owner.properties.isAir;
        }

        public float m_60800_(BlockGetter level, BlockPos pos) { // getDestroySpeed
            return owner.properties.destroyTime;
        }

        public boolean m_60804_(BlockGetter level, BlockPos pos) { // isSolidRender
            return owner.properties.canOcclude && getShape(level, pos).isFullBlock();
        }

        public FluidState getFluidState() {
            return owner.m_5888_(asState());
        }

        public VoxelShape getShape(BlockGetter level, BlockPos pos) {
            return owner.m_5940_(asState(), level, pos, CollisionContext.empty());
        }

        public VoxelShape getCollisionShape(BlockGetter level, BlockPos pos) {
            return owner.m_5939_(asState(), level, pos, CollisionContext.empty());
        }

        public RenderShape getRenderShape() {
            return owner.m_7514_(asState());
        }

        public int getLightEmission() {
            return owner.properties.lightEmission.applyAsInt(asState());
        }

        public boolean canBeReplaced() {
            return owner.properties.replaceable;
        }

        /** Legacy "solid": a collision shape large enough (as vanilla computes it). */
        public boolean isSolid() {
            // Minecraft also honours forceSolidOn and forceSolidOff properties, which this stub
            // lacks, and it caches the result per state rather than recomputing it on each call.
            VoxelShape shape = getCollisionShape(null, BlockPos.ZERO);
            if (shape.isEmpty()) return false;
            AABB bounds = shape.bounds();
            return bounds.getSize() >= 0.7291666666666666 || bounds.getYsize() >= 1.0;
        }

        public boolean blocksMotion() {
            // Minecraft also returns false for cobweb and bamboo sapling; this stub checks isSolid
            // alone.
            return isSolid();
        }

        public boolean isFaceSturdy(BlockGetter level, BlockPos pos, Direction face) {
            return getCollisionShape(level, pos).isFaceFull(face);
        }

        public BlockState updateShape(Direction direction, BlockState neighborState, LevelAccessor level, BlockPos pos, BlockPos neighborPos) {
            return owner.m_7417_(asState(), direction, neighborState, level, pos, neighborPos);
        }

        public void tick(ServerLevel level, BlockPos pos, RandomSource random) {
            owner.m_213897_(asState(), level, pos, random);
        }

        public void entityInside(Level level, BlockPos pos, Entity entity) {
            owner.entityInside(asState(), level, pos, entity);
        }
    }

    public static class Properties {
        MapColor mapColor;
        float destroyTime;
        float explosionResistance;
        ToIntFunction<BlockState> lightEmission = state -> 0;
        boolean canOcclude = true;
        boolean hasCollision = true;
        boolean isAir;
        boolean liquid;
        boolean replaceable;
        StateArgumentPredicate<EntityType<?>> isValidSpawn = (state, level, pos, type) ->
                state.isFaceSturdy(level, pos, Direction.UP) && state.getLightEmission() < 14;

        public static BlockBehaviour.Properties m_284310_() { // of
            return new BlockBehaviour.Properties();
        }

        public BlockBehaviour.Properties m_284180_(MapColor mapColor) { // mapColor
            this.mapColor = mapColor;
            return this;
        }

        /**
         * Minecraft clamps a negative explosion resistance to zero; this stub stores it as given,
         * so the nether portal keeps -1.
         */
        public BlockBehaviour.Properties m_60913_(float destroyTime, float explosionResistance) { // strength
            this.destroyTime = destroyTime;
            this.explosionResistance = explosionResistance;
            return this;
        }

        public BlockBehaviour.Properties m_60953_(ToIntFunction<BlockState> lightEmission) { // lightLevel
            this.lightEmission = lightEmission;
            return this;
        }

        public BlockBehaviour.Properties m_60955_() { // noOcclusion
            this.canOcclude = false;
            return this;
        }

        public BlockBehaviour.Properties noCollission() {
            this.hasCollision = false;
            this.canOcclude = false;
            return this;
        }

        public BlockBehaviour.Properties air() {
            this.isAir = true;
            return this;
        }

        public BlockBehaviour.Properties liquid() {
            this.liquid = true;
            return this;
        }

        public BlockBehaviour.Properties replaceable() {
            this.replaceable = true;
            return this;
        }

        public BlockBehaviour.Properties isValidSpawn(StateArgumentPredicate<EntityType<?>> isValidSpawn) {
            this.isValidSpawn = isValidSpawn;
            return this;
        }
    }
}

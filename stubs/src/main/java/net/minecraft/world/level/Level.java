// Stand-in for Minecraft 1.20.1: Level, a world: the block map (flat ground with a pond, only changes stored), block entities, entities, game time and sound counts.
package net.minecraft.world.level;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Predicate;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundSource;
import net.minecraft.util.RandomSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.EntityBlock;
import net.minecraft.world.level.block.FireBlock;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.levelgen.Heightmap;
import net.minecraft.world.level.material.FluidState;
import net.minecraft.world.phys.AABB;

public abstract class Level implements LevelAccessor {
    /** Flat world: bedrock at y=-64, stone up to 59, dirt 60..62, grass at 63, air above. */
    public static final int GRASS_Y = 63;
    /** The pond near spawn: water sources at x 6..10, z 6..10, y 61..63. */
    public static final int POND_MIN_X = 6, POND_MAX_X = 10, POND_MIN_Z = 6, POND_MAX_Z = 10, POND_MIN_Y = 61, POND_MAX_Y = 63;

    protected final List<Entity> entities = new ArrayList<>();
    private final Map<BlockPos, BlockState> changedBlocks = new HashMap<>();
    private final Map<BlockPos, BlockEntity> blockEntities = new HashMap<>();
    private final Map<String, Integer> soundCounts = new LinkedHashMap<>();
    private final Map<Integer, Integer> levelEventCounts = new LinkedHashMap<>();
    private int highestChangedY = Integer.MIN_VALUE;
    protected long gameTime;

    public final RandomSource f_46441_; // random
    public final boolean f_46443_; // isClientSide

    protected Level(boolean isClientSide, long seed) {
        this.f_46443_ = isClientSide;
        this.f_46441_ = RandomSource.m_216335_(seed);
    }

    @Override
    public RandomSource getRandom() {
        return f_46441_;
    }

    // ---- time ----

    public long m_46467_() { // getGameTime
        return gameTime;
    }

    public void setGameTime(long gameTime) {
        this.gameTime = gameTime;
    }

    // ---- blocks ----

    /** What the flat generator puts at a position that was never changed. */
    public BlockState getGeneratedBlockState(int x, int y, int z) {
        if (isOutsideBuildHeight(y) || y > GRASS_Y) return Blocks.f_50016_.m_49966_();
        if (x >= POND_MIN_X && x <= POND_MAX_X && z >= POND_MIN_Z && z <= POND_MAX_Z && y >= POND_MIN_Y && y <= POND_MAX_Y) {
            return Blocks.f_49990_.m_49966_();
        }
        if (y == GRASS_Y) return Blocks.GRASS_BLOCK.m_49966_();
        if (y >= 60) return Blocks.f_50493_.m_49966_();
        if (y == m_141937_()) return Blocks.f_50752_.m_49966_();
        return Blocks.f_50069_.m_49966_();
    }

    /** The positions whose block differs from the flat generator. */
    public Map<BlockPos, BlockState> getChangedBlocks() {
        return java.util.Collections.unmodifiableMap(changedBlocks);
    }

    @Override
    public BlockState m_8055_(BlockPos pos) { // getBlockState
        // Outside the build height this gives plain air, while vanilla gives void air.
        if (isOutsideBuildHeight(pos.m_123342_())) return Blocks.f_50016_.m_49966_();
        BlockState changed = changedBlocks.get(pos);
        return changed != null ? changed : getGeneratedBlockState(pos.m_123341_(), pos.m_123342_(), pos.m_123343_());
    }

    @Override
    public FluidState m_6425_(BlockPos pos) { // getFluidState
        return m_8055_(pos).getFluidState();
    }

    @Override
    public BlockEntity m_7702_(BlockPos pos) { // getBlockEntity
        return blockEntities.get(pos);
    }

    /**
     * Sets the block; flags as vanilla (16 = no neighbour shape updates). Keeps the block entity while the block
     * stays the same, removes it when the block changes, makes a new one for an EntityBlock.
     */
    @Override
    public boolean setBlock(BlockPos pos, BlockState state, int flags, int recursionLeft) {
        if (isOutsideBuildHeight(pos.m_123342_())) return false;
        BlockPos key = new BlockPos(pos.m_123341_(), pos.m_123342_(), pos.m_123343_());
        BlockState old = m_8055_(key);
        if (old == state) return false;
        if (state == getGeneratedBlockState(key.m_123341_(), key.m_123342_(), key.m_123343_())) {
            changedBlocks.remove(key);
        } else {
            changedBlocks.put(key, state);
            if (!state.m_60795_()) highestChangedY = Math.max(highestChangedY, key.m_123342_());
        }
        if (old.getBlock() != state.getBlock() && old.m_155947_()) blockEntities.remove(key);
        if (state.m_155947_() && !blockEntities.containsKey(key)) {
            BlockEntity blockEntity = ((EntityBlock) state.getBlock()).newBlockEntity(key, state);
            if (blockEntity != null) blockEntities.put(key, blockEntity);
        }
        // Only bits 16 and 32 of the flags are read here: bit 1 starts no neighbour updates, and
        // onPlace or onRemove is never called, unlike vanilla.
        if ((flags & 16) == 0 && recursionLeft > 0) updateNeighbourShapes(key, state, flags & -34, recursionLeft - 1);
        return true;
    }

    /** Lets each neighbour react to the change (Block.m_7417_ updateShape), as vanilla does. */
    private void updateNeighbourShapes(BlockPos pos, BlockState state, int flags, int recursionLeft) {
        for (Direction direction : Direction.values()) {
            BlockPos neighborPos = pos.relative(direction);
            BlockState neighbor = m_8055_(neighborPos);
            BlockState updated = neighbor.updateShape(direction.getOpposite(), state, this, neighborPos, pos);
            if (updated != neighbor) {
                if (updated.m_60795_()) {
                    if (!neighbor.m_60795_()) destroyBlock(neighborPos, (flags & 32) == 0, null, recursionLeft);
                } else {
                    setBlock(neighborPos, updated, flags & -33, recursionLeft);
                }
            }
        }
    }

    public boolean m_46597_(BlockPos pos, BlockState state) { // setBlockAndUpdate
        return m_7731_(pos, state, 3);
    }

    /** Breaks the block, leaving its fluid (water stays water), with the break level event; drops its item if asked. */
    @Override
    public boolean destroyBlock(BlockPos pos, boolean dropBlock, Entity entity, int recursionLeft) {
        BlockState state = m_8055_(pos);
        if (state.m_60795_()) return false;
        FluidState fluid = m_6425_(pos);
        // The event data is 0 here, while vanilla passes the id of the broken block state.
        if (!(state.getBlock() instanceof FireBlock)) m_5898_(null, 2001, pos, 0);
        if (dropBlock && !f_46443_) {
            // Drops the block's own item, unlike vanilla, which rolls the loot table, so stone
            // gives cobblestone there.
            ItemStack drop = new ItemStack(state.getBlock());
            if (!drop.m_41619_()) {
                m_7967_(new ItemEntity(this, pos.m_123341_() + 0.5, pos.m_123342_() + 0.5, pos.m_123343_() + 0.5, drop));
            }
        }
        return setBlock(pos, fluid.createLegacyBlock(), 3, recursionLeft);
    }

    @Override
    public boolean m_46859_(BlockPos pos) { // isEmptyBlock
        return m_8055_(pos).m_60795_();
    }

    @Override
    public int getHeight(Heightmap.Types type, int x, int z) {
        int top = Math.min(Math.max(highestChangedY, GRASS_Y), getMaxBuildHeight() - 1);
        Predicate<BlockState> opaque = type.isOpaque();
        for (int y = top; y >= m_141937_(); y--) {
            if (opaque.test(m_8055_(new BlockPos(x, y, z)))) return y + 1;
        }
        return m_141937_();
    }

    // ---- entities ----

    public List<Entity> getEntities() {
        return entities;
    }

    @Override
    public boolean m_7967_(Entity entity) { // addFreshEntity
        if (entity == null || entity.isRemoved() || entities.contains(entity)) return false;
        if (entity.m_9236_() != this) entity.setLevel(this);
        entities.add(entity);
        return true;
    }

    /** Entities other than except whose box meets the area and which pass the filter. */
    public List<Entity> getEntities(Entity except, AABB box, Predicate<? super Entity> filter) {
        List<Entity> found = new ArrayList<>();
        for (Entity entity : List.copyOf(entities)) {
            if (entity == except || entity.isRemoved() || !entity.m_20191_().intersects(box)) continue;
            if (filter.test(entity)) found.add(entity);
        }
        return found;
    }

    @Override
    public <T extends Entity> List<T> m_6443_(Class<T> type, AABB box, Predicate<? super T> filter) { // getEntitiesOfClass
        List<T> found = new ArrayList<>();
        for (Entity entity : List.copyOf(entities)) {
            if (!type.isInstance(entity) || entity.isRemoved() || !entity.m_20191_().intersects(box)) continue;
            T typed = type.cast(entity);
            if (filter.test(typed)) found.add(typed);
        }
        return found;
    }

    /** Ticks every living (not removed, not dead) entity, then drops the removed ones and dead non-players. */
    public void tickEntities() {
        for (Entity entity : List.copyOf(entities)) {
            if (entity.isRemoved() || !entity.m_6084_()) continue;
            entity.m_8119_();
        }
        // Dead non-players leave at once, unlike vanilla, which keeps ticking them for 20 ticks of
        // death animation first.
        entities.removeIf(entity -> entity.isRemoved()
                || (entity instanceof LivingEntity living && living.m_21224_() && !(entity instanceof Player)));
    }

    /** Called when a living entity has died and its death was not cancelled. */
    public void onEntityDied(LivingEntity entity) {
    }

    // ---- sounds and level events (counted only) ----

    @Override
    public void m_5594_(Player player, BlockPos pos, SoundEvent sound, SoundSource source, float volume, float pitch) { // playSound
        String name = sound == null ? "null" : String.valueOf(sound.getLocation());
        soundCounts.merge(name, 1, Integer::sum);
    }

    @Override
    public void m_5898_(Player player, int type, BlockPos pos, int data) { // levelEvent
        levelEventCounts.merge(type, 1, Integer::sum);
    }

    public void clearCounters() {
        soundCounts.clear();
        levelEventCounts.clear();
    }
}

// Stand-in for Minecraft 1.20.1: FallingBlockEntity, a block taken out of the world that falls and lands again.
package net.minecraft.world.entity.item;

import net.minecraft.core.BlockPos;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.properties.BlockStateProperties;
import net.minecraft.world.level.material.FluidState;
import net.minecraft.world.phys.Vec3;

public class FallingBlockEntity extends Entity {
    public boolean f_31943_ = true; // dropItem
    private BlockState blockState = Blocks.f_50069_.m_49966_();
    private float fallDamagePerDistance;
    private int fallDamageMax;
    private int time;

    public FallingBlockEntity(EntityType<? extends FallingBlockEntity> type, Level level) {
        super(type, level);
    }

    /** Takes the block out of the world (leaving its fluid) and adds a falling entity for it at the block's bottom centre. */
    public static FallingBlockEntity m_201971_(Level level, BlockPos pos, BlockState state) { // fall
        FallingBlockEntity entity = new FallingBlockEntity(EntityType.FALLING_BLOCK, level);
        entity.blockState = state.hasProperty(BlockStateProperties.f_61362_) ? state.m_61124_(BlockStateProperties.f_61362_, false) : state;
        entity.m_6034_(pos.m_123341_() + 0.5, pos.m_123342_(), pos.m_123343_() + 0.5);
        entity.m_20256_(Vec3.ZERO);
        level.m_7731_(pos, state.getFluidState().createLegacyBlock(), 3);
        level.m_7967_(entity);
        return entity;
    }

    public BlockState getBlockState() {
        return blockState;
    }

    /**
     * Only stores the two values, which nothing here reads; Minecraft also turns on hurtEntities,
     * so the landing block damages the entities under it.
     */
    public void m_149656_(float fallDamagePerDistance, int fallDamageMax) { // setHurtsEntities
        this.fallDamagePerDistance = fallDamagePerDistance;
        this.fallDamageMax = fallDamageMax;
    }

    /** Vanilla's falling: gravity 0.04 unless noGravity, move, drag 0.98; on landing place the block if it fits, else drop it; give up after 600 ticks. */
    @Override
    public void m_8119_() { // tick
        f_19797_++;
        Level level = m_9236_();
        if (blockState.m_60795_() || level == null) {
            m_146870_();
            return;
        }
        time++;
        if (!isNoGravity()) m_20256_(m_20184_().m_82520_(0.0, -0.04, 0.0));
        move(m_20184_());
        if (!level.f_46443_) {
            BlockPos pos = m_20183_();
            if (!m_20096_()) {
                if (time > 100 && (pos.m_123342_() <= level.m_141937_() || pos.m_123342_() >= level.getMaxBuildHeight()) || time > 600) {
                    // This drop and the one in land skip Minecraft's doEntityDrops game rule
                    // check.
                    if (f_31943_) spawnDrop(level);
                    m_146870_();
                }
            } else {
                land(level, pos);
            }
        }
        m_20256_(m_20184_().m_82490_(0.98));
    }

    private void land(Level level, BlockPos pos) {
        BlockState there = level.m_8055_(pos);
        m_20256_(m_20184_().m_82542_(0.7, -0.5, 0.7));
        BlockState below = level.m_8055_(pos.m_7495_());
        boolean belowFree = below.m_60795_() || below.m_278721_() || below.canBeReplaced();
        // The block's canSurvive is not checked here, unlike Minecraft, which drops the block
        // instead of placing it where it cannot survive.
        if (there.canBeReplaced() && !belowFree) {
            BlockState placed = blockState;
            FluidState fluid = level.m_6425_(pos);
            if (placed.hasProperty(BlockStateProperties.f_61362_) && fluid.isSource() && !fluid.isEmpty()) {
                placed = placed.m_61124_(BlockStateProperties.f_61362_, true);
            }
            if (level.m_7731_(pos, placed, 3)) {
                m_146870_();
                return;
            }
        }
        m_146870_();
        if (f_31943_) spawnDrop(level);
    }

    private void spawnDrop(Level level) {
        ItemStack stack = new ItemStack(blockState.getBlock());
        if (!stack.m_41619_()) level.m_7967_(new ItemEntity(level, m_20185_(), m_20186_(), m_20189_(), stack));
    }
}

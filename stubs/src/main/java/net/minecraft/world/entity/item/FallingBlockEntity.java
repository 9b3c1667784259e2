// Stand-in for Minecraft 1.20.1: FallingBlockEntity, a block taken out of the world that falls and lands again.
package net.minecraft.world.entity.item;

import net.minecraft.core.BlockPos;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;

public class FallingBlockEntity extends Entity {
    public boolean f_31943_ = true; // dropItem
    private BlockState blockState = Blocks.f_50069_.m_49966_();
    private float fallDamagePerDistance;
    private int fallDamageMax;

    public FallingBlockEntity(EntityType<? extends FallingBlockEntity> type, Level level) {
        super(type, level);
    }

    public static FallingBlockEntity m_201971_(Level level, BlockPos pos, BlockState state) { // fall
        FallingBlockEntity entity = new FallingBlockEntity(EntityType.FALLING_BLOCK, level);
        entity.blockState = state;
        entity.m_6034_(pos.m_123341_() + 0.5, pos.m_123342_(), pos.m_123343_() + 0.5);
        level.m_7731_(pos, net.minecraft.world.level.block.Blocks.f_50016_.m_49966_(), 3);
        level.m_7967_(entity);
        return entity;
    }

    public BlockState getBlockState() {
        return blockState;
    }

    public void m_149656_(float fallDamagePerDistance, int fallDamageMax) { // setHurtsEntities
        this.fallDamagePerDistance = fallDamagePerDistance;
        this.fallDamageMax = fallDamageMax;
    }

    public float getFallDamagePerDistance() {
        return fallDamagePerDistance;
    }

    public int getFallDamageMax() {
        return fallDamageMax;
    }
}

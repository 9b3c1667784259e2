// Stand-in for Minecraft 1.20.1: BlockEntity, extra data of a block, with Forge's persistent data.
package net.minecraft.world.level.block.entity;

import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;

public abstract class BlockEntity {
    private final BlockPos pos;
    private final CompoundTag persistentData = new CompoundTag();
    private boolean changed;

    protected BlockEntity(BlockPos pos) {
        this.pos = pos;
    }

    public BlockPos getBlockPos() {
        return pos;
    }

    public CompoundTag getPersistentData() {
        return persistentData;
    }

    public void m_6596_() { // setChanged
        // Only sets a flag; vanilla also notifies the level.
        changed = true;
    }
}

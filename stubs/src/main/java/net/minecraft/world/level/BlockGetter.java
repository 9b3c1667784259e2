// Stand-in for Minecraft 1.20.1: BlockGetter, read access to blocks, with the real block ray cast.
package net.minecraft.world.level;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.material.FluidState;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.Vec3;

/**
 * Walks the ray cell by cell and returns the first block or fluid hit; unlike vanilla, no block
 * interaction shape replaces that hit.
 */
public interface BlockGetter extends LevelHeightAccessor {
    BlockEntity m_7702_(BlockPos pos); // getBlockEntity

    BlockState m_8055_(BlockPos pos); // getBlockState

    FluidState m_6425_(BlockPos pos); // getFluidState

    /** Walks the blocks along the segment in order and returns the first block (or fluid) shape hit, else a miss at the end. */
    default BlockHitResult m_45547_(ClipContext context) { // clip
        Vec3 from = context.getFrom();
        Vec3 to = context.getTo();
        Vec3 back = from.m_82546_(to);
        BlockHitResult miss = BlockHitResult.miss(to, Direction.getNearest(back.f_82479_, back.f_82480_, back.f_82481_), BlockPos.m_274446_(to));
        if (from.equals(to)) return miss;
        double dx = to.f_82479_ - from.f_82479_, dy = to.f_82480_ - from.f_82480_, dz = to.f_82481_ - from.f_82481_;
        int x = (int) Math.floor(from.f_82479_), y = (int) Math.floor(from.f_82480_), z = (int) Math.floor(from.f_82481_);
        int endX = (int) Math.floor(to.f_82479_), endY = (int) Math.floor(to.f_82480_), endZ = (int) Math.floor(to.f_82481_);
        int stepX = (int) Math.signum(dx), stepY = (int) Math.signum(dy), stepZ = (int) Math.signum(dz);
        double deltaX = stepX == 0 ? Double.MAX_VALUE : 1.0 / Math.abs(dx);
        double deltaY = stepY == 0 ? Double.MAX_VALUE : 1.0 / Math.abs(dy);
        double deltaZ = stepZ == 0 ? Double.MAX_VALUE : 1.0 / Math.abs(dz);
        double maxX = stepX > 0 ? (x + 1 - from.f_82479_) * deltaX : stepX < 0 ? (from.f_82479_ - x) * deltaX : Double.MAX_VALUE;
        double maxY = stepY > 0 ? (y + 1 - from.f_82480_) * deltaY : stepY < 0 ? (from.f_82480_ - y) * deltaY : Double.MAX_VALUE;
        double maxZ = stepZ > 0 ? (z + 1 - from.f_82481_) * deltaZ : stepZ < 0 ? (from.f_82481_ - z) * deltaZ : Double.MAX_VALUE;
        while (true) {
            BlockHitResult hit = clipBlock(context, new BlockPos(x, y, z));
            if (hit != null) return hit;
            if (x == endX && y == endY && z == endZ) return miss;
            if (maxX < maxY && maxX < maxZ) {
                if (maxX > 1.0) return miss;
                x += stepX;
                maxX += deltaX;
            } else if (maxY < maxZ) {
                if (maxY > 1.0) return miss;
                y += stepY;
                maxY += deltaY;
            } else {
                if (maxZ > 1.0) return miss;
                z += stepZ;
                maxZ += deltaZ;
            }
        }
    }

    private BlockHitResult clipBlock(ClipContext context, BlockPos pos) {
        BlockState state = m_8055_(pos);
        FluidState fluid = m_6425_(pos);
        Vec3 from = context.getFrom();
        Vec3 to = context.getTo();
        BlockHitResult blockHit = state.m_60795_() ? null : context.getBlockShape(state, this, pos).clip(from, to, pos);
        BlockHitResult fluidHit = fluid.isEmpty() ? null : context.getFluidShape(fluid, this, pos).clip(from, to, pos);
        if (blockHit == null) return fluidHit;
        if (fluidHit == null) return blockHit;
        return from.distanceToSqr(blockHit.m_82450_()) <= from.distanceToSqr(fluidHit.m_82450_()) ? blockHit : fluidHit;
    }
}

// Stand-in for Minecraft 1.20.1: VoxelShape, a block's shape as boxes in block units (0..1), with ray clipping.
package net.minecraft.world.phys.shapes;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.Vec3;

public class VoxelShape {
    private final List<AABB> boxes;

    VoxelShape(List<AABB> boxes) {
        // The boxes are kept exactly as given, overlaps included. Minecraft stores a voxel grid,
        // so its toAabbs may return the same space merged or split into other boxes.
        this.boxes = List.copyOf(boxes);
    }

    public boolean isEmpty() {
        return boxes.isEmpty();
    }

    public List<AABB> toAabbs() {
        return boxes;
    }

    /** The boxes moved to the block position, in world coordinates. */
    public List<AABB> toAabbs(BlockPos pos) {
        List<AABB> moved = new ArrayList<>(boxes.size());
        for (AABB box : boxes) moved.add(box.move(pos.m_123341_(), pos.m_123342_(), pos.m_123343_()));
        return moved;
    }

    public AABB bounds() {
        if (boxes.isEmpty()) throw new UnsupportedOperationException("No bounds for empty shape.");
        double minX = Double.MAX_VALUE, minY = Double.MAX_VALUE, minZ = Double.MAX_VALUE;
        double maxX = -Double.MAX_VALUE, maxY = -Double.MAX_VALUE, maxZ = -Double.MAX_VALUE;
        for (AABB b : boxes) {
            minX = Math.min(minX, b.f_82288_);
            minY = Math.min(minY, b.f_82289_);
            minZ = Math.min(minZ, b.f_82290_);
            maxX = Math.max(maxX, b.f_82291_);
            maxY = Math.max(maxY, b.f_82292_);
            maxZ = Math.max(maxZ, b.f_82293_);
        }
        return new AABB(minX, minY, minZ, maxX, maxY, maxZ);
    }

    /** Whether the shape covers the whole 1x1 face on the given side. */
    public boolean isFaceFull(Direction face) {
        double eps = 1.0E-7;
        // Each box is tested on its own, so a face that only several boxes cover together is not
        // full here. Minecraft's Block.isFaceFull tests the union of the whole shape.
        for (AABB b : boxes) {
            boolean coversX = b.f_82288_ <= eps && b.f_82291_ >= 1 - eps;
            boolean coversY = b.f_82289_ <= eps && b.f_82292_ >= 1 - eps;
            boolean coversZ = b.f_82290_ <= eps && b.f_82293_ >= 1 - eps;
            boolean full = switch (face) {
                case UP -> coversX && coversZ && b.f_82292_ >= 1 - eps;
                case DOWN -> coversX && coversZ && b.f_82289_ <= eps;
                case NORTH -> coversX && coversY && b.f_82290_ <= eps;
                case SOUTH -> coversX && coversY && b.f_82293_ >= 1 - eps;
                case WEST -> coversY && coversZ && b.f_82288_ <= eps;
                case EAST -> coversY && coversZ && b.f_82291_ >= 1 - eps;
            };
            if (full) return true;
        }
        return false;
    }

    /** Whether this is the full cube. */
    public boolean isFullBlock() {
        double eps = 1.0E-7;
        // Only a single box that spans the whole cube counts here. Minecraft's
        // Block.isShapeFullBlock also accepts a cube filled by several boxes together.
        for (AABB b : boxes) {
            if (b.f_82288_ <= eps && b.f_82289_ <= eps && b.f_82290_ <= eps
                    && b.f_82291_ >= 1 - eps && b.f_82292_ >= 1 - eps && b.f_82293_ >= 1 - eps) return true;
        }
        return false;
    }

    /** The first hit of the segment on this shape placed at pos, or null; a start inside the shape hits at once. */
    public BlockHitResult clip(Vec3 from, Vec3 to, BlockPos pos) {
        if (isEmpty()) return null;
        Vec3 delta = to.m_82546_(from);
        if (delta.m_82556_() < 1.0E-7) return null;
        Vec3 nudged = from.m_82549_(delta.m_82490_(0.001));
        List<AABB> world = toAabbs(pos);
        for (AABB box : world) {
            if (box.contains(nudged)) {
                return new BlockHitResult(nudged, Direction.getNearest(delta.f_82479_, delta.f_82480_, delta.f_82481_).getOpposite(), pos, true);
            }
        }
        double bestT = Double.MAX_VALUE;
        Direction bestFace = null;
        for (AABB box : world) {
            double[] hit = enter(box, from, delta);
            if (hit != null && hit[0] < bestT) {
                bestT = hit[0];
                bestFace = face((int) hit[1], delta);
            }
        }
        if (bestFace == null) return null;
        return new BlockHitResult(from.m_82549_(delta.m_82490_(bestT)), bestFace, pos, false);
    }

    /** Slab test: {t, axis} where the segment enters the box within [0, 1], or null. */
    private static double[] enter(AABB box, Vec3 from, Vec3 delta) {
        double[] min = {box.f_82288_, box.f_82289_, box.f_82290_};
        double[] max = {box.f_82291_, box.f_82292_, box.f_82293_};
        double[] s = {from.f_82479_, from.f_82480_, from.f_82481_};
        double[] d = {delta.f_82479_, delta.f_82480_, delta.f_82481_};
        double tEnter = -Double.MAX_VALUE, tExit = Double.MAX_VALUE;
        int axis = -1;
        for (int i = 0; i < 3; i++) {
            if (Math.abs(d[i]) < 1.0E-12) {
                if (s[i] < min[i] || s[i] > max[i]) return null;
                continue;
            }
            double t1 = (min[i] - s[i]) / d[i], t2 = (max[i] - s[i]) / d[i];
            double near = Math.min(t1, t2), far = Math.max(t1, t2);
            if (near > tEnter) {
                tEnter = near;
                axis = i;
            }
            tExit = Math.min(tExit, far);
        }
        if (axis < 0 || tEnter > tExit || tEnter < 0 || tEnter > 1) return null;
        return new double[] {tEnter, axis};
    }

    private static Direction face(int axis, Vec3 delta) {
        return switch (axis) {
            case 0 -> delta.f_82479_ > 0 ? Direction.WEST : Direction.EAST;
            case 1 -> delta.f_82480_ > 0 ? Direction.DOWN : Direction.UP;
            default -> delta.f_82481_ > 0 ? Direction.NORTH : Direction.SOUTH;
        };
    }
}

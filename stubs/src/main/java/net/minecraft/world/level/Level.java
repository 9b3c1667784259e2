// Stand-in for Minecraft 1.20.1: Level, only the members the mod calls.
package net.minecraft.world.level;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Predicate;

import net.minecraft.core.BlockPos;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.phys.AABB;
import net.minecraft.util.RandomSource;
import net.minecraft.world.level.block.state.BlockState;

public abstract class Level implements LevelAccessor {
    protected final List<Entity> entities = new ArrayList<>();

    @Override
    public RandomSource getRandom() {
        return f_46441_;
    }

    /** Called when a living entity has died and its death was not cancelled. */
    public void onEntityDied(LivingEntity entity) {
    }

    public List<Entity> getEntities() {
        return entities;
    }

    @Override
    public <T extends Entity> List<T> m_6443_(Class<T> type, AABB box, Predicate<? super T> filter) { // getEntitiesOfClass
        List<T> found = new ArrayList<>();
        for (Entity entity : List.copyOf(entities)) {
            if (!type.isInstance(entity) || !entity.m_20191_().intersects(box)) continue;
            T typed = type.cast(entity);
            if (filter.test(typed)) found.add(typed);
        }
        return found;
    }
    public final RandomSource f_46441_; // random
    public final boolean f_46443_; // isClientSide

    protected Level(boolean isClientSide, long seed) {
        this.f_46443_ = isClientSide;
        this.f_46441_ = RandomSource.m_216335_(seed);
    }
    public long m_46467_() { return 0L; } // getGameTime
    public boolean m_46597_(BlockPos arg0, BlockState arg1) { return false; } // setBlockAndUpdate
}

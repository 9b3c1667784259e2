// Stand-in for Forge 47: a spawn egg for a deferred entity type; used on a block it spawns the mob on that face.
package net.minecraftforge.common;

import java.util.function.Supplier;

import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.MobSpawnType;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.context.UseOnContext;

/**
 * Forge extends SpawnEggItem, whose useOn also sets a clicked spawner's mob; this stub spawns one
 * beside the spawner instead.
 */
public class ForgeSpawnEggItem extends Item {
    private final Supplier<? extends EntityType<? extends Mob>> type;
    private final int backgroundColor;
    private final int highlightColor;

    public ForgeSpawnEggItem(Supplier<? extends EntityType<? extends Mob>> type, int backgroundColor, int highlightColor, Item.Properties props) {
        super(props);
        this.type = type;
        this.backgroundColor = backgroundColor;
        this.highlightColor = highlightColor;
    }

    public EntityType<? extends Mob> getType() {
        return type.get();
    }

    @Override
    public InteractionResult useOn(UseOnContext context) {
        if (!(context.level() instanceof ServerLevel level)) return InteractionResult.SUCCESS;
        if (getType().m_262496_(level, context.clickedPos().relative(context.clickedFace()), MobSpawnType.SPAWN_EGG) == null) {
            return InteractionResult.PASS;
        }
        if (!context.player().m_7500_()) context.stack().m_41774_(1);
        return InteractionResult.CONSUME;
    }
}

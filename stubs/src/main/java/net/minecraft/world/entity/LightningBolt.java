// Stand-in for Minecraft 1.20.1: LightningBolt, strikes once: damages and sets on fire what stands at it, then vanishes.
package net.minecraft.world.entity;

import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.level.Level;

public class LightningBolt extends Entity {
    private boolean visualOnly;
    private ServerPlayer cause;

    public LightningBolt(EntityType<? extends LightningBolt> type, Level level) {
        super(type, level);
    }

    public void m_20874_(boolean visualOnly) { // setVisualOnly
        this.visualOnly = visualOnly;
    }

    public void m_20879_(ServerPlayer cause) { // setCause
        this.cause = cause;
    }

    public ServerPlayer getCause() {
        return cause;
    }

    @Override
    public void m_8119_() { // tick
        super.m_8119_();
        if (f_19797_ == 1 && !visualOnly && m_9236_() != null) {
            for (LivingEntity entity : m_9236_().m_45976_(LivingEntity.class, m_20191_().m_82377_(3.0, 6.0, 3.0))) {
                if (entity == cause) continue;
                entity.m_20254_(8);
                entity.m_6469_(m_269291_().m_269425_(), 5.0F);
            }
        }
        if (f_19797_ >= 2) m_146870_();
    }
}

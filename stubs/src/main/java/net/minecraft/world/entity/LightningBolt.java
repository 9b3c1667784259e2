// Stand-in for Minecraft 1.20.1: LightningBolt, strikes once: damages and sets on fire what stands near it, then vanishes.
package net.minecraft.world.entity;

import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.AABB;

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

    @Override
    public void m_8119_() { // tick
        super.m_8119_();
        // This bolt strikes once and places no fire blocks; vanilla may flash several times and
        // light fire.
        if (f_19797_ == 1 && !visualOnly && m_9236_() != null) {
            // As vanilla: everything alive within 3 blocks (up to 9 above), the player who called it too, is set on fire and takes 5 lightning damage.
            AABB area = new AABB(m_20185_() - 3.0, m_20186_() - 3.0, m_20189_() - 3.0, m_20185_() + 3.0, m_20186_() + 9.0, m_20189_() + 3.0);
            for (LivingEntity entity : m_9236_().m_45976_(LivingEntity.class, area)) {
                entity.m_20254_(8);
                entity.m_6469_(m_269291_().lightningBolt(), 5.0F);
            }
        }
        if (f_19797_ >= 2) m_146870_();
    }
}

// Stand-in for Minecraft 1.20.1: DamageSource, the kind of damage and who caused it.
package net.minecraft.world.damagesource;

import java.util.Set;

import net.minecraft.world.entity.Entity;

public class DamageSource {
    /** The damage types of vanilla's bypasses_armor tag that the mod and the host deal. */
    private static final Set<String> BYPASSES_ARMOR = Set.of("generic", "magic", "indirect_magic", "fall", "on_fire", "generic_kill");

    private final String type;
    private final Entity directEntity;
    private final Entity causingEntity;

    public DamageSource(String type, Entity directEntity, Entity causingEntity) {
        this.type = type;
        this.directEntity = directEntity;
        this.causingEntity = causingEntity;
    }

    public Entity m_7639_() { // getEntity
        return causingEntity;
    }

    public boolean bypassesArmor() {
        return BYPASSES_ARMOR.contains(type);
    }
}

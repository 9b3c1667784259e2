// Stand-in for Minecraft 1.20.1: TamableAnimal, an animal that can have an owner.
package net.minecraft.world.entity;

import java.util.UUID;

import net.minecraft.world.entity.animal.Animal;
import net.minecraft.world.level.Level;

public abstract class TamableAnimal extends Animal {
    private UUID ownerUUID;

    protected TamableAnimal(EntityType<? extends TamableAnimal> type, Level level) {
        super(type, level);
    }

    public UUID m_21805_() { // getOwnerUUID
        return ownerUUID;
    }

    public void setOwnerUUID(UUID ownerUUID) {
        this.ownerUUID = ownerUUID;
    }

    /**
     * Tame whenever an owner is set; vanilla keeps a separate flag.
     */
    public boolean m_21824_() { // isTame
        return ownerUUID != null;
    }
}

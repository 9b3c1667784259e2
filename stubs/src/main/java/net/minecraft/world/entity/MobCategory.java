// Stand-in for Minecraft 1.20.1: MobCategory, only the members the mod calls.
package net.minecraft.world.entity;

public enum MobCategory {
    MONSTER, CREATURE, AMBIENT, WATER_CREATURE, MISC;
    public boolean m_21609_() { return this != MONSTER; } // isFriendly: every category but MONSTER, as vanilla
}

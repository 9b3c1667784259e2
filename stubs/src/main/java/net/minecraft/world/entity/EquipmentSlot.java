// Stand-in for Minecraft 1.20.1: EquipmentSlot, only the members the mod calls.
package net.minecraft.world.entity;

public enum EquipmentSlot {
    MAINHAND, OFFHAND, FEET, LEGS, CHEST, HEAD;
}

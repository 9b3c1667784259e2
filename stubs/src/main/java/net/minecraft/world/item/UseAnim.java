// Stand-in for Minecraft 1.20.1: UseAnim, only the members the mod calls.
package net.minecraft.world.item;

public enum UseAnim {
    NONE, EAT, DRINK, BLOCK, BOW, SPEAR;
}

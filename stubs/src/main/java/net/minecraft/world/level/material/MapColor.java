// Stand-in for Minecraft 1.20.1: MapColor, only the members the mod calls.
package net.minecraft.world.level.material;



public final class MapColor {
    public static MapColor f_283864_; // WATER
    public static MapColor f_283947_; // STONE
}

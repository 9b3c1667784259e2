// Stand-in for Minecraft 1.20.1: CreativeModeTabs, only the members the mod calls.
package net.minecraft.world.item;

import net.minecraft.resources.ResourceKey;

public class CreativeModeTabs {
    public static ResourceKey<CreativeModeTab> f_256731_; // SPAWN_EGGS
    public static ResourceKey<CreativeModeTab> f_256788_; // BUILDING_BLOCKS
    public static ResourceKey<CreativeModeTab> f_256797_; // COMBAT
}

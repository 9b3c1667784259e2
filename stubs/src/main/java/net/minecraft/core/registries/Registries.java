// Stand-in for Minecraft 1.20.1: Registries, only the members the mod calls.
package net.minecraft.core.registries;

import net.minecraft.core.Registry;
import net.minecraft.resources.ResourceKey;
import net.minecraft.world.item.CreativeModeTab;

public class Registries {
    public static ResourceKey<Registry<CreativeModeTab>> f_279569_; // CREATIVE_MODE_TAB
}

// Stand-in for Minecraft 1.20.1: FluidTags, only the members the mod calls.
package net.minecraft.tags;

import net.minecraft.world.level.material.Fluid;

public final class FluidTags {
    public static TagKey<Fluid> f_13131_; // WATER
}

// Stand-in for Minecraft 1.20.1: FluidState, only the members the mod calls.
package net.minecraft.world.level.material;

import net.minecraft.tags.TagKey;

public final class FluidState {
    public boolean m_205070_(TagKey<Fluid> arg0) { return false; } // is
}

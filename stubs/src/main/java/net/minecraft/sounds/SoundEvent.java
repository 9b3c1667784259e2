// Stand-in for Minecraft 1.20.1: SoundEvent, a named sound (played sounds are only counted by the host).
package net.minecraft.sounds;

import net.minecraft.resources.ResourceLocation;

public class SoundEvent {
    private final ResourceLocation location;

    private SoundEvent(ResourceLocation location) {
        this.location = location;
    }

    public static SoundEvent m_262824_(ResourceLocation location) { // createVariableRangeEvent
        return new SoundEvent(location);
    }

    public ResourceLocation getLocation() {
        return location;
    }
}

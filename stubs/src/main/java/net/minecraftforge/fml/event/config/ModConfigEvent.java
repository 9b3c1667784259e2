// Stand-in for Forge 47: fired on the mod bus when a mod's config file is loaded.
package net.minecraftforge.fml.event.config;

import net.minecraftforge.eventbus.api.Event;
import net.minecraftforge.fml.config.ModConfig;

public class ModConfigEvent extends Event {
    private final ModConfig.Type type;

    public ModConfigEvent(ModConfig.Type type) {
        this.type = type;
    }

    public ModConfig.Type getType() {
        return type;
    }

    public static class Loading extends ModConfigEvent {
        public Loading(ModConfig.Type type) {
            super(type);
        }
    }
}

// Stand-in for Minecraft 1.20.1: ServerAdvancementManager, the advancements loaded from data packs.
package net.minecraft.server;

import java.util.LinkedHashMap;
import java.util.Map;

import net.minecraft.advancements.Advancement;
import net.minecraft.resources.ResourceLocation;

public class ServerAdvancementManager {
    private final Map<ResourceLocation, Advancement> advancements = new LinkedHashMap<>();

    /**
     * Filled by hand; vanilla loads them from data packs.
     */
    public void add(Advancement advancement) {
        advancements.put(advancement.getId(), advancement);
    }

    public Advancement m_136041_(ResourceLocation id) { // getAdvancement
        return advancements.get(id);
    }
}

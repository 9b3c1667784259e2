// Stand-in for Minecraft 1.20.1: RenderType, a named render state with its texture (one per texture, as vanilla caches them).
package net.minecraft.client.renderer;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import net.minecraft.resources.ResourceLocation;

public class RenderType {
    private static final Map<ResourceLocation, RenderType> ENTITY_TRANSLUCENT = new ConcurrentHashMap<>();
    private static final Map<ResourceLocation, RenderType> ARMOR_CUTOUT_NO_CULL = new ConcurrentHashMap<>();
    private static final RenderType LINES = new RenderType("lines", null);

    private final String name;
    private final ResourceLocation texture;

    protected RenderType(String name, ResourceLocation texture) {
        this.name = name;
        this.texture = texture;
    }

    public static RenderType m_110473_(ResourceLocation texture) { // entityTranslucent
        return ENTITY_TRANSLUCENT.computeIfAbsent(texture, t -> new RenderType("entity_translucent", t));
    }

    public static RenderType armorCutoutNoCull(ResourceLocation texture) {
        return ARMOR_CUTOUT_NO_CULL.computeIfAbsent(texture, t -> new RenderType("armor_cutout_no_cull", t));
    }

    public static RenderType m_110504_() { // lines
        return LINES;
    }

    public String name() {
        return name;
    }

    /** The texture drawn with, or null for untextured types such as lines. */
    public ResourceLocation texture() {
        return texture;
    }

    @Override
    public String toString() {
        return texture == null ? name : name + " " + texture;
    }
}

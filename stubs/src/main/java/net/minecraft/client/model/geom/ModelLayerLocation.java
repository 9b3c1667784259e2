// Stand-in for Minecraft 1.20.1: ModelLayerLocation, the id of a baked model layer.
package net.minecraft.client.model.geom;

import net.minecraft.resources.ResourceLocation;

public record ModelLayerLocation(ResourceLocation model, String layer) {
}

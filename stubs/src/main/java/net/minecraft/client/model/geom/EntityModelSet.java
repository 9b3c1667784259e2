// Stand-in for Minecraft 1.20.1: EntityModelSet, bakes model layers into parts (every layer is a humanoid here).
package net.minecraft.client.model.geom;

import java.util.LinkedHashMap;
import java.util.Map;

public class EntityModelSet {
    /**
     * Every layer bakes here, even an unknown one, which Minecraft rejects with an exception.
     */
    public ModelPart bakeLayer(ModelLayerLocation location) {
        Map<String, ModelPart> parts = new LinkedHashMap<>();
        parts.put("head", part(0, 0, 0));
        parts.put("right_arm", part(-5, 2, 0));
        parts.put("left_arm", part(5, 2, 0));
        return new ModelPart(parts);
    }

    private static ModelPart part(float x, float y, float z) {
        ModelPart part = new ModelPart(Map.of());
        part.x = x;
        part.y = y;
        part.z = z;
        return part;
    }
}

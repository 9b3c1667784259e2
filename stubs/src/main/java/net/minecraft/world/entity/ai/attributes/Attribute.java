// Stand-in for Minecraft 1.20.1: Attribute, a named entity stat such as max health.
package net.minecraft.world.entity.ai.attributes;

public class Attribute {
    private final String descriptionId;

    public Attribute(String descriptionId) {
        this.descriptionId = descriptionId;
    }
}

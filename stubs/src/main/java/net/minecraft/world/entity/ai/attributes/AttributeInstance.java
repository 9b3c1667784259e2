// Stand-in for Minecraft 1.20.1: AttributeInstance, an entity's value of one attribute.
package net.minecraft.world.entity.ai.attributes;

public class AttributeInstance {
    private final Attribute attribute;
    private double baseValue;

    public AttributeInstance(Attribute attribute, double baseValue) {
        this.attribute = attribute;
        this.baseValue = baseValue;
    }

    public Attribute getAttribute() {
        return attribute;
    }

    public double m_22115_() { // getBaseValue
        return baseValue;
    }

    public void m_22100_(double baseValue) { // setBaseValue
        this.baseValue = baseValue;
    }

    /**
     * Returns the base value as is; Minecraft's AttributeInstance applies its modifiers and clamps
     * the result to the attribute's range.
     */
    public double getValue() {
        return baseValue;
    }
}

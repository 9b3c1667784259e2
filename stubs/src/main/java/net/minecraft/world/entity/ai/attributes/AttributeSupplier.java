// Stand-in for Minecraft 1.20.1: AttributeSupplier, the default attribute values of an entity type.
package net.minecraft.world.entity.ai.attributes;

import java.util.LinkedHashMap;
import java.util.Map;

public class AttributeSupplier {
    private final Map<Attribute, Double> values;

    private AttributeSupplier(Map<Attribute, Double> values) {
        this.values = values;
    }

    public Map<Attribute, Double> getValues() {
        return values;
    }

    public static class Builder {
        private final Map<Attribute, Double> values = new LinkedHashMap<>();

        public AttributeSupplier.Builder m_22268_(Attribute attribute, double value) { // add
            values.put(attribute, value);
            return this;
        }

        /**
         * Here an absent attribute gets 0.0 and an earlier value is kept; Minecraft's
         * add(Attribute) puts in the attribute's own default value.
         */
        public AttributeSupplier.Builder add(Attribute attribute) {
            values.putIfAbsent(attribute, 0.0);
            return this;
        }

        public AttributeSupplier m_22265_() { // build
            return new AttributeSupplier(new LinkedHashMap<>(values));
        }
    }
}

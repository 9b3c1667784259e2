// Stand-in for Minecraft 1.20.1: FoodProperties, only the members the mod calls.
package net.minecraft.world.food;



public class FoodProperties {

    public static class Builder {
        public FoodProperties.Builder m_38758_(float arg0) { return null; } // saturationMod
        public FoodProperties.Builder m_38760_(int arg0) { return null; } // nutrition
        public FoodProperties.Builder m_38765_() { return null; } // alwaysEat
        public FoodProperties m_38767_() { return null; } // build
    }
}

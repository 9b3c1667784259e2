// Stand-in for Minecraft 1.20.1: BooleanProperty, only the members the mod calls.
package net.minecraft.world.level.block.state.properties;



public class BooleanProperty extends Property<Boolean> {
}

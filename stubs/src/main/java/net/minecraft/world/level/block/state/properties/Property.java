// Stand-in for Minecraft 1.20.1: Property, only the members the mod calls.
package net.minecraft.world.level.block.state.properties;



public abstract class Property<T extends Comparable<T>> {
}

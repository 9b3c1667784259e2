// Stand-in for Minecraft 1.20.1: Renderable, only the members the mod calls.
package net.minecraft.client.gui.components;



public interface Renderable {
}

// Stand-in for Minecraft 1.20.1: Font, only the members the mod calls.
package net.minecraft.client.gui;



public class Font {
}

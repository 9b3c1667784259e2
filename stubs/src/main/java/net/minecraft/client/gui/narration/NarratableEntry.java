// Stand-in for Minecraft 1.20.1: NarratableEntry, only the members the mod calls.
package net.minecraft.client.gui.narration;

public interface NarratableEntry {
}

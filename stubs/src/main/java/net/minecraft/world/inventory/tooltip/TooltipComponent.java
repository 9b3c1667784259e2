// Stand-in for Minecraft 1.20.1: TooltipComponent, only the members the mod calls.
package net.minecraft.world.inventory.tooltip;

public interface TooltipComponent {
}

// Stand-in for Minecraft 1.20.1: BossEvent, a boss bar with its name, colour, style and progress.
package net.minecraft.world;

import net.minecraft.network.chat.Component;

/**
 * Vanilla also keeps a UUID plus darken-screen, boss-music and fog flags.
 */
public abstract class BossEvent {
    public enum BossBarColor { PINK, BLUE, RED, GREEN, YELLOW, PURPLE, WHITE }

    public enum BossBarOverlay { PROGRESS, NOTCHED_6, NOTCHED_10, NOTCHED_12, NOTCHED_20 }

    protected Component name;
    protected float progress = 1.0F;
    protected BossBarColor color;
    protected BossBarOverlay overlay;

    protected BossEvent(Component name, BossBarColor color, BossBarOverlay overlay) {
        this.name = name;
        this.color = color;
        this.overlay = overlay;
    }

    public Component getName() {
        return name;
    }

    public void m_142711_(float progress) { // setProgress
        this.progress = progress;
    }
}

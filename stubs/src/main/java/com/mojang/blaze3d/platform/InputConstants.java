// Stand-in for Minecraft 1.20.1: InputConstants, only the members the mod calls.
package com.mojang.blaze3d.platform;

public final class InputConstants {
    public enum Type { KEYSYM, SCANCODE, MOUSE }
}

/*
 * Declares seven client key mappings, each with a translation key, a default keyboard key and the
 * one shared category string, and hands them to the game when the mod event bus fires
 * RegisterKeyMappingsEvent. The fields are public static so other client code can check them for
 * presses.
 */
package com.example.examplemod;

import com.mojang.blaze3d.platform.InputConstants;

import net.minecraft.client.KeyMapping;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.event.RegisterKeyMappingsEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

import org.lwjgl.glfw.GLFW;

/**
 * With the MOD bus and Dist.CLIENT, this subscriber is only registered on the client, so a
 * dedicated server never registers these mappings.
 */
@Mod.EventBusSubscriber(modid = "shinobilegacy", bus = Mod.EventBusSubscriber.Bus.MOD, value = Dist.CLIENT)
public class Keybinds {

    /**
     * KEYSYM marks the default as a keyboard key code, here K. Players can rebind it, so callers
     * should query the mapping rather than the raw key.
     */
    public static final KeyMapping OPEN_MENU = new KeyMapping(
            "key.shinobilegacy.openmenu",
            InputConstants.Type.KEYSYM,
            GLFW.GLFW_KEY_K,
            "key.category.shinobilegacy"
    );

    public static final KeyMapping WATER_WALKING_KEY = new KeyMapping(
            "key.shinobilegacy.water_walking",
            InputConstants.Type.KEYSYM,
            GLFW.GLFW_KEY_N,
            "key.category.shinobilegacy"
    );

    public static final KeyMapping NINJA_JUMP = new KeyMapping(
            "key.shinobilegacy.ninja_jump",
            InputConstants.Type.KEYSYM,
            GLFW.GLFW_KEY_V,
            "key.category.shinobilegacy"
    );

    public static final KeyMapping PREVIOUS_JUTSU = new KeyMapping(
            "key.shinobilegacy.previous_jutsu",
            InputConstants.Type.KEYSYM,
            GLFW.GLFW_KEY_X,
            "key.category.shinobilegacy"
    );

    public static final KeyMapping NEXT_JUTSU = new KeyMapping(
            "key.shinobilegacy.next_jutsu",
            InputConstants.Type.KEYSYM,
            GLFW.GLFW_KEY_C,
            "key.category.shinobilegacy"
    );

    public static final KeyMapping USE_JUTSU = new KeyMapping(
            "key.shinobilegacy.use_jutsu",
            InputConstants.Type.KEYSYM,
            GLFW.GLFW_KEY_Z,
            "key.category.shinobilegacy"
    );

    public static final KeyMapping SHARINGAN_KEY = new KeyMapping(
            "key.shinobilegacy.sharingan",
            InputConstants.Type.KEYSYM,
            GLFW.GLFW_KEY_B,
            "key.category.shinobilegacy"
    );

    /**
     * There is one register call per field. A mapping declared above but not passed here would
     * never show up in the controls screen or receive input.
     */
    @SubscribeEvent
    public static void registerKeyMappings(RegisterKeyMappingsEvent event) {
        event.register(OPEN_MENU);
        event.register(WATER_WALKING_KEY);
        event.register(NINJA_JUMP);
        event.register(PREVIOUS_JUTSU);
        event.register(NEXT_JUTSU);
        event.register(USE_JUTSU);
        event.register(SHARINGAN_KEY);
    }
}

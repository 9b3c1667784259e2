// Stand-in for Minecraft 1.20.1: LocalPlayer, the player this client controls.
package net.minecraft.client.player;

import java.util.function.BiConsumer;

import com.mojang.authlib.GameProfile;

import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.network.chat.Component;

public class LocalPlayer extends AbstractClientPlayer {
    /** Where messages shown to this client go; the host prints them. */
    public static BiConsumer<Component, Boolean> messages = (message, actionBar) -> { };

    public LocalPlayer(ClientLevel level, GameProfile profile) {
        super(level, profile);
    }

    @Override
    public void m_5661_(Component message, boolean actionBar) { // displayClientMessage
        messages.accept(message, actionBar);
    }

    @Override
    public void m_213846_(Component message) { // sendSystemMessage
        messages.accept(message, false);
    }

    @Override
    public boolean m_7578_() { // isLocalPlayer
        return true;
    }
}

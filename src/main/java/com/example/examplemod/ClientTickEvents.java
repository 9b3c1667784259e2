/*
 * Polls the mod's key bindings once per client tick, at the END phase only. Each press becomes
 * either a local action or a packet to the server. The menu key is checked before any guard. The
 * remaining keys need a local player and no open screen. Slot keys change ShinobiClientData's
 * selection and show it as an overlay message. The use, Sharingan, water-walking and jump keys
 * send packets.
 */
package com.example.examplemod;

import net.minecraft.client.Minecraft;
import net.minecraft.network.chat.Component;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber(modid = "shinobilegacy", value = Dist.CLIENT)
public class ClientTickEvents {
    @SubscribeEvent
    public static void onClientTick(TickEvent.ClientTickEvent event) {
        if (event.phase != TickEvent.Phase.END) {
            return;
        }

        Minecraft minecraft = Minecraft.m_91087_();
        // Checked before the player guard, so the menu can open even when no player exists.
        if (Keybinds.OPEN_MENU.m_90859_()) {
            minecraft.m_91152_(new ShinobiMenuScreen());
        }

        if (minecraft.f_91074_ == null) {
            return;
        }

        // While any screen is open, none of the keys below are handled.
        if (minecraft.f_91080_ != null) {
            return;
        }

        if (Keybinds.PREVIOUS_JUTSU.m_90859_()) {
            minecraft.f_91074_.m_5496_(ExampleMod.JUTSU_CLICK_SOUND.get(), 1.0F, 1.0F);
            ShinobiClientData.previousJutsuSlot();
            // The message reads selectedJutsuSlot after the change, so it shows the new slot.
            minecraft.f_91074_.m_5661_(Component.m_237113_("Selected Slot: " + ShinobiClientData.selectedJutsuSlot), true);
        }

        if (Keybinds.NEXT_JUTSU.m_90859_()) {
            minecraft.f_91074_.m_5496_(ExampleMod.JUTSU_CLICK_SOUND.get(), 1.0F, 1.0F);
            ShinobiClientData.nextJutsuSlot();
            minecraft.f_91074_.m_5661_(Component.m_237113_("Selected Slot: " + ShinobiClientData.selectedJutsuSlot), true);
        }

        if (Keybinds.USE_JUTSU.m_90859_()) {
            // The sound plays even when the slot is empty. Only a non-null jutsu sends
            // UseJutsuPacket, and the packet carries the slot index rather than the jutsu itself.
            minecraft.f_91074_.m_5496_(ExampleMod.WATER_WALKING_SOUND.get(), 1.0F, 1.0F);
            JutsuData.Jutsu selected = ShinobiClientData.getSelectedJutsu();
            if (selected == null) {
                minecraft.f_91074_.m_5661_(Component.m_237113_("Slot is empty."), true);
            } else {
                ShinobiNetwork.CHANNEL.sendToServer(new UseJutsuPacket(ShinobiClientData.selectedJutsuSlot));
            }
        }

        if (Keybinds.SHARINGAN_KEY.m_90859_()) {
            // These three packets are built with no arguments. The client sends only the key press
            // and leaves the outcome to the server.
            ShinobiNetwork.CHANNEL.sendToServer(new ToggleSharinganPacket());
        }

        if (Keybinds.WATER_WALKING_KEY.m_90859_()) {
            ShinobiNetwork.CHANNEL.sendToServer(new ToggleWaterWalkingPacket());
        }

        if (Keybinds.NINJA_JUMP.m_90859_()) {
            ShinobiNetwork.CHANNEL.sendToServer(new NinjaJumpPacket());
        }
    }
}

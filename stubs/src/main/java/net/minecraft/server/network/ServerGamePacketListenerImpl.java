// Stand-in for Minecraft 1.20.1: ServerGamePacketListenerImpl, only the members the mod calls.
package net.minecraft.server.network;

import net.minecraft.network.protocol.Packet;

public class ServerGamePacketListenerImpl {
    public void m_9829_(Packet<?> arg0) { } // send
}

// Stand-in for Minecraft 1.20.1: ServerGamePacketListenerImpl, a player's connection; sent vanilla packets are handed to the host.
package net.minecraft.server.network;

import java.util.function.Consumer;

import net.minecraft.network.protocol.Packet;

public class ServerGamePacketListenerImpl {
    private final Consumer<Packet<?>> receiver;

    public ServerGamePacketListenerImpl(Consumer<Packet<?>> receiver) {
        this.receiver = receiver;
    }

    public void m_9829_(Packet<?> packet) { // send
        receiver.accept(packet);
    }
}

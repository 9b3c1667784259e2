// Stand-in for Forge 47: who a server packet goes to.
package net.minecraftforge.network;

import java.util.function.Supplier;

import net.minecraft.server.level.ServerPlayer;

public class PacketDistributor<T> {
    public static final PacketDistributor<ServerPlayer> PLAYER = new PacketDistributor<>();
    public static final PacketDistributor<net.minecraft.world.entity.Entity> TRACKING_ENTITY_AND_SELF = new PacketDistributor<>();

    public PacketTarget with(Supplier<T> input) {
        // Reads the supplier at once, when the target is made; Forge reads it only when the packet
        // is sent.
        return new PacketTarget(this, input.get());
    }

    public record PacketTarget(PacketDistributor<?> distributor, Object target) {
    }
}

// Stand-in for Forge 47: a channel whose messages are encoded to bytes and decoded on the other side before handling.
package net.minecraftforge.network.simple;

import java.util.HashMap;
import java.util.Map;
import java.util.function.BiConsumer;
import java.util.function.Consumer;
import java.util.function.Function;
import java.util.function.Supplier;

import io.netty.buffer.Unpooled;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerPlayer;
import net.minecraftforge.network.NetworkDirection;
import net.minecraftforge.network.NetworkEvent;
import net.minecraftforge.network.PacketDistributor;

public class SimpleChannel {
    /** Where the host delivers packets: to the server as the client's player, or to the clients a target names. */
    public interface Transport {
        void toServer(Consumer<ServerPlayer> delivery);

        void toClient(PacketDistributor.PacketTarget target, Object message, Runnable delivery);
    }

    private static Transport transport;
    private final ResourceLocation name;
    private final Map<Class<?>, Message<?>> messages = new HashMap<>();

    public SimpleChannel(ResourceLocation name) {
        this.name = name;
    }

    public static void setTransport(Transport newTransport) {
        transport = newTransport;
    }

    public ResourceLocation getName() {
        return name;
    }

    public int messageCount() {
        return messages.size();
    }

    public <M> MessageBuilder<M> messageBuilder(Class<M> type, int id, NetworkDirection direction) {
        return new MessageBuilder<>(this, type, id, direction);
    }

    public <M> void sendToServer(M message) {
        // sendToServer and send throw a NullPointerException until setTransport has been called.
        transport.toServer(sender -> deliver(message, NetworkDirection.PLAY_TO_SERVER, sender));
    }

    public <M> void send(PacketDistributor.PacketTarget target, M message) {
        transport.toClient(target, message, () -> deliver(message, NetworkDirection.PLAY_TO_CLIENT, null));
    }

    /** Encodes the message to bytes, decodes it on the other side and hands it to its handler. */
    private <M> void deliver(M message, NetworkDirection direction, ServerPlayer sender) {
        @SuppressWarnings("unchecked")
        Message<M> entry = (Message<M>) messages.get(message.getClass());
        if (entry == null) throw new IllegalArgumentException("Unregistered message " + message.getClass());
        FriendlyByteBuf buf = new FriendlyByteBuf(Unpooled.buffer());
        entry.encoder.accept(message, buf);
        M decoded = entry.decoder.apply(buf);
        NetworkEvent.Context context = new NetworkEvent.Context(direction, sender);
        // The handler runs at once on the calling thread; Forge's consumerMainThread queues it on
        // the main thread and marks the packet handled.
        entry.consumer.accept(decoded, () -> context);
    }

    private record Message<M>(int id, NetworkDirection direction, BiConsumer<M, FriendlyByteBuf> encoder,
            Function<FriendlyByteBuf, M> decoder, BiConsumer<M, Supplier<NetworkEvent.Context>> consumer) {
    }

    public static class MessageBuilder<M> {
        private final SimpleChannel channel;
        private final Class<M> type;
        private final int id;
        private final NetworkDirection direction;
        private BiConsumer<M, FriendlyByteBuf> encoder;
        private Function<FriendlyByteBuf, M> decoder;
        private BiConsumer<M, Supplier<NetworkEvent.Context>> consumer;

        MessageBuilder(SimpleChannel channel, Class<M> type, int id, NetworkDirection direction) {
            this.channel = channel;
            this.type = type;
            this.id = id;
            this.direction = direction;
        }

        public MessageBuilder<M> encoder(BiConsumer<M, FriendlyByteBuf> encoder) {
            this.encoder = encoder;
            return this;
        }

        public MessageBuilder<M> decoder(Function<FriendlyByteBuf, M> decoder) {
            this.decoder = decoder;
            return this;
        }

        public MessageBuilder<M> consumerMainThread(BiConsumer<M, Supplier<NetworkEvent.Context>> consumer) {
            this.consumer = consumer;
            return this;
        }

        public void add() {
            channel.messages.put(type, new Message<>(id, direction, encoder, decoder, consumer));
        }
    }
}

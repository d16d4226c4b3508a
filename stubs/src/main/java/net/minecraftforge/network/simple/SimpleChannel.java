// Stand-in for Forge's SimpleChannel (stubs/, not the real Forge): delivers through encoded bytes to the client side of this process.
package net.minecraftforge.network.simple;

import java.util.HashMap;
import java.util.Map;
import java.util.function.BiConsumer;
import java.util.function.Function;
import java.util.function.Supplier;

import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.network.NetworkEvent;
import net.minecraftforge.network.PacketDistributor;
import standin.Recorder;

public class SimpleChannel {
    private record Codec<M>(int index, BiConsumer<M, FriendlyByteBuf> encoder, Function<FriendlyByteBuf, M> decoder,
                            BiConsumer<M, Supplier<NetworkEvent.Context>> handler) {}

    private final ResourceLocation name;
    private final Map<Class<?>, Codec<?>> byClass = new HashMap<>();
    private final Map<Integer, Codec<?>> byIndex = new HashMap<>();

    public SimpleChannel(ResourceLocation name) {
        this.name = name;
    }

    public <M> void registerMessage(int index, Class<M> messageType, BiConsumer<M, FriendlyByteBuf> encoder,
                                    Function<FriendlyByteBuf, M> decoder, BiConsumer<M, Supplier<NetworkEvent.Context>> messageConsumer) {
        if (byIndex.containsKey(index)) throw new IllegalArgumentException("Duplicate message index " + index + " on " + name);
        Codec<M> c = new Codec<>(index, encoder, decoder, messageConsumer);
        byClass.put(messageType, c);
        byIndex.put(index, c);
    }

    /** Encodes the message with its index, then the receiving side reads the index, decodes and handles it. */
    @SuppressWarnings("unchecked")
    public <M> void send(PacketDistributor.PacketTarget target, M message) {
        Codec<M> c = (Codec<M>) byClass.get(message.getClass());
        if (c == null) throw new IllegalArgumentException("Unregistered message " + message.getClass() + " on " + name);
        // Forge sends the message to the connection the target names, but here the target is
        // ignored and the message is decoded and handled within this call.
        FriendlyByteBuf buf = new FriendlyByteBuf();
        buf.writeInt(c.index);
        c.encoder.accept(message, buf);
        Recorder.record("packet " + name + " " + message.getClass().getSimpleName());
        Codec<Object> in = (Codec<Object>) byIndex.get(buf.readInt());
        Object received = in.decoder.apply(buf);
        NetworkEvent.Context ctx = new NetworkEvent.Context(null);
        in.handler.accept(received, () -> ctx);
    }
}

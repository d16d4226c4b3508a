// Stand-in for Forge's PacketDistributor (stubs/, not the real Forge).
package net.minecraftforge.network;

import java.util.function.Supplier;

import net.minecraft.server.level.ServerPlayer;

public class PacketDistributor<T> {
    /** To the client of one player. */
    public static final PacketDistributor<ServerPlayer> PLAYER = new PacketDistributor<>();

    public PacketTarget with(Supplier<T> input) {
        return new PacketTarget(input.get());
    }

    public static class PacketTarget {
        /** The player whose client receives the message. */
        public final Object target;

        PacketTarget(Object target) {
            this.target = target;
        }
    }
}

// Stand-in for Forge's NetworkEvent (stubs/, not the real Forge).
package net.minecraftforge.network;

import net.minecraft.server.level.ServerPlayer;
import net.minecraftforge.eventbus.api.Event;

public class NetworkEvent extends Event {
    public static class Context {
        /** Host: sender is the player a server-bound message came from, null for a client-bound one. */
        public Context(ServerPlayer sender) {
        }

        /** The stand-in's client and server share one thread, so the work runs at once. */
        public void enqueueWork(Runnable runnable) {
            runnable.run();
        }

        public void setPacketHandled(boolean packetHandled) {
        }
    }
}

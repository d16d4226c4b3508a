/*
 * Owns the single channel berserksandbosses:messages. register must run before any send and gives
 * BleedDataSyncS2CPacket id 0 with its write, read and handle methods, and sendToPlayer targets
 * one player's connection.
 */
package valriren.berserksandbosses.networking;

import valriren.berserksandbosses.networking.packet.BleedDataSyncS2CPacket;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerPlayer;
import net.minecraftforge.network.NetworkRegistry;
import net.minecraftforge.network.PacketDistributor;
import net.minecraftforge.network.simple.SimpleChannel;

public class ModMessages {
    /**
     * Both version checks return true, so a remote side with any protocol version is accepted.
     */
    private static final SimpleChannel INSTANCE = NetworkRegistry.newSimpleChannel(new ResourceLocation("berserksandbosses", "messages"), () -> "1.0", s -> true, s -> true);

    public static void register() {
        INSTANCE.registerMessage(0, BleedDataSyncS2CPacket.class, BleedDataSyncS2CPacket::toBytes, BleedDataSyncS2CPacket::new, BleedDataSyncS2CPacket::handle);
    }

    public static <MSG> void sendToPlayer(MSG message, ServerPlayer player) {
        INSTANCE.send(PacketDistributor.PLAYER.with(() -> player), message);
    }
}

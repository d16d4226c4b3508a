/*
 * Carries one bleed int from server to client: the int constructor builds the packet for sending,
 * toBytes writes the int, the FriendlyByteBuf constructor reads it back in the same order, and
 * handle stores it in ClientBleedData on the main thread.
 */
package valriren.berserksandbosses.networking.packet;

import java.util.function.Supplier;

import valriren.berserksandbosses.Client.hud.ClientBleedData;

import net.minecraft.network.FriendlyByteBuf;
import net.minecraftforge.network.NetworkEvent;

public class BleedDataSyncS2CPacket {
    private final int bleed;

    public BleedDataSyncS2CPacket(int bleed) {
        this.bleed = bleed;
    }

    public BleedDataSyncS2CPacket(FriendlyByteBuf buf) {
        this.bleed = buf.readInt();
    }

    public void toBytes(FriendlyByteBuf buf) {
        buf.writeInt(bleed);
    }

    public void handle(Supplier<NetworkEvent.Context> supplier) {
        NetworkEvent.Context context = supplier.get();
        // Runs on the client: the HUD reads the player's bleed from ClientBleedData.
        context.enqueueWork(() -> ClientBleedData.set(bleed));
        context.setPacketHandled(true);
    }
}

package valriren.berserksandbosses.events;

import valriren.berserksandbosses.Client.hud.BleedBuildupHudOverlay;

import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.gui.OverlayRegistry;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.event.lifecycle.FMLClientSetupEvent;

public class ClientEvents {
    @Mod.EventBusSubscriber(modid="berserksandbosses",value= Dist.CLIENT)
    public static class ClientForgeEvents{

    }

    /**
     * Needs bus MOD, because FMLClientSetupEvent is only posted on the mod event bus.
     */
    @Mod.EventBusSubscriber(modid="berserksandbosses",bus= Mod.EventBusSubscriber.Bus.MOD,value= Dist.CLIENT)
    public static class ClientModBusEvents{
        @SubscribeEvent
        public static void registerGuiOverlay(FMLClientSetupEvent event) {
            // Registers the "bleed" HUD overlay at the bottom of the overlay order, so it is drawn
            // beneath the others.
            OverlayRegistry.registerOverlayBottom("bleed", BleedBuildupHudOverlay.HUD_BLEED);
        }
    }
}

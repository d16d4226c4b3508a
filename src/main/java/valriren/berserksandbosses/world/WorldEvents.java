/*
 * Forwards every biome-loading event from Forge's default bus, unchanged, to
 * EntityGen.onEntitySpawn each time a biome loads.
 */
package valriren.berserksandbosses.world;

import net.minecraftforge.event.world.BiomeLoadingEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber(modid = "berserksandbosses")
public class WorldEvents {
    @SubscribeEvent
    public static void biomeLoadingEvent(BiomeLoadingEvent event) {
        EntityGen.onEntitySpawn(event);
    }
}

package valriren.berserksandbosses.events;

import valriren.berserksandbosses.Entity.effects.bleed.EntityBleedProvider;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraftforge.event.AttachCapabilitiesEvent;
import net.minecraftforge.event.entity.player.PlayerEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

/**
 * Uses the default Forge bus, where AttachCapabilitiesEvent is posted.
 */
@Mod.EventBusSubscriber(modid = "berserksandbosses")
public class ModEvents {
    @SubscribeEvent
    public static void onAttachCapabilitiesEntity(AttachCapabilitiesEvent<Entity> event) {
        // Every living entity gets its own bleed buildup.
        if (event.getObject() instanceof LivingEntity) {
            event.addCapability(new ResourceLocation("berserksandbosses", "bleed"), new EntityBleedProvider());
        }
    }

    @SubscribeEvent
    public static void onPlayerCloned(PlayerEvent.Clone event) {
        // The old player is already removed, so its capabilities are revived just long enough to copy the bleed.
        event.getOriginal().reviveCaps();
        event.getOriginal().getCapability(EntityBleedProvider.ENTITY_BLEED).ifPresent(oldBleed ->
                event.getPlayer().getCapability(EntityBleedProvider.ENTITY_BLEED).ifPresent(newBleed -> newBleed.copyFrom(oldBleed)));
        event.getOriginal().invalidateCaps();
    }
}

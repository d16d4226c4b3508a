/*
 * Mixin into Creeper that can add an extra item drop when its death loot is dropped. Before the
 * normal drop logic runs, it checks m_7090_ and then rolls against a config chance scaled by
 * looting.
 */
package valriren.berserksandbosses.Mixin;

import valriren.berserksandbosses.Registry.ItemRegistry;
import valriren.berserksandbosses.config.ModCommonConfig;

import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.monster.Creeper;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(Creeper.class)
public class CreeperMixin {

    @Inject(at = @At("HEAD"), method = "dropCustomDeathLoot")
    private void interceptDrops (DamageSource source, int looting, boolean recentlyHit, CallbackInfo info) {

        // only charged creepers can drop the sword
        if (((Creeper)(Object)this).m_7090_()) {
            double random = ((Creeper)(Object)this).m_21187_().nextDouble();
            // The threshold is the config chance times looting, and nextDouble is in [0, 1). With
            // a chance of 0.1 and looting 3 the threshold is 0.3. With looting 0 it is 0, so the
            // roll never passes. Any product of 1 or more always passes.
            boolean shouldDrop = random < ModCommonConfig.GRAND_MARIUM_DROP_CHANCE.get() * looting;

            if (shouldDrop) {
                ((Creeper)(Object)this).m_19998_(ItemRegistry.MARIUMS_MALICE_SWORD.get());
            }
        }
    }
}

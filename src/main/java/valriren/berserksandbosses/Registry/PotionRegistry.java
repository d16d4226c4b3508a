/*
 * Registers one potion under the "berserksandbosses" namespace through a Forge deferred register
 * and adds a brewing mix that yields it. Call register first, so that registration runs before
 * BrewingRecipes resolves the potion and item.
 */
package valriren.berserksandbosses.Registry;

import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.item.alchemy.Potion;
import net.minecraft.world.item.alchemy.PotionBrewing;
import net.minecraft.world.item.alchemy.Potions;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

public class PotionRegistry {
    public static final DeferredRegister<Potion> POTIONS = DeferredRegister.create(ForgeRegistries.POTIONS, "berserksandbosses");

    /**
     * The supplier builds a potion with MobEffects.f_19619_ at amplifier 0, the lowest level,
     * lasting 200 ticks, which is 10 seconds at 20 ticks per second.
     */
    public static final RegistryObject<Potion> GLOWING_POTION = POTIONS.register("glowing_potion", () -> new Potion(new MobEffectInstance(MobEffects.f_19619_, 200, 0)));

    public static void register(IEventBus eventBus){
        POTIONS.register(eventBus);
    }

    public static void BrewingRecipes() {
        // Brewing ItemRegistry.MOCKLE_TONGUE into Potions.f_43599_ gives GLOWING_POTION. Both
        // get() calls need their entries to be registered already.
        PotionBrewing.m_43513_(Potions.f_43599_, ItemRegistry.MOCKLE_TONGUE.get(), GLOWING_POTION.get());
    }
}

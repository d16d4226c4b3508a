/*
 * Declares the mod's enchantment register under the berserksandbosses namespace with one entry,
 * rebellion; its RebellionEnchantment is built only when the register is filled.
 */
package valriren.berserksandbosses.Registry;

import valriren.berserksandbosses.Enchantment.RebellionEnchantment;

import net.minecraft.world.item.enchantment.Enchantment;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

public class EnchantmentRegistry {
    public static final DeferredRegister<Enchantment> ENCHANTMENTS = DeferredRegister.create(ForgeRegistries.ENCHANTMENTS, "berserksandbosses");

    public static final RegistryObject<Enchantment> REBELLION = ENCHANTMENTS.register("rebellion", RebellionEnchantment::new);
}

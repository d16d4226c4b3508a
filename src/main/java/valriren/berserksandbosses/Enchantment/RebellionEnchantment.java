/*
 * Defines an uncommon chest-armour enchantment and a server tick handler for it. Every second
 * tick, a player whose chest item carries it and who has at least one active effect failing
 * m_19486_ gets f_19606_ for 40 ticks. The amplifier is one below the enchantment level.
 */
package valriren.berserksandbosses.Enchantment;

import valriren.berserksandbosses.Registry.EnchantmentRegistry;

import java.util.Map;

import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.item.enchantment.Enchantment;
import net.minecraft.world.item.enchantment.EnchantmentCategory;
import net.minecraft.world.item.enchantment.EnchantmentHelper;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.fml.LogicalSide;

public class RebellionEnchantment extends Enchantment {


    public RebellionEnchantment() {
        super(Rarity.UNCOMMON, EnchantmentCategory.ARMOR_CHEST, new EquipmentSlot[]{EquipmentSlot.CHEST});
    }

    public int m_6586_() {
        return 3;
    }

    @Override
    public boolean m_6591_() {
        return true;
    }

    public static void handlePlayerTick(TickEvent.PlayerTickEvent event) {
        if (event.side == LogicalSide.SERVER) { // make sure this only runs on the server side
            // The 40-tick duration is far longer than the 2-tick interval, so the effect does not
            // lapse between checks while the condition holds.
            if(event.player.f_19797_%2==0) { // check every 2 ticks
                Map<Enchantment,Integer> map = EnchantmentHelper.m_44831_(event.player.m_6844_(EquipmentSlot.CHEST));
                if(map.containsKey(EnchantmentRegistry.REBELLION.get())) {
                    long negEffects = event.player.m_21220_().stream().filter(mobEffectInstance -> !mobEffectInstance.m_19544_().m_19486_()).count();
                    if(negEffects > 0) {
                        // Level 1 gives amplifier 0 and level 3 gives amplifier 2; each passing
                        // check adds a new 40-tick instance.
                        event.player.m_7292_(new MobEffectInstance(MobEffects.f_19606_,40,map.get(EnchantmentRegistry.REBELLION.get())-1,false,false));
                    }
                }

            }

        }

    }
}

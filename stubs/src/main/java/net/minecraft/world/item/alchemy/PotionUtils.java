// Stand-in for Minecraft's PotionUtils (stubs/, not the real game): potion and custom effects live in the stack tag.
package net.minecraft.world.item.alchemy;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.nbt.ListTag;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.registries.ForgeRegistries;

public class PotionUtils {
    /** getMobEffects: the potion's effects followed by the custom ones. */
    public static List<MobEffectInstance> m_43547_(ItemStack stack) {
        List<MobEffectInstance> list = new ArrayList<>(m_43579_(stack).m_43488_());
        CompoundTag tag = stack.m_41783_();
        if (tag != null && tag.m_128441_("CustomPotionEffects")) {
            ListTag custom = tag.m_128437_("CustomPotionEffects", 10);
            for (int i = 0; i < custom.size(); i++) {
                CompoundTag e = custom.m_128728_(i);
                MobEffect effect = ForgeRegistries.MOB_EFFECTS.getValue(new ResourceLocation(e.m_128461_("Id")));
                if (effect != null) list.add(new MobEffectInstance(effect, e.m_128451_("Duration"), e.m_128451_("Amplifier"),
                        e.m_128471_("Ambient"), e.m_128471_("ShowParticles")));
            }
        }
        return list;
    }

    /** getPotion */
    public static Potion m_43579_(ItemStack stack) {
        CompoundTag tag = stack.m_41783_();
        Potion p = tag == null || !tag.m_128441_("Potion") ? null
                : ForgeRegistries.POTIONS.getValue(new ResourceLocation(tag.m_128461_("Potion")));
        return p == null ? Potions.f_43598_ : p;
    }

    /** setPotion */
    public static ItemStack m_43549_(ItemStack stack, Potion potion) {
        // Always writes the key here; the game removes Potion from the tag when given the empty
        // potion.
        stack.m_41784_().m_128359_("Potion", String.valueOf(ForgeRegistries.POTIONS.getKey(potion)));
        return stack;
    }

    /** setCustomEffects: appends the effects to the tag's CustomPotionEffects list. */
    public static ItemStack m_43552_(ItemStack stack, Collection<MobEffectInstance> effects) {
        if (effects.isEmpty()) return stack;
        CompoundTag tag = stack.m_41784_();
        if (!tag.m_128441_("CustomPotionEffects")) tag.m_128365_("CustomPotionEffects", new ListTag());
        ListTag list = tag.m_128437_("CustomPotionEffects", 10);
        for (MobEffectInstance inst : effects) {
            // Stores Id by registry name with five fields only; the game saves each effect through
            // the effect instance's own save method.
            CompoundTag e = new CompoundTag();
            e.m_128359_("Id", String.valueOf(ForgeRegistries.MOB_EFFECTS.getKey(inst.m_19544_())));
            e.m_128405_("Duration", inst.m_19557_());
            e.m_128405_("Amplifier", inst.m_19564_());
            e.m_128379_("Ambient", inst.m_19571_());
            e.m_128379_("ShowParticles", inst.m_19572_());
            list.add(e);
        }
        return stack;
    }
}

// Stand-in for Minecraft's MobEffect (stubs/, not the real game).
package net.minecraft.world.effect;

import java.util.LinkedHashMap;
import java.util.Map;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.attributes.Attribute;
import net.minecraft.world.entity.ai.attributes.AttributeInstance;
import net.minecraft.world.entity.ai.attributes.AttributeMap;

public class MobEffect {
    private final MobEffectCategory category;
    // attribute -> {amount per level, 1 if it multiplies the total}
    private final Map<Attribute, double[]> modifiers = new LinkedHashMap<>();

    /**
     * The colour is dropped, where Minecraft keeps it and returns it from getColor.
     */
    protected MobEffect(MobEffectCategory category, int color) { this.category = category; }

    // Host-side: how this effect changes an attribute per level (used by MobEffects).
    MobEffect modifies(Attribute attribute, double perLevel, boolean multiplyTotal) {
        modifiers.put(attribute, new double[]{perLevel, multiplyTotal ? 1 : 0});
        return this;
    }

    public void m_6742_(LivingEntity entity, int amplifier) {
        if (this == MobEffects.f_19605_) {
            if (entity.m_21223_() < entity.m_21233_()) entity.m_5634_(1.0F);
        } else if (this == MobEffects.f_19601_) {
            entity.m_5634_(Math.max(4 << amplifier, 0));
        } else if (this == MobEffects.f_19602_) {
            entity.m_6469_(DamageSource.f_19319_, 6 << amplifier);
        } else if (this == MobEffects.f_19614_) {
            if (entity.m_21223_() > 1.0F) entity.m_6469_(DamageSource.f_19319_, 1.0F);
        } else if (this == MobEffects.f_19615_) {
            entity.m_6469_(DamageSource.f_19320_, 1.0F);
        }
    }

    public boolean m_6584_(int duration, int amplifier) {
        if (m_8093_()) return duration >= 1;
        int interval;
        if (this == MobEffects.f_19605_) interval = 50 >> amplifier;
        else if (this == MobEffects.f_19614_) interval = 25 >> amplifier;
        else if (this == MobEffects.f_19615_) interval = 40 >> amplifier;
        else return false;
        return interval <= 0 || duration % interval == 0;
    }

    public void m_6385_(LivingEntity entity, AttributeMap map, int amplifier) {
        modifiers.forEach((attribute, m) -> {
            AttributeInstance inst = map.m_22146_(attribute);
            if (inst != null) inst.setModifier(this, m[0] * (amplifier + 1), m[1] == 1);
        });
    }

    public void m_6386_(LivingEntity entity, AttributeMap map, int amplifier) {
        modifiers.keySet().forEach(attribute -> {
            AttributeInstance inst = map.m_22146_(attribute);
            if (inst != null) inst.removeModifier(this);
        });
    }

    public boolean m_8093_() { return this == MobEffects.f_19601_ || this == MobEffects.f_19602_; }

    public boolean m_19486_() { return category == MobEffectCategory.BENEFICIAL; }
}

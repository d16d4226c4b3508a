/*
 * Implements bleed as an effect that raises a per-entity counter held in the EntityBleed
 * capability and deals a burst of damage once the counter reaches the configured maximum. The
 * counter changes on each effect tick or directly through addBuildup. Each change on a server
 * player is sent to that player's client.
 */
package valriren.berserksandbosses.Entity.effects.bleed;

import valriren.berserksandbosses.config.ModCommonConfig;
import valriren.berserksandbosses.networking.ModMessages;
import valriren.berserksandbosses.networking.packet.BleedDataSyncS2CPacket;

import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectCategory;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;

public class BleedBuildup extends MobEffect {

    public BleedBuildup(MobEffectCategory category, int color) {
        super(category, color);
    }

    @Override
    public void m_6742_(LivingEntity pLivingEntity, int pAmplifier) {
        // Players for whom m_7500_ is true are skipped entirely and gain no bleed.
        if (pLivingEntity instanceof Player player && player.m_7500_()) return;
        pLivingEntity.getCapability(EntityBleedProvider.ENTITY_BLEED).ifPresent(capability -> {
            EntityBleed entityBleed = capability;

            // addBleed never goes above the maximum, so this fires when the counter sits exactly
            // at it. With amplifier 1 and a maximum of 100, the counter rises by 2 per tick. On
            // the tick after it reaches 100, it resets, deals 8 damage, and then becomes 2.
            if (entityBleed.getBleed() >= ModCommonConfig.MAX_BLEED_BUILDUP.get()) {
                entityBleed.setBleed(0);
                pLivingEntity.m_6469_(DamageSource.f_19319_, 6 + (2 * pAmplifier));
            }

            entityBleed.addBleed(1 + (pAmplifier));
            if (pLivingEntity instanceof ServerPlayer player) ModMessages.sendToPlayer(new BleedDataSyncS2CPacket(entityBleed.getBleed()), player);
        });
    }

    @Override
    public boolean m_6584_(int pDuration, int pAmplifier) {
        return true;
    }

    /**
     * Adds bleed without checking for the burst; the damage only happens on a later effect tick.
     */
    public static void addBuildup(LivingEntity target, int amount) {
        target.getCapability(EntityBleedProvider.ENTITY_BLEED).ifPresent(capability -> {
            EntityBleed entityBleed = capability;
            entityBleed.addBleed(amount);
            if (target instanceof ServerPlayer player) ModMessages.sendToPlayer(new BleedDataSyncS2CPacket(entityBleed.getBleed()), player);
        });
    }
}

// Stand-in for Minecraft's ThrownPotion (stubs/, not the real game).
package net.minecraft.world.entity.projectile;

import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.alchemy.PotionUtils;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.HitResult;
import standin.Recorder;

public class ThrownPotion extends ThrowableItemProjectile {
    public ThrownPotion(EntityType<? extends ThrownPotion> type, Level level) { super(type, level); }
    public ThrownPotion(Level level, LivingEntity shooter) { super(EntityType.f_20486_, shooter, level); }

    @Override protected Item m_7881_() { return Items.f_42736_; }
    @Override protected float m_7139_() { return 0.05F; }

    // Splashes: each living entity within 4 blocks gets the potion's effects, weaker with distance.
    @Override
    protected void m_6532_(HitResult result) {
        super.m_6532_(result);
        if (f_19853_.f_46443_) return;
        ItemStack stack = m_7846_();
        Recorder.record("splash " + PotionUtils.m_43579_(stack) + " at " + m_20185_() + " " + m_20186_() + " " + m_20189_());
        for (LivingEntity e : f_19853_.m_45976_(LivingEntity.class, m_142469_().m_82377_(4.0, 2.0, 4.0))) {
            double d = m_20280_(e);
            if (d >= 16.0) continue;
            // The game gives full strength to the entity struck directly; here distance alone
            // decides.
            double scale = 1.0 - Math.sqrt(d) / 4.0;
            for (MobEffectInstance inst : PotionUtils.m_43547_(stack)) {
                // Instant effects apply at full strength here; the game scales them by distance.
                if (inst.m_19544_().m_8093_()) { inst.m_19544_().m_6742_(e, inst.m_19564_()); continue; }
                int duration = (int) (scale * inst.m_19557_() + 0.5);
                if (duration > 20) e.m_7292_(new MobEffectInstance(inst.m_19544_(), duration, inst.m_19564_(), inst.m_19571_(), inst.m_19572_()));
            }
        }
        m_146870_();
    }
}

/*
 * Defines a thrown projectile that shows the SHURIKEN item and deals 6 damage to an entity it
 * hits. After any hit handled by m_6532_, while f_46443_ is false, it broadcasts event byte 3 and
 * removes itself. The type-and-level constructor takes its type from the caller, while the shooter
 * constructor fixes it to SHURIKEN_PROJECTILE.
 */
package valriren.berserksandbosses.Entity.projectiles;

import valriren.berserksandbosses.Registry.EntityRegistry;
import valriren.berserksandbosses.Registry.ItemRegistry;

import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.projectile.ThrowableItemProjectile;
import net.minecraft.world.item.Item;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.EntityHitResult;
import net.minecraft.world.phys.HitResult;

import org.jetbrains.annotations.NotNull;

public class ShurikenProjectile extends ThrowableItemProjectile {
    public ShurikenProjectile(EntityType<? extends ThrowableItemProjectile> entityType, Level level) {
        super(entityType, level);
    }

    public ShurikenProjectile(LivingEntity shooter, Level level) {
        super(EntityRegistry.SHURIKEN_PROJECTILE.get(), shooter, level);
    }

    @NotNull
    @Override
    protected Item m_7881_() {
        return ItemRegistry.SHURIKEN.get();
    }

    @Override
    protected void m_5790_(@NotNull EntityHitResult pResult) {
        super.m_5790_(pResult);
        Entity entity = pResult.m_82443_();
        // The damage source names both the projectile and its m_37282_() owner. The parent m_5790_
        // has already run before this damage is applied.
        entity.m_6469_(DamageSource.m_19361_(this, this.m_37282_()), 6.0F);
    }

    @Override
    protected void m_6532_(@NotNull HitResult pResult) {
        super.m_6532_(pResult);
        // The parent handler runs first. Event byte 3 and m_146870_ follow only when
        // f_19853_.f_46443_ is false, so this code removes nothing on the other side.
        if (!this.f_19853_.f_46443_) {
            this.f_19853_.m_7605_(this, (byte)3);
            this.m_146870_();
        }
    }
}

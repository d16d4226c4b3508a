/*
 * Implements a thrown projectile tied to the SHURIKEN item and entity type. When it strikes an
 * entity it deals 6 damage, with a source that names the projectile and its thrower. On any hit on
 * the server it sends entity event 3 to the level and removes itself.
 */
package valriren.berserksandbosses.Entity;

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
    public ShurikenProjectile(EntityType<? extends ThrowableItemProjectile> pEntityType, Level pLevel) {
        super(pEntityType, pLevel);
    }
    /**
     * Used when a living thrower launches it; the other constructor takes the entity type
     * directly.
     */
    public ShurikenProjectile(LivingEntity pShooter, Level pLevel) {
        super(EntityRegistry.SHURIKEN_PROJECTILE.get(), pShooter, pLevel);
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
        // Runs after super.m_5790_, and applies whether or not the struck entity is living.
        entity.m_6469_(DamageSource.m_19361_(this, this.m_37282_()),6.0F);
    }
    @Override
    protected void m_6532_(@NotNull HitResult pResult) {
        super.m_6532_(pResult);
        if (!this.f_19853_.f_46443_) {
            this.f_19853_.m_7605_(this, (byte)3);
            this.m_146870_();
        }
    }
}

/*
 * Implements a thrown projectile tied to SPACEFRACTURE_SHURIKEN that moves its thrower. Hitting an
 * entity deals 8 damage. On the server, with a known thrower, the thrower is also moved to that
 * entity's coordinates. Any hit on the server removes the projectile and moves the thrower to the
 * reported hit location.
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

public class SpacefractureShurikenProjectile extends ThrowableItemProjectile {
    public SpacefractureShurikenProjectile(EntityType<? extends ThrowableItemProjectile> pEntityType, Level pLevel) {
        super(pEntityType, pLevel);
    }

    @Override
    protected @NotNull Item m_7881_() {
        return ItemRegistry.SPACEFRACTURE_SHURIKEN.get();
    }

    public SpacefractureShurikenProjectile(LivingEntity pShooter, Level pLevel) {
        super(EntityRegistry.SPACEFRACTURE_SHURIKEN_PROJECTILE.get(), pShooter, pLevel);
    }

    @Override
    protected void m_5790_(@NotNull EntityHitResult pResult) {
        Entity entity = pResult.m_82443_();
        // Damage comes before the side and owner check, so neither condition limits it.
        entity.m_6469_(DamageSource.m_19361_(this, this.m_37282_()),8.0F);
        // Teleport the thrower to the entity that was hit
        if (this.m_37282_()!= null && !this.f_19853_.m_5776_()) {
            // The thrower lands on the entity's f_19790_, f_19791_ and f_19792_ values;
            // super.m_5790_ is reached only when this branch runs.
            this.m_37282_().m_6021_(entity.f_19790_,entity.f_19791_,entity.f_19792_);
            super.m_5790_(pResult);
            return;
        }
    }
    @Override
    protected void m_6532_(@NotNull HitResult pResult) {
        // Removal happens before the owner is moved; with a null owner only the move is skipped
        // and super.m_6532_ still runs.
        if (!this.f_19853_.f_46443_) {
            this.f_19853_.m_7605_(this, (byte)3);
            this.m_146870_();
            if (this.m_37282_() != null)
                this.m_37282_().m_6021_(pResult.m_82450_().m_7096_(),pResult.m_82450_().m_7098_(),pResult.m_82450_().m_7094_());
        }
        super.m_6532_(pResult);
    }
}

/*
 * Defines a thrown projectile that shows SPACEFRACTURE_SHURIKEN, deals 8 damage on an entity hit
 * and moves its m_37282_() owner with m_6021_. On an entity hit the owner goes to the struck
 * entity's f_19790_, f_19791_ and f_19792_ values. In m_6532_ the owner goes to the hit location.
 * Both moves need a non-null owner and a side check: m_5776_ in one path, f_46443_ in the other.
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

public class SpacefractureShurikenProjectile extends ThrowableItemProjectile {
    public SpacefractureShurikenProjectile(EntityType<? extends ThrowableItemProjectile> entityType, Level level) {
        super(entityType, level);
    }

    @NotNull
    @Override
    protected Item m_7881_() {
        return ItemRegistry.SPACEFRACTURE_SHURIKEN.get();
    }

    public SpacefractureShurikenProjectile(LivingEntity shooter, Level level) {
        super(EntityRegistry.SPACEFRACTURE_SHURIKEN_PROJECTILE.get(), shooter, level);
    }

    @Override
    protected void m_5790_(@NotNull EntityHitResult pResult) {
        // Damage is applied before the owner check, so an ownerless projectile still deals its 8.
        // Unlike ShurikenProjectile, the parent m_5790_ runs only when there is an owner and
        // m_5776_() is false, and only after the owner has been moved.
        Entity entity = pResult.m_82443_();
        entity.m_6469_(DamageSource.m_19361_(this, this.m_37282_()), 8.0F);
        if(this.m_37282_() != null){
            if(!f_19853_.m_5776_()){
                this.m_37282_().m_6021_(entity.f_19790_, entity.f_19791_, entity.f_19792_);
                super.m_5790_(pResult);
            }
        }
    }

    @Override
    protected void m_6532_(@NotNull HitResult pResult) {
        // Event byte 3 and m_146870_ happen before the owner check, so they run even without an
        // owner; the parent m_6532_ call below runs either way.
        if (!this.f_19853_.f_46443_) {
            this.f_19853_.m_7605_(this, (byte)3);
            this.m_146870_();
            if(this.m_37282_() != null)
                this.m_37282_().m_6021_(pResult.m_82450_().m_7096_(), pResult.m_82450_().m_7098_(), pResult.m_82450_().m_7094_());
        }
        super.m_6532_(pResult);
    }
}

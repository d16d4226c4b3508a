// Stand-in for Minecraft's Creeper (stubs/, not the real game).
package net.minecraft.world.entity.monster;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.syncher.EntityDataAccessor;
import net.minecraft.network.syncher.EntityDataSerializers;
import net.minecraft.network.syncher.SynchedEntityData;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.level.Level;

public class Creeper extends Monster {
    private static final EntityDataAccessor<Boolean> DATA_IS_POWERED = SynchedEntityData.m_135353_(Creeper.class, EntityDataSerializers.f_135035_);

    public Creeper(EntityType<? extends Creeper> type, Level level) { super(type, level); }

    protected void m_8097_() {
        super.m_8097_();
        this.f_19804_.m_135372_(DATA_IS_POWERED, false);
    }

    /** Charged (by lightning in the game; here through the saved "powered" flag). */
    public boolean m_7090_() { return this.f_19804_.m_135370_(DATA_IS_POWERED); }

    public void m_7380_(CompoundTag tag) {
        super.m_7380_(tag);
        if (this.m_7090_()) tag.m_128379_("powered", true);
    }

    public void m_7378_(CompoundTag tag) {
        super.m_7378_(tag);
        this.f_19804_.m_135381_(DATA_IS_POWERED, tag.m_128471_("powered"));
    }

    /** Declared here (the mod's mixin injects at its head); the drops are the plain mob's. */
    protected void m_7472_(DamageSource source, int looting, boolean recentlyHit) {
        super.m_7472_(source, looting, recentlyHit);
    }
}

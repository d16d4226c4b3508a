// Stand-in for Minecraft's Zombie (stubs/, not the real game).
package net.minecraft.world.entity.monster;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.syncher.EntityDataAccessor;
import net.minecraft.network.syncher.EntityDataSerializers;
import net.minecraft.network.syncher.SynchedEntityData;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.level.Level;

public class Zombie extends Monster {
    private static final EntityDataAccessor<Boolean> DATA_BABY_ID = SynchedEntityData.m_135353_(Zombie.class, EntityDataSerializers.f_135035_);

    public Zombie(EntityType<? extends Zombie> type, Level level) { super(type, level); }

    protected void m_8097_() {
        super.m_8097_();
        this.f_19804_.m_135372_(DATA_BABY_ID, false);
    }

    public boolean m_6162_() { return this.f_19804_.m_135370_(DATA_BABY_ID); }

    /**
     * Only sets the flag; the game also adds or removes the baby speed boost on the server.
     */
    public void m_6863_(boolean baby) { this.f_19804_.m_135381_(DATA_BABY_ID, baby); }

    public void m_7380_(CompoundTag tag) { super.m_7380_(tag); tag.m_128379_("IsBaby", this.m_6162_()); }

    public void m_7378_(CompoundTag tag) { super.m_7378_(tag); this.m_6863_(tag.m_128471_("IsBaby")); }
}

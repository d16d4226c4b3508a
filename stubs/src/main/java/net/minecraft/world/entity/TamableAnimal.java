// Stand-in for Minecraft's TamableAnimal (stubs/, not the real game).
package net.minecraft.world.entity;

import java.util.UUID;
import javax.annotation.Nullable;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.entity.animal.Animal;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;

public abstract class TamableAnimal extends Animal {
    private boolean tame, orderedToSit;
    @Nullable private UUID ownerUUID;

    protected TamableAnimal(EntityType<? extends TamableAnimal> type, Level level) { super(type, level); }

    public boolean m_21824_() { return tame; }
    public void m_7105_(boolean tame) { this.tame = tame; }
    public void m_21828_(Player player) { m_7105_(true); m_21816_(player.m_142081_()); }

    @Nullable public UUID m_142504_() { return ownerUUID; }
    public void m_21816_(@Nullable UUID uuid) { this.ownerUUID = uuid; }

    @Nullable
    public LivingEntity m_142480_() {
        UUID uuid = m_142504_();
        return uuid == null ? null : f_19853_.m_46003_(uuid);
    }

    public boolean m_21830_(LivingEntity entity) { return entity == m_142480_(); }
    public boolean m_7757_(LivingEntity target, LivingEntity owner) { return true; }
    public boolean m_21827_() { return orderedToSit; }
    public void m_21839_(boolean sit) { this.orderedToSit = sit; }
    /**
     * Empty in this stub, whereas the game keeps the sitting pose in synced entity data.
     */
    public void m_21837_(boolean sitting) {}

    @Override public boolean m_6779_(LivingEntity target) { return !m_21830_(target) && super.m_6779_(target); }

    @Override
    public void m_7380_(CompoundTag tag) {
        super.m_7380_(tag);
        if (ownerUUID != null) tag.m_128362_("Owner", ownerUUID);
        tag.m_128379_("Sitting", orderedToSit);
    }

    @Override
    public void m_7378_(CompoundTag tag) {
        super.m_7378_(tag);
        // Without an Owner UUID this stub clears owner and tame, while the game tries to convert a
        // legacy owner name and otherwise leaves both as they were.
        if (tag.m_128403_("Owner")) { m_21816_(tag.m_128342_("Owner")); m_7105_(true); }
        else { m_21816_(null); m_7105_(false); }
        orderedToSit = tag.m_128471_("Sitting");
        m_21837_(orderedToSit);
    }
}

// Stand-in for Minecraft's Slime (stubs/, not the real game).
package net.minecraft.world.entity.monster;

import javax.annotation.Nullable;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.syncher.EntityDataAccessor;
import net.minecraft.network.syncher.EntityDataSerializers;
import net.minecraft.network.syncher.SynchedEntityData;
import net.minecraft.world.DifficultyInstance;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.MobSpawnType;
import net.minecraft.world.entity.SpawnGroupData;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.ServerLevelAccessor;

public class Slime extends Mob {
    private static final EntityDataAccessor<Integer> ID_SIZE = SynchedEntityData.m_135353_(Slime.class, EntityDataSerializers.f_135028_);

    public Slime(EntityType<? extends Slime> type, Level level) { super(type, level); }

    protected void m_8097_() {
        super.m_8097_();
        this.f_19804_.m_135372_(ID_SIZE, 1);
    }

    /**
     * Only stores it; the game also clamps the size, refits the hitbox and derives health, speed
     * and attack.
     */
    protected void m_7839_(int size, boolean resetHealth) { this.f_19804_.m_135381_(ID_SIZE, size); }

    public int m_33632_() { return this.f_19804_.m_135370_(ID_SIZE); }

    /** The size is kept under "Size" counted from zero, as the game keeps it. */
    public void m_7380_(CompoundTag tag) { super.m_7380_(tag); tag.m_128405_("Size", this.m_33632_() - 1); }

    public void m_7378_(CompoundTag tag) {
        super.m_7378_(tag);
        if (tag.m_128441_("Size")) this.m_7839_(tag.m_128451_("Size") + 1, false);
    }

    /** A freshly spawned slime is size 1, 2 or 4. */
    @Nullable
    public SpawnGroupData m_6518_(ServerLevelAccessor level, DifficultyInstance difficulty, MobSpawnType reason, @Nullable SpawnGroupData data, @Nullable CompoundTag tag) {
        // Ignores difficulty, which in the game can raise the roll.
        this.m_7839_(1 << this.f_19796_.nextInt(3), true);
        return super.m_6518_(level, difficulty, reason, data, tag);
    }
}

// Stand-in for Minecraft's AgeableMob (stubs/, not the real game).
package net.minecraft.world.entity;

import javax.annotation.Nullable;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.DifficultyInstance;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.ServerLevelAccessor;

public abstract class AgeableMob extends PathfinderMob {
    protected int f_146733_;
    protected int f_146734_;

    protected AgeableMob(EntityType<? extends AgeableMob> type, Level level) { super(type, level); }

    @Override
    public SpawnGroupData m_6518_(ServerLevelAccessor level, DifficultyInstance difficulty, MobSpawnType reason, @Nullable SpawnGroupData spawnData, @Nullable CompoundTag tag) {
        if (spawnData == null) spawnData = new AgeableMobGroupData(true);
        AgeableMobGroupData data = (AgeableMobGroupData) spawnData;
        if (data.m_146778_() && data.m_146777_() > 0 && f_19796_.nextFloat() <= data.m_146779_()) m_146762_(-24000);
        data.m_146780_();
        return super.m_6518_(level, difficulty, reason, spawnData, tag);
    }

    public int m_146764_() { return f_146733_; }
    /**
     * Only stores the age; Minecraft also syncs the baby flag and calls ageBoundaryReached when
     * the age crosses zero.
     */
    public void m_146762_(int age) { this.f_146733_ = age; }
    public void m_146740_(int amount, boolean forced) {
        int age = f_146733_;
        age += amount * 20;
        if (age > 0) age = 0;
        m_146762_(age);
        // Adds the whole request to the forced age and never applies it; Minecraft adds the actual
        // change and applies it at age zero.
        if (forced) f_146734_ += amount * 20;
    }
    public void m_146758_(int amount) { m_146740_(amount, false); }
    @Override public boolean m_6162_() { return f_146733_ < 0; }
    public void m_6863_(boolean baby) { m_146762_(baby ? -24000 : 0); }

    @Override
    public void m_8107_() {
        super.m_8107_();
        if (!f_19853_.f_46443_ && m_6084_()) {
            if (f_146733_ < 0) m_146762_(f_146733_ + 1);
            else if (f_146733_ > 0) m_146762_(f_146733_ - 1);
        }
    }

    @Override
    public void m_7380_(CompoundTag tag) {
        super.m_7380_(tag);
        tag.m_128405_("Age", f_146733_);
        tag.m_128405_("ForcedAge", f_146734_);
    }

    @Override
    public void m_7378_(CompoundTag tag) {
        super.m_7378_(tag);
        m_146762_(tag.m_128451_("Age"));
        f_146734_ = tag.m_128451_("ForcedAge");
    }

    public static class AgeableMobGroupData implements SpawnGroupData {
        private int groupSize;
        private final boolean shouldSpawnBaby;
        private final float babySpawnChance;

        public AgeableMobGroupData(boolean shouldSpawnBaby, float babySpawnChance) { this.shouldSpawnBaby = shouldSpawnBaby; this.babySpawnChance = babySpawnChance; }
        public AgeableMobGroupData(boolean shouldSpawnBaby) { this(shouldSpawnBaby, 0.05F); }

        public int m_146777_() { return groupSize; }
        public void m_146780_() { groupSize++; }
        public boolean m_146778_() { return shouldSpawnBaby; }
        public float m_146779_() { return babySpawnChance; }
    }
}

/*
 * Holds one entity's bleed counter, which addBleed and subBleed keep between 0 and the configured
 * maximum, and saves it to NBT under the key bleed.
 */
package valriren.berserksandbosses.Entity.effects.bleed;

import valriren.berserksandbosses.config.ModCommonConfig;

import net.minecraft.nbt.CompoundTag;

public class EntityBleed {
    private int bleed;
    /**
     * Read from config only once per instance, when the instance is constructed.
     */
    private final int MAX_BLEED = ModCommonConfig.MAX_BLEED_BUILDUP.get();
    private final int MIN_BLEED = 0;

    public int getBleed () {
        return bleed;
    }

    public void addBleed(int add) {
        bleed = Math.min(bleed + add, MAX_BLEED);
    }

    /**
     * Unlike addBleed and subBleed, this does not clamp the value.
     */
    public void setBleed(int amount) {
        bleed = amount;
    }

    public void subBleed(int sub) {
        bleed = Math.max(bleed - sub, MIN_BLEED);
    }

    public void copyFrom(EntityBleed source) {
        this.bleed = source.bleed;
    }

    public void saveNBTData(CompoundTag nbt) {
        nbt.m_128405_("bleed", bleed);
    }

    public void loadNBTData(CompoundTag nbt) {
        bleed = nbt.m_128451_("bleed");
    }
}

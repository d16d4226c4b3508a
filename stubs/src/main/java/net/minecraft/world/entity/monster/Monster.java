// Stand-in for Minecraft's Monster (stubs/, not the real game).
package net.minecraft.world.entity.monster;

import java.util.Random;
import net.minecraft.core.BlockPos;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.PathfinderMob;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LightLayer;
import net.minecraft.world.level.ServerLevelAccessor;

public abstract class Monster extends PathfinderMob {
    protected Monster(EntityType<? extends Monster> type, Level level) {
        super(type, level);
    }

    public SoundSource m_5720_() { return SoundSource.HOSTILE; }

    /** Dark enough: sky light no higher than a roll below 32, and the brighter of sky and block light no higher than a roll below 8. */
    public static boolean m_33008_(ServerLevelAccessor level, BlockPos pos, Random random) {
        int sky = level.m_45517_(LightLayer.SKY, pos);
        if (sky > random.nextInt(32)) return false;
        return Math.max(sky, level.m_45517_(LightLayer.BLOCK, pos)) <= random.nextInt(8);
    }
}

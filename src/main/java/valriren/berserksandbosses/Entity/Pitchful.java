/*
 * Defines a mob that chases a player and settles the outcome by the light reading at that player's
 * position, counting dark readings in lightTime. Each call to m_8119_ first falls back to owner
 * when there is no target. A reading below 3 adds one to the count, and at 90 the target is killed
 * and this mob removed. A reading above 3 removes this mob at once. lightTime is written and read
 * with the entity's saved data.
 */
package valriren.berserksandbosses.Entity;

import java.util.Random;

import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.MobSpawnType;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.goal.target.NearestAttackableTargetGoal;
import net.minecraft.world.entity.monster.Monster;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelAccessor;

public class Pitchful extends Monster {
    /**
     * Only ever grows here, so dark readings add up across separate spells in the dark; m_7380_
     * and m_7378_ carry it over a save and load.
     */
    public int lightTime =0 ;


    /**
     * Left null by the two-argument constructor, in which case m_8119_ hands null to m_6710_.
     */
    public Player owner;
    public Pitchful(EntityType<? extends Pitchful> entityType, Level level) {
        super(entityType, level);
    }
    public Pitchful(EntityType<? extends Pitchful> entityType, Level level, Player player) {
        super(entityType, level);
        owner = player;
    }

    /**
     * Spawner spawns skip the check on the block at m_7495_() of the position, but the light test
     * applies to every reason: a reading of 3 passes, 4 fails.
     */
    public static boolean checkMobSpawnRules(EntityType<? extends Mob> pType, LevelAccessor pLevel, MobSpawnType pReason, BlockPos pPos, Random pRandom) {
        BlockPos blockpos = pPos.m_7495_();
        return (pReason == MobSpawnType.SPAWNER || pLevel.m_8055_(blockpos).m_60643_(pLevel, blockpos, pType)) && pLevel.m_45524_(pPos, 0) < 4;
    }

    @Override
    public void m_8119_(){
        super.m_8119_();

        if(this.m_5448_() == null){
            this.m_6710_(this.owner);
        }

        // The target dies after staying in darkness long enough; brighter light makes this mob vanish
        if(this.m_5448_() != null && f_19853_.m_45524_(this.m_5448_().m_20097_(), 0) < 3f){
            lightTime++;
            if(lightTime>=90){
                this.m_5448_().m_6074_();
                this.m_146870_();
            }
        }
        else {
            // The test is strictly above 3, so a reading of exactly 3 falls through both branches
            // with no count and no removal.
            if(this.m_5448_() != null && f_19853_.m_45524_(this.m_5448_().m_20097_(), 0) >3){
                this.m_146870_();
            }
        }
    }

    @Override
    protected void m_8099_() {

        // Only a player-target goal is added and super.m_8099_ is not called, so this method gives
        // the mob no movement goals.
        this.f_21346_.m_25352_(1,new NearestAttackableTargetGoal<Player>(this,Player.class,true));

    }

    public static AttributeSupplier setAttributes() {
        return Mob.m_21552_()
                .m_22268_(Attributes.f_22279_,0.3D) //Movement Speed
                .m_22268_(Attributes.f_22276_, 10.0D)
                .m_22268_(Attributes.f_22277_, 16.0D)
                .m_22268_(Attributes.f_22280_, 0.3D)
                .m_22268_(Attributes.f_22281_, 12D)
                .m_22265_();
    }

    @Override
    public boolean m_20147_() {
        return true;
    }

    @Override
    public void m_7380_(CompoundTag pCompound) {
        super.m_7380_(pCompound);
        pCompound.m_128405_("lightTime", this.lightTime);
    }

    @Override
    public void m_7378_(CompoundTag pCompound) {
        super.m_7378_(pCompound);
        this.lightTime = pCompound.m_128451_("lightTime");
    }



}

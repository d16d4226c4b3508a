/*
 * Defines an Axolotl variant that counts its m_8119_ calls and, at 96000, spawns a MaliceSoulflame
 * in its place and removes itself. It navigates with WaterBoundPathNavigation, targets players for
 * which m_20069_ holds, and moves toward them. A KidnapGoal's action paths to the spot that
 * findBottomWater finds below its current position. m_7380_ and m_7378_ save and restore the
 * count, so a reloaded entity continues from where it stopped.
 */
package valriren.berserksandbosses.Entity;

import valriren.berserksandbosses.Registry.EntityRegistry;

import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.goal.MoveTowardsTargetGoal;
import net.minecraft.world.entity.ai.goal.target.NearestAttackableTargetGoal;
import net.minecraft.world.entity.ai.navigation.PathNavigation;
import net.minecraft.world.entity.ai.navigation.WaterBoundPathNavigation;
import net.minecraft.world.entity.animal.axolotl.Axolotl;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Blocks;

import org.jetbrains.annotations.NotNull;

public class BerserkAxolotl extends Axolotl {

    /**
     * Counts m_8119_ calls. It is saved under the key "surviveTime". The key must stay unchanged
     * or saved entities lose their count.
     */
    public int surviveTime = 0;

    public BerserkAxolotl(EntityType<? extends BerserkAxolotl> type, Level level) {
        super(type, level);
    }

    @Override
    public void m_8119_() {
        super.m_8119_();
        // The count is raised after the parent's work, so the check below sees this call's count.
        // A count of 95999 becomes 96000 here and triggers the replacement.
        surviveTime++;
        // after surviving long enough, it is replaced by a Malice Soulflame
        if(surviveTime >= 96000){
            // The new entity is created in this entity's f_19853_ and moved to m_20182_ before
            // m_7967_ adds it. Only then does this entity run m_6667_ with DamageSource.f_19324_
            // and m_146870_.
            MaliceSoulflame entity = new MaliceSoulflame(EntityRegistry.MALICE_SOULFLAME.get(), this.f_19853_);
            entity.m_146884_(this.m_20182_());
            this.f_19853_.m_7967_(entity);
            m_6667_(DamageSource.f_19324_);
            m_146870_();
        }
    }

    @NotNull
    protected PathNavigation m_6037_(@NotNull Level pLevel) {
        return new WaterBoundPathNavigation(this, pLevel);
    }

    @Override
    protected void m_8099_() {
        super.m_8099_();
        // A player qualifies as a target only while Entity::m_20069_ returns true for that player.
        this.f_21346_.m_25352_(2, new NearestAttackableTargetGoal<>(this, Player.class, true, Entity::m_20069_));
        this.f_21345_.m_25352_(1, new MoveTowardsTargetGoal(this, 3.0D, 16.0F));
        // The lambda computes the destination each time it runs: it passes
        // findBottomWater(m_142538_()) and 1 to f_21344_.m_7864_.
        this.f_21345_.m_25352_(2, new KidnapGoal(this, () -> f_21344_.m_7864_(findBottomWater(m_142538_()),1)));


    }

    /**
     * Steps through m_7495_ while the block state equals the default state of Blocks.f_49990_, and
     * returns the first position where it does not. If pos and the two positions below it match,
     * the third one down is returned. Because the test uses ==, only that exact default state
     * counts as a match.
     */
    BlockPos findBottomWater(BlockPos pos){
        if(f_19853_.m_8055_(pos) == Blocks.f_49990_.m_49966_()){
            if(findBottomWater(pos.m_7495_()) != null) {
                return findBottomWater(pos.m_7495_());
            }else if(f_19853_.m_8055_(pos.m_142127_()) == Blocks.f_49990_.m_49966_()) {
                return findBottomWater(pos.m_142127_().m_7495_());
            }
            else if(f_19853_.m_8055_(pos.m_142126_()) == Blocks.f_49990_.m_49966_()) {
                return findBottomWater(pos.m_142126_().m_7495_());
            }
            else if(f_19853_.m_8055_(pos.m_142128_()) == Blocks.f_49990_.m_49966_()) {
                return findBottomWater(pos.m_142128_().m_7495_());
            }
            else if(f_19853_.m_8055_(pos.m_142125_()) == Blocks.f_49990_.m_49966_()) {
                return findBottomWater(pos.m_142125_().m_7495_());
            }
            return pos;
        }
        return pos;
    }

    /**
     * Starts from Mob.m_21552_, not Monster, and sets four attributes.
     */
    public static AttributeSupplier setAttributes(){
        return Mob.m_21552_()
                .m_22268_(Attributes.f_22276_, 120)
                .m_22268_(Attributes.f_22279_, 0.3)
                .m_22268_(Attributes.f_22277_,40)
                .m_22268_(Attributes.f_22281_, 12)
                .m_22265_();
    }

    @Override
    public void m_7380_(CompoundTag tag) {
        super.m_7380_(tag);
        // The parent writes its data first, and the count is then stored under the key that
        // m_7378_ reads.
        tag.m_128405_("surviveTime",this.surviveTime);
    }

    @Override
    public void m_7378_(CompoundTag tag) {
        super.m_7378_(tag);
        // Reads the value that m_7380_ wrote, after the parent has restored its own data.
        this.surviveTime = tag.m_128451_("surviveTime");
    }
}

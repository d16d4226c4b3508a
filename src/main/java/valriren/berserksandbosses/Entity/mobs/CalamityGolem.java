/*
 * Melee monster whose attack rolls random damage from its own damage attribute and lifts a struck
 * target upward. setAttributes supplies the attribute values, and m_7327_ reads the damage value
 * back through getAttackDamage on each hit. m_8099_ sets its movement and target goals, ranking
 * villagers and retaliation ahead of players. The sound and type overrides return fixed values.
 */
package valriren.berserksandbosses.Entity.mobs;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.MobType;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.goal.GolemRandomStrollInVillageGoal;
import net.minecraft.world.entity.ai.goal.MeleeAttackGoal;
import net.minecraft.world.entity.ai.goal.MoveBackToVillageGoal;
import net.minecraft.world.entity.ai.goal.MoveTowardsTargetGoal;
import net.minecraft.world.entity.ai.goal.RandomLookAroundGoal;
import net.minecraft.world.entity.ai.goal.target.HurtByTargetGoal;
import net.minecraft.world.entity.ai.goal.target.NearestAttackableTargetGoal;
import net.minecraft.world.entity.monster.Monster;
import net.minecraft.world.entity.npc.Villager;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraftforge.registries.ForgeRegistries;

public class CalamityGolem extends Monster {

    public CalamityGolem(EntityType<? extends CalamityGolem> type, Level level) {
        super(type, level);
    }

    /**
     * Starts from Monster's base set and overrides five attributes; getAttackDamage reads the 14.0
     * entry, so changing it moves the damage range of m_7327_.
     */
    public static AttributeSupplier setAttributes() {
        return Monster.m_21552_()
                .m_22268_(Attributes.f_22277_, 40.0D)
                .m_22268_(Attributes.f_22279_, 0.3)
                .m_22268_(Attributes.f_22276_, 100.0D)
                .m_22268_(Attributes.f_22281_, 14.0D)
                .m_22268_(Attributes.f_22278_, 0.5)
                .m_22265_();
    }

    private float getAttackDamage() {
        return (float)this.m_21133_(Attributes.f_22281_);
    }

    public boolean m_7327_(Entity pEntity) {
        // Byte 4 is sent to the level before the damage roll, so it goes out even when the hit is
        // refused.
        this.f_19853_.m_7605_(this, (byte)4);
        float attackDamage = this.getAttackDamage();
        // Damage is half the attribute plus a random whole number below it: with 14.0 the result
        // runs from 7.0 to 20.0. nextInt throws on a bound of zero or less, so when (int)attackDamage
        // is not positive, attackDamage is used unchanged.
        float damage = (int)attackDamage > 0 ? attackDamage / 2.0F + this.f_19796_.nextInt((int)attackDamage) : attackDamage;
        boolean hurt = pEntity.m_6469_(DamageSource.m_19370_(this), damage);
        // Only a landed hit adds 0.4 to the target's vertical motion and reaches m_19970_. A
        // refused hit skips both, but still plays the sound below and returns false.
        if (hurt) {
            pEntity.m_20256_(pEntity.m_20184_().m_82520_(0.0D, 0.4F, 0.0D));
            this.m_19970_(this, pEntity);
        }

        this.m_5496_(SoundEvents.f_12057_, 1.0F, 1.0F);
        return hurt;
    }

    protected void m_8099_() {
        // Lower numbers run first, so melee at 1 outranks both movement goals at 2. Strolling and
        // looking around fill in when nothing above them applies.
        this.f_21345_.m_25352_(1, new MeleeAttackGoal(this, 1.0D, true));
        this.f_21345_.m_25352_(2, new MoveTowardsTargetGoal(this, 0.9D, 32.0F));
        this.f_21345_.m_25352_(2, new MoveBackToVillageGoal(this, 0.6D, false));
        this.f_21345_.m_25352_(4, new GolemRandomStrollInVillageGoal(this, 0.6D));
        this.f_21345_.m_25352_(8, new RandomLookAroundGoal(this));
        // Retaliation and villagers share target priority 2 and players sit at 3, so a villager or
        // an attacker is picked over a nearby player. Each NearestAttackableTargetGoal uses
        // interval 10, and its predicate only repeats the class check.
        this.f_21346_.m_25352_(2, new HurtByTargetGoal(this));
        this.f_21346_.m_25352_(3, new NearestAttackableTargetGoal<>(this, Player.class, 10, true, false, (entity) -> entity instanceof Player));
        this.f_21346_.m_25352_(2, new NearestAttackableTargetGoal<>(this, Villager.class, 10, true, false, (entity) -> entity instanceof Villager));
    }

    public SoundEvent m_7975_(DamageSource ds) {
        // The ResourceLocation has no namespace, so it resolves under minecraft; the lookup runs
        // again on every call.
        return ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("entity.generic.hurt"));
    }

    public SoundEvent m_5592_() {
        return ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("entity.generic.death"));
    }

    public MobType m_6336_() {
        return MobType.f_21643_;
    }
}

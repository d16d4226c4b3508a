/*
 * Defines a hostile mob with its own movement rules that rises toward a target above it and fights
 * with melee blows and thrown potions chosen from the target's state. m_8099_ registers the goals,
 * among them a RangedAttackGoal that leads to m_6504_ for each throw. m_8024_ and m_8107_ adjust
 * velocity on each call before handing over to super. The two height fields are shared only by
 * m_8024_, which rerolls the offset on a countdown. A nested SummonGoal adds husks around the mob.
 */
package valriren.berserksandbosses.Entity.mobs;

import java.util.EnumSet;

import net.minecraft.core.BlockPos;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.MoverType;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.goal.FloatGoal;
import net.minecraft.world.entity.ai.goal.Goal;
import net.minecraft.world.entity.ai.goal.MeleeAttackGoal;
import net.minecraft.world.entity.ai.goal.RandomLookAroundGoal;
import net.minecraft.world.entity.ai.goal.RandomStrollGoal;
import net.minecraft.world.entity.ai.goal.RangedAttackGoal;
import net.minecraft.world.entity.ai.goal.target.NearestAttackableTargetGoal;
import net.minecraft.world.entity.monster.Husk;
import net.minecraft.world.entity.monster.Monster;
import net.minecraft.world.entity.monster.RangedAttackMob;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.entity.projectile.ThrownPotion;
import net.minecraft.world.entity.raid.Raider;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.alchemy.Potion;
import net.minecraft.world.item.alchemy.PotionUtils;
import net.minecraft.world.item.alchemy.Potions;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.registries.ForgeRegistries;

import org.jetbrains.annotations.NotNull;

public class Devolter extends Monster implements RangedAttackMob {
    public Devolter(EntityType<? extends Devolter> p_33002_, Level p_33003_) {
        super(p_33002_, p_33003_);
    }

    /**
     * Height margin above own m_20188_ that a target's m_20188_ must exceed before m_8024_ pushes
     * the mob upward; it starts at 0.5 and is then rerolled by m_8024_.
     */
    private float allowedHeightOffset =0.5F;
    /**
     * Countdown lowered by one on each m_8024_ call; because it starts at 0, the first call
     * already rerolls allowedHeightOffset.
     */
    private int nextHeightOffsetChangeTick;
    /**
     * Builds the attribute set from the Monster defaults, overrides five attributes and finishes
     * with m_22265_.
     */
    public static AttributeSupplier setAttributes(){
        return Monster.m_21552_()
                .m_22268_(Attributes.f_22277_, 40.0D)
                .m_22268_(Attributes.f_22279_, 0.3D)
                .m_22268_(Attributes.f_22276_, 20D)
                .m_22268_(Attributes.f_22281_, 6D)
                .m_22268_(Attributes.f_22284_, 2D)
                .m_22265_();
    }


    /**
     * Movement step with three regimes. When m_20069_ is true, velocity is scaled by 0.8 after the
     * move; when m_20077_ is true, by 0.5; otherwise by a friction taken from the block below
     * while f_19861_ is set. Only the first matching branch runs, and m_21043_ runs after any of
     * them.
     */
    public void m_7023_(Vec3 p_33028_) {
        if (this.m_20069_()) {
            this.m_19920_(0.02F, p_33028_);
            this.m_6478_(MoverType.SELF, this.m_20184_());
            this.m_20256_(this.m_20184_().m_82490_(0.8F));
        } else if (this.m_20077_()) {
            this.m_19920_(0.02F, p_33028_);
            this.m_6478_(MoverType.SELF, this.m_20184_());
            this.m_20256_(this.m_20184_().m_82490_(0.5D));
        } else {
            // The block one unit below the mob's position supplies the friction value.
            BlockPos blockpos = new BlockPos(this.m_20185_(), this.m_20186_() - 1.0D, this.m_20189_());
            float friction = 0.91F;
            if (this.f_19861_) {
                friction = this.f_19853_.m_8055_(blockpos).getFriction(f_19853_, blockpos, this) * 0.91F;
            }

            // Ties input strength to friction. With block friction 0.6, friction = 0.546 and friction³ ≈
            // 0.1628, so speedFactor ≈ 1.0 and the input scale is 0.1. Slipperier blocks give a larger
            // friction and a smaller speedFactor.
            float speedFactor = 0.16277137F / (friction * friction * friction);
            friction = 0.91F;
            if (this.f_19861_) {
                friction = this.f_19853_.m_8055_(blockpos).getFriction(f_19853_, blockpos, this) * 0.91F;
            }

            // When f_19861_ is false, friction stays 0.91 and the input scale is the flat 0.02
            // instead.
            this.m_19920_(this.f_19861_ ? 0.1F * speedFactor : 0.02F, p_33028_);
            this.m_6478_(MoverType.SELF, this.m_20184_());
            this.m_20256_(this.m_20184_().m_82490_(friction));
        }

        this.m_21043_(this, false);
    }

    /**
     * Aims a thrown potion at the target and picks its contents. The branches are tested in order
     * and the first match wins: at a horizontal distance of 9 with no f_19597_ on the target,
     * f_43615_ is thrown even if its m_21223_ is 8 or more. When nothing matches, the default
     * f_43582_ stays.
     */
    public void m_6504_(LivingEntity p_33026_, float p_33027_) {
        Vec3 vec3 = p_33026_.m_20184_();
        // dx and dz add the target's m_20184_ to its position, so the throw leads a moving target.
        double dx = p_33026_.m_20185_() + vec3.f_82479_ - m_20185_();
        // The aim point is 1.1 below the target's m_20188_, measured from this mob's m_20186_.
        double dy = p_33026_.m_20188_() - 1.1F - m_20186_();
        double dz = p_33026_.m_20189_() + vec3.f_82481_ - m_20189_();
        double horizontalDistance = Math.sqrt(dx * dx + dz * dz);
        Potion potion = Potions.f_43582_;
        // A Raider target gets f_43623_ when its m_21223_ is 4 or less and f_43587_ otherwise, and
        // the mob's own target is then cleared with m_6710_(null).
        if (p_33026_ instanceof Raider) {
            if (p_33026_.m_21223_() <= 4.0F) {
                potion = Potions.f_43623_;
            } else {
                potion = Potions.f_43587_;
            }

            this.m_6710_(null);
        } else if (horizontalDistance >= 8.0D && !p_33026_.m_21023_(MobEffects.f_19597_)) {
            potion = Potions.f_43615_;
        } else if (p_33026_.m_21223_() >= 8.0F && !p_33026_.m_21023_(MobEffects.f_19614_)) {
            potion = Potions.f_43584_;
        } else if (horizontalDistance <= 3.0D && !p_33026_.m_21023_(MobEffects.f_19613_) && this.f_19796_.nextFloat() < 0.25F) {
            potion = Potions.f_43593_;
        }

        ThrownPotion thrownpotion = new ThrownPotion(this.f_19853_, this);
        thrownpotion.m_37446_(PotionUtils.m_43549_(new ItemStack(Items.f_42736_), potion));
        // Subtracting -20 adds 20 to the value read from m_146909_.
        thrownpotion.m_146926_(thrownpotion.m_146909_() - -20.0F);
        // horizontalDistance * 0.2 raises the aim with horizontal distance. At horizontalDistance = 10
        // the vertical component gains 2.0.
        thrownpotion.m_6686_(dx, dy + horizontalDistance * 0.2D, dz, 0.75F, 8.0F);
        // The sound plays only when m_20067_ is false, with a pitch drawn from 0.8 up to 1.2.
        if (!this.m_20067_()) {
            this.f_19853_.m_6263_(null, this.m_20185_(), this.m_20186_(), this.m_20189_(), SoundEvents.f_12553_, this.m_5720_(), 1.0F, 0.8F + this.f_19796_.nextFloat() * 0.4F);
        }

        this.f_19853_.m_7967_(thrownpotion);
    }

    /**
     * While f_19861_ is false and vertical velocity is negative, the y component is scaled by 0.6
     * on each call, so -0.5 becomes -0.3; x and z stay unchanged.
     */
    public void m_8107_() {
        Vec3 vec3 = this.m_20184_();
        if (!this.f_19861_ && vec3.f_82480_ < 0.0D) {
            this.m_20256_(vec3.m_82542_(1.0D, 0.6D, 1.0D));
        }

        // Particles spawn only when f_46443_ is true, two per call.
        if (this.f_19853_.f_46443_) {
            for(int i = 0; i < 2; ++i) {
                this.f_19853_.m_7106_(ParticleTypes.f_123760_, this.m_20208_(0.5D), this.m_20187_(), this.m_20262_(0.5D), 0.0D, 0.0D, 0.0D);
            }
        }

        super.m_8107_();
    }

    /**
     * Every 100 calls the offset is redrawn as 0.5 plus three times a Gaussian value. One standard
     * deviation then spans -2.5 to 3.5, so negative offsets can occur.
     */
    protected void m_8024_() {
--this.nextHeightOffsetChangeTick;

        if (this.nextHeightOffsetChangeTick <= 0) {
            this.nextHeightOffsetChangeTick = 100;

            this.allowedHeightOffset = 0.5F + (float)this.f_19796_.nextGaussian() * 3.0F;
        }

        LivingEntity livingentity = this.m_5448_();

        // The lift applies only when a target exists, its m_20188_ is above own m_20188_ plus the
        // offset, and m_6779_ accepts it.
        if (livingentity != null && livingentity.m_20188_() > this.m_20188_() + this.allowedHeightOffset && this.m_6779_(livingentity)) {
            Vec3 vec3 = this.m_20184_();

            // Adds (0.3 - y) * 0.3 to vertical velocity, which pulls y toward 0.3: from y = 0 it
            // gains 0.09, and from y = 0.5 it loses 0.06.
            this.m_20256_(this.m_20184_().m_82520_(0.0D, (0.3F - vec3.f_82480_) * 0.3F, 0.0D));
            this.f_19812_ = true;
        }

        super.m_8024_();
    }

    /**
     * Returns 0 for any inputs.
     */
    protected int m_5639_(float p_34904_, float p_34905_) {
        return 0;
    }

    /**
     * When goals conflict, lower numbers take precedence. Two goals share priority 3 and two share
     * 4, and the registration order below differs from the priority order.
     */
    protected void m_8099_() {
        super.m_8099_();
        this.f_21345_.m_25352_(1, new MeleeAttackGoal(this, 1.2D, false) {
            protected double m_6639_(LivingEntity p_34532_) {
                // The reach is 4 plus the square of the target's m_20205_; at 0.6 that gives 4.36.
                return 4.0D + p_34532_.m_20205_() * p_34532_.m_20205_();
            }
        });
        this.f_21345_.m_25352_(2, new RandomStrollGoal(this, 1.0D));
        // The MOVE flag makes this goal compete with the other movement goals for control.
        this.f_21345_.m_25352_(4, new Goal() { //flysomewhere
            {
                m_7021_(EnumSet.of(Flag.MOVE));
            }

            // Starts only when a target exists and m_21566_().m_24995_() is false.
            public boolean m_8036_() {
                if (Devolter.this.m_5448_() != null && !Devolter.this.m_21566_().m_24995_()) {
                    return true;
                } else {
                    return false;
                }
            }

            // Keeps running while m_24995_() is true and the target is non-null and passes
            // m_6084_.
            public boolean m_8045_() {
                return Devolter.this.m_21566_().m_24995_() && Devolter.this.m_5448_() != null && Devolter.this.m_5448_().m_6084_();
            }

            // Sends f_21342_ toward the target's m_20299_(1.0F) point at speed 1.0. It relies on
            // m_8036_ having seen a non-null target.
            public void m_8056_() {
                LivingEntity livingentity = Devolter.this.m_5448_();
                Vec3 vec3 = livingentity.m_20299_(1.0F);
                Devolter.this.f_21342_.m_6849_(vec3.f_82479_, vec3.f_82480_, vec3.f_82481_, 1.0D);
            }

            public void m_8037_() {
                LivingEntity livingentity = Devolter.this.m_5448_();
                // When the two m_142469_ boxes intersect, m_7327_ is applied to the target.
                // Otherwise the goal re-aims only while m_20280_ is under 16; beyond that, the
                // earlier destination stands.
                if (Devolter.this.m_142469_().m_82381_(livingentity.m_142469_())) {
                    Devolter.this.m_7327_(livingentity);
                } else {
                    double distanceSqr = Devolter.this.m_20280_(livingentity);
                    if (distanceSqr < 16.0D) {
                        Vec3 vec3 = livingentity.m_20299_(1.0F);
                        Devolter.this.f_21342_.m_6849_(vec3.f_82479_, vec3.f_82480_, vec3.f_82481_, 1.0D);
                    }
                }

            }
        });
        this.f_21345_.m_25352_(3, new Devolter.SummonGoal(this,10));
        this.f_21345_.m_25352_(3, new RangedAttackGoal(this, 1.0D, 60, 10.0F));
        this.f_21346_.m_25352_(1, new NearestAttackableTargetGoal(this, Player.class, false, false));
        this.f_21345_.m_25352_(4, new RandomLookAroundGoal(this));
        this.f_21345_.m_25352_(5, new FloatGoal(this));
    }

    /**
     * Holds the entity to spawn around and the dist radius that m_8036_ passes to m_45914_ at the
     * entity's position.
     */
    static class SummonGoal extends Goal {
        private final Entity entity;
        private final int dist;
        public SummonGoal(Entity entity,int dist) {
            this.entity = entity;
            this.dist=dist;
        }
        @Override
        public boolean m_8036_() {
            return entity.f_19853_.m_45914_(entity.m_20185_(), entity.m_20186_(), entity.m_20189_(), dist);
        }
        public void m_8037_() {
            // Spawns only when f_19797_ is an exact multiple of 6000; any other value does nothing
            // and goes straight on to super.
            if (entity.f_19797_%6000==0){
                // The cast requires f_19853_ to be a ServerLevel, or it throws a
                // ClassCastException.
                ServerLevel serverLevel= (ServerLevel) entity.f_19853_;
                for (int i=0;i<3;i++){
                    Husk husk=new Husk(EntityType.f_20458_,entity.f_19853_);
                    husk.m_6863_(true);
                    husk.m_146884_(entity.m_20182_());
                    // Each husk starts at the entity's position, then gets half of the offsets of
                    // m_20208_(1) and m_20262_(1) from it, with 0 in the middle.
                    husk.m_5997_((entity.m_20208_(1)-entity.m_20185_())*0.5,0,(entity.m_20262_(1)-entity.m_20189_())*0.5);
                    serverLevel.m_7967_(husk);
                }
            }
            super.m_8037_();
        }
    }
    /**
     * Looks up the sound in the Forge sound registry by the key entity.generic.hurt and builds a
     * new ResourceLocation on every call; m_5592_ does the same with entity.generic.death.
     */
    public SoundEvent m_7975_(@NotNull DamageSource pDamageSource) {
        return ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("entity.generic.hurt"));
    }
    public SoundEvent m_5592_() {
        return ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("entity.generic.death"));
    }
}

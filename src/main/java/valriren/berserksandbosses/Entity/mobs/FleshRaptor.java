/*
 * Defines a tamable creature that targets players, Piglins and ZombifiedPiglins, takes part in its
 * owner's fights and follows the owner, and strikes back at the direct source of damage. m_8099_
 * registers its movement and target goals. m_6469_ returns 2 damage to the attacker and, on the
 * server, clears the m_21839_ flag. m_6071_ lets the accepted player either heal the mob with food
 * approved by m_6898_ or toggle m_21839_. m_142606_ creates offspring that inherit the owner UUID,
 * and checkMonsterSpawnRules controls natural spawns.
 */
package valriren.berserksandbosses.Entity.mobs;

import valriren.berserksandbosses.Registry.EntityRegistry;

import java.util.Random;
import java.util.UUID;

import net.minecraft.core.BlockPos;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.world.Difficulty;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.AgeableMob;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.MobSpawnType;
import net.minecraft.world.entity.MobType;
import net.minecraft.world.entity.TamableAnimal;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.goal.FloatGoal;
import net.minecraft.world.entity.ai.goal.FollowMobGoal;
import net.minecraft.world.entity.ai.goal.FollowOwnerGoal;
import net.minecraft.world.entity.ai.goal.LeapAtTargetGoal;
import net.minecraft.world.entity.ai.goal.LookAtPlayerGoal;
import net.minecraft.world.entity.ai.goal.MeleeAttackGoal;
import net.minecraft.world.entity.ai.goal.RandomLookAroundGoal;
import net.minecraft.world.entity.ai.goal.SitWhenOrderedToGoal;
import net.minecraft.world.entity.ai.goal.WaterAvoidingRandomStrollGoal;
import net.minecraft.world.entity.ai.goal.target.HurtByTargetGoal;
import net.minecraft.world.entity.ai.goal.target.NearestAttackableTargetGoal;
import net.minecraft.world.entity.ai.goal.target.OwnerHurtByTargetGoal;
import net.minecraft.world.entity.ai.goal.target.OwnerHurtTargetGoal;
import net.minecraft.world.entity.monster.Monster;
import net.minecraft.world.entity.monster.ZombifiedPiglin;
import net.minecraft.world.entity.monster.piglin.Piglin;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.ServerLevelAccessor;
import net.minecraft.world.level.gameevent.GameEvent;
import net.minecraftforge.registries.ForgeRegistries;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public class FleshRaptor extends TamableAnimal{
    public FleshRaptor(EntityType<? extends FleshRaptor> p_21803_, Level p_21804_) {
        super(p_21803_, p_21804_);
    }
    /**
     * Two attributes get 25 * 0.02 = 0.5; the rest are plain values on top of the Monster
     * defaults.
     */
    public static AttributeSupplier setAttributes(){
        return Monster.m_21552_()
                .m_22268_(Attributes.f_22277_, 40.0D)
                .m_22268_(Attributes.f_22279_, 0.3D)
                .m_22268_(Attributes.f_22276_, 30D)
                .m_22268_(Attributes.f_22281_, 3D)
                .m_22268_(Attributes.f_22282_, 25D*0.02)
                .m_22268_(Attributes.f_22278_, 25D*0.02)
                .m_22265_();
    }
    protected void m_8099_() {
        super.m_8099_();
        // FloatGoal holds the highest priority, so it wins any conflict with the movement goals
        // below.
        this.f_21345_.m_25352_(1, new FloatGoal(this));
        this.f_21345_.m_25352_(2, new SitWhenOrderedToGoal(this));
        this.f_21345_.m_25352_(3, new LeapAtTargetGoal(this, 0.6F));
        this.f_21345_.m_25352_(4, new MeleeAttackGoal(this,1.2D,false){
            @Override
            protected double m_6639_(@NotNull LivingEntity entity) {
                return 4.0D + entity.m_20205_()*entity.m_20205_();
            }
        });
        this.f_21345_.m_25352_(5, new FollowMobGoal(this, 0.9F, 10.0F, 5.0F));
        this.f_21345_.m_25352_(6, new RandomLookAroundGoal(this));
        this.f_21345_.m_25352_(7, new FollowOwnerGoal(this, 1.0D, 10.0F, 2.0F,false));
        this.f_21345_.m_25352_(8, new WaterAvoidingRandomStrollGoal(this, 0.9D));
        this.f_21345_.m_25352_(10, new LookAtPlayerGoal(this, Player.class, 8.0F));
        this.f_21346_.m_25352_(1, new OwnerHurtByTargetGoal(this));
        this.f_21346_.m_25352_(2, new OwnerHurtTargetGoal(this));
        // The predicate ignores the candidate entity and reads only this mob. Players are targeted
        // unless m_21824_() is true and m_142480_() is a Player; when both hold, this goal never
        // picks a player.
        this.f_21346_.m_25352_(4, new NearestAttackableTargetGoal(this, Player.class, false, (entity) -> {
            return !this.m_21824_() || !(this.m_142480_() instanceof Player);
        }));
        this.f_21346_.m_25352_(5, new NearestAttackableTargetGoal(this, Piglin.class, false, false));
        this.f_21346_.m_25352_(6, new NearestAttackableTargetGoal(this, ZombifiedPiglin.class, false, false));
        // m_26044_ receives an empty class array.
        this.f_21346_.m_25352_(9, (new HurtByTargetGoal(this)).m_26044_(new Class[0]));
    }
    public MobType m_6336_() {
        return MobType.f_21641_;
    }
    public boolean m_5825_() {
        return true;
    }
    /**
     * If the source is neither m_19387_ nor m_19372_ and its m_7640_ is a LivingEntity, that
     * entity takes 2.0 damage back through DamageSource.m_19335_(this). This happens before super
     * decides whether this mob is hurt at all.
     */
    public boolean m_6469_(DamageSource p_28848_, float p_28849_) {
        if (!p_28848_.m_19387_() && p_28848_.m_7640_() instanceof LivingEntity && !p_28848_.m_19372_()) {
            p_28848_.m_7640_().m_6469_(DamageSource.m_19335_(this), 2.0F);
        }

        // Any hit handled on the server side also sets m_21839_ to false, which undoes a toggle
        // made in m_6071_.
        if (!this.f_19853_.f_46443_) {
            this.m_21839_(false);
        }

        return super.m_6469_(p_28848_, p_28849_);
    }
    /**
     * Acts only when m_142480_ is non-null and m_21830_ accepts the player; everyone else gets
     * PASS. For an accepted player, acceptable food heals while m_21223_ is below m_21233_. Any
     * other item, or food at full health, toggles m_21839_. Both cases return SUCCESS.
     */
    @Override
    public InteractionResult m_6071_(Player p_28853_, InteractionHand p_28854_) {
        ItemStack itemstack = p_28853_.m_21120_(p_28854_);
        if (this.m_142480_() != null && this.m_21830_(p_28853_)) {
            if (this.m_6898_(itemstack) && this.m_21223_() < this.m_21233_()) {
                // Heals by the food's m_38744_ value. The stack shrinks by one unless the player's
                // m_150110_().f_35937_ is set.
                this.m_5634_(itemstack.getFoodProperties(this).m_38744_());
                if (!p_28853_.m_150110_().f_35937_) {
                    itemstack.m_41774_(1);
                }

                // The game event is emitted only after a food heal, not after a toggle.
                this.m_146859_(GameEvent.f_157771_, this.m_146901_());
            } else {
                this.m_21839_(!this.m_21827_());
            }

            return InteractionResult.SUCCESS;
        } else {
            return InteractionResult.PASS;
        }
    }
    /**
     * Accepts items whose m_41472_ is true and whose food properties for this mob report m_38746_.
     */
    public boolean m_6898_(ItemStack p_28826_) {
        Item item = p_28826_.m_41720_();
        return item.m_41472_() && p_28826_.getFoodProperties(this).m_38746_();
    }

    /**
     * Uses the same registry lookups as Devolter, with a new ResourceLocation on each call.
     */
    public SoundEvent m_7975_(@NotNull DamageSource pDamageSource) {
        return ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("entity.generic.hurt"));
    }
    public SoundEvent m_5592_() {
        return ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("entity.generic.death"));

    }
    /**
     * The offspring is always a new FleshRaptor from EntityRegistry, whatever the partner is. When
     * this parent has an owner UUID, the baby receives it and m_7105_(true).
     */
    @Nullable
    public AgeableMob m_142606_(ServerLevel p_28836_, AgeableMob p_28837_) {
        FleshRaptor baby=new FleshRaptor(EntityRegistry.FLESH_RAPTOR.get(), p_28836_);
        UUID uuid = this.m_142504_();
        if (uuid != null) {
            baby.m_21816_(uuid);
            baby.m_7105_(true);
        }
        return baby;
    }


    /**
     * All three checks must pass and they are evaluated in order, so on PEACEFUL difficulty the
     * other two are never called.
     */
    public static boolean checkMonsterSpawnRules(EntityType<? extends FleshRaptor> p_218106_, ServerLevelAccessor p_218107_, MobSpawnType p_218108_, BlockPos p_218109_, Random p_218110_) {
        return p_218107_.m_46791_() != Difficulty.PEACEFUL && Monster.m_33008_(p_218107_, p_218109_, p_218110_) && m_21400_(p_218106_, p_218107_, p_218108_, p_218109_, p_218110_);
    }
}

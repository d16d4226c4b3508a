/*
 * Boss mob whose behaviour is driven by one synced integer, STATE, that indexes
 * GuiltlockGeneralState. Server-side logic writes the state: targeting, the anger target and
 * death. The GeckoLib predicate reads it to choose which animation to play. When a player becomes
 * the target, it also becomes the anger target and the state moves to ACTIVATE unless
 * HAS_ACTIVATED is set. m_8107_ drops the state back to INACTIVE whenever no anger target is
 * stored. Once dying, m_6153_ holds DEATH and removes the entity after 50 calls.
 */
package valriren.berserksandbosses.Entity.mobs;

import valriren.berserksandbosses.Entity.ai.goal.GuiltlockGeneralGoal;

import java.util.UUID;

import javax.annotation.Nullable;

import net.minecraft.network.syncher.EntityDataAccessor;
import net.minecraft.network.syncher.EntityDataSerializers;
import net.minecraft.network.syncher.SynchedEntityData;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.util.TimeUtil;
import net.minecraft.util.valueproviders.UniformInt;
import net.minecraft.world.BossEvent;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.MobType;
import net.minecraft.world.entity.NeutralMob;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.goal.FloatGoal;
import net.minecraft.world.entity.ai.goal.target.HurtByTargetGoal;
import net.minecraft.world.entity.ai.goal.target.NearestAttackableTargetGoal;
import net.minecraft.world.entity.monster.Monster;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraftforge.registries.ForgeRegistries;

import org.jetbrains.annotations.NotNull;

import software.bernie.geckolib3.core.IAnimatable;
import software.bernie.geckolib3.core.PlayState;
import software.bernie.geckolib3.core.builder.AnimationBuilder;
import software.bernie.geckolib3.core.builder.ILoopType;
import software.bernie.geckolib3.core.controller.AnimationController;
import software.bernie.geckolib3.core.event.predicate.AnimationEvent;
import software.bernie.geckolib3.core.manager.AnimationData;
import software.bernie.geckolib3.core.manager.AnimationFactory;
import software.bernie.geckolib3.util.GeckoLibUtil;

public class GuiltlockGeneral extends BossEntity implements IAnimatable, NeutralMob {
    private final AnimationFactory factory = GeckoLibUtil.createFactory(this);

    /**
     * The anger timer and anger target live only in these plain fields. They are reached through
     * the m_7870_/m_6784_ and m_6925_/m_6120_ overrides below. A null persistentAngerTarget is
     * what drives the INACTIVE fallback in m_8107_.
     */
    private int remainingPersistentAngerTime;
    private UUID persistentAngerTarget;

    /**
     * The range built by m_145020_(20, 39) is sampled in m_6825_ with the entity's random source
     * to refill remainingPersistentAngerTime.
     */
    private static final UniformInt PERSISTENT_ANGER_TIME = TimeUtil.m_145020_(20, 39);

    /**
     * Holds the index of a GuiltlockGeneralState in values(), starting at 0 (INACTIVE) from
     * m_8097_. Reordering the enum changes which state a stored number means.
     */
    public static final EntityDataAccessor<Integer> STATE = SynchedEntityData.m_135353_(GuiltlockGeneral.class, EntityDataSerializers.f_135028_);
    /**
     * Starts false in m_8097_. While false, every player targeting in m_6710_ sets ACTIVATE again.
     */
    public static final EntityDataAccessor<Boolean> HAS_ACTIVATED = SynchedEntityData.m_135353_(GuiltlockGeneral.class, EntityDataSerializers.f_135035_);

    /**
     * entity constructor
     *
     * @param type  type of entity
     * @param level current level
     */
    public GuiltlockGeneral(EntityType<? extends Monster> type, Level level) {
        // The boss bar colour is fixed to YELLOW and handed to BossEntity.
        super(type, level, BossEvent.BossBarColor.YELLOW);
    }

    /**
     * set attributes for me please
     *
     * @return attributes, and its amounts
     */
    public static AttributeSupplier setAttributes() {
        // Each m_22268_ call sets one attribute value on the Monster base builder, and m_22265_
        // builds the supplier.
        return Monster.m_21552_()
                .m_22268_(Attributes.f_22277_, 40.0D)
                .m_22268_(Attributes.f_22279_, 0.28D)
                .m_22268_(Attributes.f_22276_, 150)
                .m_22268_(Attributes.f_22281_, 20)
                .m_22268_(Attributes.f_22284_, 5.0D)
                .m_22268_(Attributes.f_22282_, 1.0D)
                .m_22268_(Attributes.f_22278_, 0.5D).m_22265_();
    }

    @Override
    protected void m_8099_() {
        // Lower priority numbers run first, so FloatGoal wins over the custom GuiltlockGeneralGoal
        // when both want the same controls.
        this.f_21345_.m_25352_(1, new FloatGoal(this));
        this.f_21345_.m_25352_(2, new GuiltlockGeneralGoal(this));
        this.f_21346_.m_25352_(1, new HurtByTargetGoal(this).m_26044_());
        // Scans for players with interval 10, requiring sight but not reach, and only accepts
        // those passing this::m_21674_.
        this.f_21346_.m_25352_(2, new NearestAttackableTargetGoal<>(this, Player.class, 10, true, false, this::m_21674_));
    }

    @Override
    public void m_8107_() {
        super.m_8107_();
        // Go inactive when there is no anger target
        if (!f_19853_.f_46443_) {
            // This runs on every server call, so any state set while no anger target is stored is
            // overwritten with INACTIVE on the next tick.
            if (this.m_6120_() == null) {
                this.setState(GuiltlockGeneralState.INACTIVE);
            }
        }
    }

    @Override
    protected void m_8024_() {
        // The level is cast to ServerLevel, so this path assumes it only runs where f_19853_ is a
        // server level. The anger update happens before the superclass tick.
        this.m_21666_((ServerLevel) this.f_19853_, true);
        if (this.m_21660_()) {
            this.f_20889_ = this.f_19797_;
        }

        super.m_8024_();
    }

    @Override
    public void m_6710_(@Nullable LivingEntity pLivingEntity) {
        // Only player targets set the anger target and may trigger ACTIVATE. A null or non-player
        // target goes straight to the superclass.
        if (pLivingEntity instanceof Player) {
            this.m_6598_((Player) pLivingEntity);

            if (!hasActivated()) {
                this.setState(GuiltlockGeneralState.ACTIVATE);
            }
        }

        super.m_6710_(pLivingEntity);
    }

    /**
     * picks the animation for the current state.
     *
     * @param event animation event
     * @param <E>   the entity
     * @return play state
     */
    private <E extends IAnimatable> PlayState predicate(AnimationEvent<E> event) {
        // The death check comes before the switch, so DEATH, or m_21224_ being true, always shows
        // the death animation, held on its last frame.
        if (m_21224_() || this.getState().equals(GuiltlockGeneralState.DEATH)) {
            event.getController().setAnimation(new AnimationBuilder().addAnimation("animation.Guiltlock_General.death", ILoopType.EDefaultLoopTypes.HOLD_ON_LAST_FRAME));
            return PlayState.CONTINUE;
        }

        switch (this.getState()) {
            case INACTIVE:
                event.getController().setAnimation(new AnimationBuilder().addAnimation("animation.Guiltlock_General.inactive", ILoopType.EDefaultLoopTypes.LOOP));
                break;
            case ACTIVATE:
                event.getController().setAnimation(new AnimationBuilder().addAnimation("animation.Guiltlock_General.activate", ILoopType.EDefaultLoopTypes.LOOP));
                break;

            case SLASH_L:
                event.getController().setAnimation(new AnimationBuilder().addAnimation("animation.Guiltlock_General.slash_l", ILoopType.EDefaultLoopTypes.LOOP));
                break;

            case SLASH_R:
                event.getController().setAnimation(new AnimationBuilder().addAnimation("animation.Guiltlock_General.slash_r", ILoopType.EDefaultLoopTypes.LOOP));
                break;

            case ATTACK:
                event.getController().setAnimation(new AnimationBuilder().addAnimation("animation.Chainlock_Captain.attack", ILoopType.EDefaultLoopTypes.LOOP));
                break;

            case BEYBLADE:
                event.getController().setAnimation(new AnimationBuilder().addAnimation("animation.Guiltlock_General.beyblade_beyblad_let_it_rip", ILoopType.EDefaultLoopTypes.LOOP));
                break;

            case BATTLE_CRY:
                event.getController().setAnimation(new AnimationBuilder().addAnimation("animation.Guiltlock_General.battle_cry", ILoopType.EDefaultLoopTypes.LOOP));
                break;

            // Reached by ACTIVE_IDLE, the only enum value without its own case. DEATH never gets
            // here because it returns above. Chooses walk or idle from event.isMoving().
            default:
                if (event.isMoving()) {
                    event.getController().setAnimation(new AnimationBuilder().addAnimation("animation.Chainlock_Captain.walk", ILoopType.EDefaultLoopTypes.LOOP));
                    break;
                } else {
                    event.getController().setAnimation(new AnimationBuilder().addAnimation("animation.Guiltlock_General.idle", ILoopType.EDefaultLoopTypes.LOOP));
                    break;
                }
        }

        return PlayState.CONTINUE;
    }

    public void setHasActivated(boolean has) {
        this.f_19804_.m_135381_(HAS_ACTIVATED, has);
    }

    public boolean hasActivated() {
        return this.f_19804_.m_135370_(HAS_ACTIVATED);
    }

    /**
     * create data params for the NPC
     */
    @Override
    protected void m_8097_() {
        super.m_8097_();
        // Initial STATE 0 maps to INACTIVE, the first enum constant.
        this.f_19804_.m_135372_(STATE, 0);
        this.f_19804_.m_135372_(HAS_ACTIVATED, false);
    }

    /**
     * plays the death state and removes the entity after the death ticks run out
     */
    @Override
    protected void m_6153_() {
        // f_20919_ grows by one per call, so with maxDeathTicks 50 the entity is removed on the
        // 50th call when starting from 0. DEATH is set again on every call until then.
        f_20919_++;
        int maxDeathTicks = 50;
        this.setState(GuiltlockGeneralState.DEATH);

        if (this.f_20919_ >= maxDeathTicks) {
            f_19853_.m_7605_(this, (byte) 60);
            this.m_142687_(Entity.RemovalReason.KILLED);
        }
    }

    @Override
    public void m_6667_(DamageSource pCause) {
        // DEATH is written before the superclass handles the death, so the predicate already sees
        // it on the next animation frame.
        setState(GuiltlockGeneralState.DEATH);
        super.m_6667_(pCause);
    }

    /**
     * stores the state as its ordinal.
     * 0 == inactive
     * 1 == activate quip
     * 2 == active idle
     *
     * @param state current entity animation state
     */
    public void setState(GuiltlockGeneralState state) {
        // A linear scan finds the matching constant and stores its position, which equals its
        // ordinal. A null state matches nothing and leaves STATE unchanged.
        for (int i = 0; i < GuiltlockGeneralState.values().length; i++) {
            if (GuiltlockGeneralState.values()[i].equals(state)) {
                this.f_19804_.m_135381_(STATE, i);
                break;
            }
        }
    }

    /**
     * obtain state
     *
     * @return state
     */
    public GuiltlockGeneralState getState() {
        // The stored number is used directly as an array index. Any value outside 0 to 8 throws
        // ArrayIndexOutOfBoundsException.
        return GuiltlockGeneralState.values()[this.f_19804_.m_135370_(STATE)];
    }

    @Override
    public void m_7870_(int pTime) {
        this.remainingPersistentAngerTime = pTime;
    }

    @Override
    public int m_6784_() {
        return this.remainingPersistentAngerTime;
    }

    @Nullable
    @Override
    public UUID m_6120_() {
        return this.persistentAngerTarget;
    }

    @Override
    public void m_6925_(@Nullable UUID pTarget) {
        this.persistentAngerTarget = pTarget;
    }

    @Override
    public void m_6825_() {
        // Draws a fresh duration from PERSISTENT_ANGER_TIME with f_19796_ and stores it through
        // m_7870_.
        this.m_7870_(PERSISTENT_ANGER_TIME.m_142270_(this.f_19796_));
    }

    /**
     * da FSM
     */
    public enum GuiltlockGeneralState {
        INACTIVE,
        ACTIVATE,
        ACTIVE_IDLE,
        SLASH_L,
        SLASH_R,
        BEYBLADE,
        BATTLE_CRY,
        ATTACK,
        DEATH;
    }

    /**
     * register the animation controller
     *
     * @param data animation data
     */
    @Override
    public void registerControllers(AnimationData data) {
        // The single controller uses 0 transition ticks, so animation switches happen without
        // blending. It asks predicate which animation to use.
        data.addAnimationController(new AnimationController<GuiltlockGeneral>(this, "controller", 0, this::predicate));
    }

    /**
     * get animation factory
     *
     * @return animation factory for da AI
     */
    @Override
    public AnimationFactory getFactory() {
        return this.factory;
    }

    /**
     * get sound for hurt
     *
     * @return sound event for hurt
     */
    @Override
    public SoundEvent m_7975_(@NotNull DamageSource ds) {
        // Looks up the generic hurt sound by its ResourceLocation in the Forge sound registry on
        // every call. m_5592_ below does the same for the death sound.
        return ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("entity.generic.hurt"));
    }

    /**
     * get sound for death
     *
     * @return sound event for death
     */
    @Override
    public SoundEvent m_5592_() {
        return ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("entity.generic.death"));
    }

    /**
     * not immune to fire.
     */
    @Override
    public boolean m_5825_() {
        return false;
    }

    /**
     * @return mob type
     */
    @Override
    public MobType m_6336_() {
        return MobType.f_21640_;
    }
}

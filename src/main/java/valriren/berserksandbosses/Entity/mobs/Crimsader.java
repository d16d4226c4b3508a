/*
 * Tamable monster. Its attack state is stored as an enum ordinal in synced entity data, so changes
 * made on the server reach clients, where predicate turns the state into an animation clip. ROARED
 * is a second synced flag beside it. Dying forces the state to DEATH before the base death
 * handling runs. Breeding always yields no offspring, and BerserksAndBosses.registerAttributes
 * reads the attributes from setAttributes.
 */
package valriren.berserksandbosses.Entity.mobs;

import valriren.berserksandbosses.Entity.ai.goal.CrimsaderGoal;
import valriren.berserksandbosses.Registry.SoundRegistry;

import net.minecraft.network.syncher.EntityDataAccessor;
import net.minecraft.network.syncher.EntityDataSerializers;
import net.minecraft.network.syncher.SynchedEntityData;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.AgeableMob;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.TamableAnimal;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.goal.FloatGoal;
import net.minecraft.world.entity.ai.goal.target.HurtByTargetGoal;
import net.minecraft.world.entity.ai.goal.target.NearestAttackableTargetGoal;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;

import org.jetbrains.annotations.Nullable;

import software.bernie.geckolib3.core.IAnimatable;
import software.bernie.geckolib3.core.PlayState;
import software.bernie.geckolib3.core.builder.AnimationBuilder;
import software.bernie.geckolib3.core.builder.ILoopType;
import software.bernie.geckolib3.core.controller.AnimationController;
import software.bernie.geckolib3.core.event.predicate.AnimationEvent;
import software.bernie.geckolib3.core.manager.AnimationData;
import software.bernie.geckolib3.core.manager.AnimationFactory;
import software.bernie.geckolib3.util.GeckoLibUtil;

/**
 * Tamable GeckoLib mob. CrimsaderGoal drives its attacks through the state kept in synced entity
 * data, and the animation follows that state.
 */
public class Crimsader extends TamableAnimal implements IAnimatable {
    /**
     * One factory per entity holds GeckoLib's animation state for this instance.
     */
    private final AnimationFactory factory = GeckoLibUtil.createFactory(this);

    /**
     * Holds the index of a CrimsaderStates constant in values(); 0 is IDLE.
     */
    public static final EntityDataAccessor<Integer> STATE = SynchedEntityData.m_135353_(Crimsader.class, EntityDataSerializers.f_135028_);
    /**
     * Set once the roar has been started, so the roar plays once per Crimsader.
     */
    public static final EntityDataAccessor<Boolean> ROARED = SynchedEntityData.m_135353_(Crimsader.class, EntityDataSerializers.f_135035_);

    public Crimsader(EntityType<? extends TamableAnimal> type, Level level) {
        super(type, level);
    }

    public static AttributeSupplier setAttributes() {
        // Starts from the Mob defaults rather than Monster's, then sets six attributes, including
        // f_22276_ at 200 and f_22281_ at 27.
        return Mob.m_21552_()
                .m_22268_(Attributes.f_22277_, 40.0D)
                .m_22268_(Attributes.f_22279_, 0.3D)
                .m_22268_(Attributes.f_22276_, 200.0D)
                .m_22268_(Attributes.f_22281_, 27.0D)
                .m_22268_(Attributes.f_22284_, 8.0D)
                .m_22268_(Attributes.f_22278_, 1.0D).m_22265_();
    }

    @Override
    protected void m_8099_() {
        // Lower numbers win when goals compete, so floating at 1 outranks the attack goal at 3.
        this.f_21345_.m_25352_(1, new FloatGoal(this));
        // CrimsaderGoal gets a speed of 1.2 and the flag true.
        this.f_21345_.m_25352_(3, new CrimsaderGoal(this, 1.2D, true));
        // Whatever hurts it becomes its target, whether or not it is tamed.
        this.f_21346_.m_25352_(3, new HurtByTargetGoal(this));
        // Players are hunted only while it is not tamed.
        this.f_21346_.m_25352_(4, new NearestAttackableTargetGoal(this, Player.class, false, (entity) -> !this.m_21824_()));
    }

    @Override
    protected void m_8097_() {
        super.m_8097_();
        // Synced values must be defined here before any get or set. ROARED starts false, so a new
        // Crimsader has not roared yet.
        this.f_19804_.m_135372_(STATE, 0);
        this.f_19804_.m_135372_(ROARED, false);
    }

    public CrimsaderStates getState() {
        // The stored int indexes values(), so an out-of-range number throws, and reordering the
        // constants changes what every synced number means.
        return CrimsaderStates.values()[this.f_19804_.m_135370_(STATE)];
    }

    public void setState(CrimsaderStates state) {
        // A change made on the server is sent to clients. Setting it on a client changes only that
        // client's copy.
        this.f_19804_.m_135381_(STATE, state.ordinal());
    }

    public boolean hasRoared() {
        return this.f_19804_.m_135370_(ROARED);
    }

    public void setRoared(boolean roared) {
        this.f_19804_.m_135381_(ROARED, roared);
    }

    @Override
    public void m_6667_(DamageSource pCause) {
        // Set before super so the state already reads DEATH while super handles the death.
        setState(CrimsaderStates.DEATH);
        super.m_6667_(pCause);
    }

    @Override
    protected SoundEvent m_7515_() {
        return SoundRegistry.CRIMSADER_AMBIENCE.get();
    }

    /**
     * Crimsaders do not breed.
     */
    @Nullable
    @Override
    public AgeableMob m_142606_(ServerLevel pLevel, AgeableMob pOtherParent) {
        return null;
    }

    private <E extends IAnimatable> PlayState predicate(AnimationEvent<E> event) {
        // Death wins over any state and holds on its last frame.
        if (m_21224_() || this.getState().equals(CrimsaderStates.DEATH)) {
            event.getController().setAnimation(new AnimationBuilder().addAnimation("animation.Crimsader.death", ILoopType.EDefaultLoopTypes.HOLD_ON_LAST_FRAME));
            // Returns early so the switch below cannot replace the death clip.
            return PlayState.CONTINUE;
        }

        // Each attack state maps to one looping clip, which repeats for as long as STATE holds
        // that value.
        switch (this.getState()) {
            case ROAR:
                event.getController().setAnimation(new AnimationBuilder().addAnimation("animation.Crimsader.roar", ILoopType.EDefaultLoopTypes.LOOP));
                break;
            case SHURIKEN_L:
                event.getController().setAnimation(new AnimationBuilder().addAnimation("animation.Crimsader.shuriken_l", ILoopType.EDefaultLoopTypes.LOOP));
                break;
            case SHURIKEN_R:
                event.getController().setAnimation(new AnimationBuilder().addAnimation("animation.Crimsader.shuriken_r", ILoopType.EDefaultLoopTypes.LOOP));
                break;
            case PUNCH_L:
                event.getController().setAnimation(new AnimationBuilder().addAnimation("animation.Crimsader.punch_l", ILoopType.EDefaultLoopTypes.LOOP));
                break;
            case PUNCH_R:
                event.getController().setAnimation(new AnimationBuilder().addAnimation("animation.Crimsader.punch_r", ILoopType.EDefaultLoopTypes.LOOP));
                break;
            // Reached by IDLE, since DEATH is handled above.
            default:
                // isMoving comes from GeckoLib's event, so walk or idle is decided on each call
                // and never stored in STATE.
                if (event.isMoving()) {
                    event.getController().setAnimation(new AnimationBuilder().addAnimation("animation.Crimsader.walk", ILoopType.EDefaultLoopTypes.LOOP));
                } else {
                    event.getController().setAnimation(new AnimationBuilder().addAnimation("animation.Crimsader.idle", ILoopType.EDefaultLoopTypes.LOOP));
                }
                break;
        }
        return PlayState.CONTINUE;
    }

    /**
     * STATE stores these ordinals, so IDLE must stay first for the default of 0 to mean IDLE.
     * Adding constants at the end keeps the existing numbers.
     */
    public enum CrimsaderStates {
        IDLE,
        ROAR,
        SHURIKEN_L,
        SHURIKEN_R,
        PUNCH_L,
        PUNCH_R,
        DEATH;
    }

    @Override
    public void registerControllers(AnimationData data) {
        // A single controller named controller with a transition of 0, driven by predicate.
        data.addAnimationController(new AnimationController<Crimsader>(this, "controller", 0, this::predicate));
    }

    @Override
    public AnimationFactory getFactory() {
        return this.factory;
    }
}

/*
 * The second, animated phase of the colossus boss. Two synced integers drive it: STATE holds a
 * position in ColossusAttacks, and SPAWN_STATE is 1 while the form is unburrowing. m_8119_ clears
 * SPAWN_STATE after 100 counted calls, goals write STATE, and the GeckoLib predicate reads both to
 * pick an animation. SummonGoal adds three slimes whenever f_19797_ is a multiple of 100 and
 * m_45914_ holds for distance 16. Music starts once on the instance where f_46443_ is true and
 * stops in m_6667_, which also sets DEATH and stops every goal; m_6153_ removes the entity once
 * f_20919_ reaches 47.
 */
package valriren.berserksandbosses.Entity.mobs;

import com.google.common.collect.Maps;

import valriren.berserksandbosses.Entity.ai.goal.TectonicColossusGoal;
import valriren.berserksandbosses.Registry.SoundRegistry;

import java.util.Map;
import java.util.Objects;

import net.minecraft.client.Minecraft;
import net.minecraft.client.resources.sounds.SimpleSoundInstance;
import net.minecraft.client.resources.sounds.SoundInstance;
import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.syncher.EntityDataAccessor;
import net.minecraft.network.syncher.EntityDataSerializers;
import net.minecraft.network.syncher.SynchedEntityData;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.world.BossEvent;
import net.minecraft.world.DifficultyInstance;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.MobSpawnType;
import net.minecraft.world.entity.MobType;
import net.minecraft.world.entity.SpawnGroupData;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.goal.FloatGoal;
import net.minecraft.world.entity.ai.goal.Goal;
import net.minecraft.world.entity.ai.goal.RandomLookAroundGoal;
import net.minecraft.world.entity.ai.goal.RandomStrollGoal;
import net.minecraft.world.entity.ai.goal.WrappedGoal;
import net.minecraft.world.entity.ai.goal.target.HurtByTargetGoal;
import net.minecraft.world.entity.ai.goal.target.NearestAttackableTargetGoal;
import net.minecraft.world.entity.monster.Monster;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.ServerLevelAccessor;
import net.minecraftforge.registries.ForgeRegistries;

import org.jetbrains.annotations.NotNull;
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

public class TectonicColossus2 extends BossEntity implements IAnimatable {
    /**
     * Created once per instance and handed to GeckoLib through getFactory.
     */
    private final AnimationFactory factory = GeckoLibUtil.createFactory(this);
    /**
     * Holds a ColossusAttacks position written by setState, or 0 from SummonGoal and m_8097_;
     * getState maps it back to a constant.
     */
    public static final EntityDataAccessor<Integer> STATE = SynchedEntityData.m_135353_(TectonicColossus2.class, EntityDataSerializers.f_135028_);
    /**
     * Only 0 and 1 are written: TectonicColossus1 sets 1 on the form it spawns, and m_8119_ and
     * m_6518_ set 0.
     */
    public static final EntityDataAccessor<Integer> SPAWN_STATE = SynchedEntityData.m_135353_(TectonicColossus2.class, EntityDataSerializers.f_135028_);
    /**
     * Counts calls while SPAWN_STATE is 1. It is neither saved nor reset, so a later switch back
     * to 1 on the same instance is cleared on the next m_8119_.
     */
    private int spawnTimer;
    /**
     * Set once and never cleared, so each instance starts the music at most once.
     */
    private boolean isPlayingMusic;
    /**
     * Keyed by the m_20097_() position where the music started, and filled only on the instance
     * where f_46443_ is true.
     */
    private final Map<BlockPos, SoundInstance> playingMusic = Maps.newHashMap();

    public TectonicColossus2(EntityType<? extends Monster> type, Level level) {
        super(type, level, BossEvent.BossBarColor.GREEN);
    }

    @Override
    public void m_6667_(@NotNull DamageSource source) {
           // Stops every started music instance; where f_46443_ is false the map was never filled,
           // so this loop does nothing there.
           for (SoundInstance instance : playingMusic.values()) {
               if (instance != null) {
                   Minecraft.m_91087_().m_91106_().m_120399_(instance);
               }
           }
           playingMusic.clear();
        if (!this.f_19853_.f_46443_) {
            ServerLevel overworld = (Objects.requireNonNull(Objects.requireNonNull(m_183503_().m_142572_()).m_129880_(Level.f_46428_)));
            overworld.m_8606_(0, 1000, false, false);
            // Goals are stopped before DEATH is set because SummonGoal.m_8041_ writes STATE 0; in
            // the other order DEATH would be overwritten by IDLE.
            f_21345_.m_25386_().forEach(WrappedGoal::m_8041_);
            setState(ColossusAttacks.DEATH);
            f_19853_.m_7605_(this, (byte) 3);
            // super.m_6667_ runs only inside this branch, so the instance where f_46443_ is true
            // never reaches it from here.
            super.m_6667_(source);
        }
    }

    @Override
    public void m_8107_() {
        super.m_8107_();
        // The sound is placed at the m_20097_() coordinates, and that same position keys the map
        // so m_6667_ can find the sound and stop it.
        if (!m_21224_() && !isPlayingMusic && this.f_19853_.f_46443_) {
            SoundInstance soundInstance = SimpleSoundInstance.m_119747_(SoundRegistry.COLOSSUS_MUSIC.get(), m_20097_().m_123341_(), m_20097_().m_123342_(), m_20097_().m_123343_());
            playingMusic.put(m_20097_(),soundInstance);
            Minecraft.m_91087_().m_91106_().m_120367_(soundInstance);
            isPlayingMusic = true;
        }
    }
    @Override
    protected void m_6153_() {
        setState(ColossusAttacks.DEATH);
        // Replaces the superclass handling entirely: STATE is forced to DEATH on every call, and
        // counting f_20919_ up from 0, the 47th call removes the entity with KILLED.
        f_20919_++;
        if (f_20919_ >= 47) {
            this.m_142687_(Entity.RemovalReason.KILLED);
        }
    }
    @Override
    public void m_8119_() {
        super.m_8119_();
        // With spawn state 1, spawnTimer climbs from 0 to 100 over 100 calls, and the 101st call
        // sets the state to 0, which ends the unburrow animation.
        if (getSpawnState() == 1) {
            if (spawnTimer >= 100)
                setSpawnState(0);
            else spawnTimer++;
        }
    }
    @Override
    protected void m_8097_() {
        super.m_8097_();
        // Both start at 0, which is IDLE for STATE and not unburrowing for SPAWN_STATE; they must
        // be defined here before getState or getSpawnState can read them.
        this.f_19804_.m_135372_(STATE, 0);
        this.f_19804_.m_135372_(SPAWN_STATE, 0);
    }
    @Override
    public boolean m_6785_(double pDistanceToClosestPlayer) {
        return false;
    }

    public ColossusAttacks getState() {
        // Indexes values() by the stored int, so any value outside 0 to 5 throws
        // ArrayIndexOutOfBoundsException.
        return (ColossusAttacks.values()[this.f_19804_.m_135370_(STATE)]);
    }

    public void setState(ColossusAttacks state) {
        // Writes the position of the matching constant, which equals its ordinal, so SLAM gives 5;
        // a null state throws at equals.
        for (int i = 0; i < ColossusAttacks.values().length; i++) {
            if (state.equals(ColossusAttacks.values()[i]))
                this.f_19804_.m_135381_(STATE, i);
        }
    }

    public int getSpawnState() {
        return this.f_19804_.m_135370_(SPAWN_STATE);
    }

    /**
     * Written with no range check; the predicate treats only exactly 1 as unburrowing.
     */
    public void setSpawnState(int time) {
        this.f_19804_.m_135381_(SPAWN_STATE, time);
    }

    public static AttributeSupplier setAttributes() {
        // Phase-two values on Monster.m_21552_(), all at or above those of TectonicColossus1, such
        // as 150.0 for f_22276_ against 20.0 there.
        return Monster.m_21552_()
                .m_22268_(Attributes.f_22277_, 40.0D)
                .m_22268_(Attributes.f_22279_, 0.28D)
                .m_22268_(Attributes.f_22276_, 150.0D)
                .m_22268_(Attributes.f_22281_, 14)
                .m_22268_(Attributes.f_22284_, 3D)
                .m_22268_(Attributes.f_22282_, 1.5D)
                .m_22268_(Attributes.f_22278_, 1D)
                .m_22265_();
    }

    protected void m_8099_() {
        super.m_8099_();
        // Unlike the first phase, this form seeks players on its own through
        // NearestAttackableTargetGoal, and SummonGoal ranks below TectonicColossusGoal and the
        // stroll goal.
        this.f_21345_.m_25352_(1, new TectonicColossusGoal(this, 1.0D, true));
        this.f_21345_.m_25352_(2, new RandomStrollGoal(this, 1));
        this.f_21345_.m_25352_(3, new SummonGoal(this, 16));
        this.f_21346_.m_25352_(1, new NearestAttackableTargetGoal<Player>(this, Player.class, false, false));
        this.f_21346_.m_25352_(3, new HurtByTargetGoal(this));
        this.f_21345_.m_25352_(4, new RandomLookAroundGoal(this));
        this.f_21345_.m_25352_(5, new FloatGoal(this));
    }

    public boolean m_5825_() {
        return false;
    }

    @Override
    public @NotNull MobType m_6336_() {
        return MobType.f_21640_;
    }
    /**
     * An inner class rather than a static one, so it can write the outer mob's f_19804_ STATE; it
     * is built with the colossus itself, so entity and TectonicColossus2.this are the same mob.
     */
    class SummonGoal extends Goal {
        private final Entity entity;
        private final int dist;

        public SummonGoal(Entity entity, int dist) {
            this.entity = entity;
            this.dist = dist;
        }

        @Override
        public boolean m_8036_() {
            // Usable whenever m_45914_ holds around the entity's position for dist, which is 16 as
            // registered.
            return entity.f_19853_.m_45914_(entity.m_20185_(), entity.m_20186_(), entity.m_20189_(), dist);
        }

        public void m_8056_() {
            super.m_8056_();
            // Both m_8056_ and m_8041_ put STATE back to 0, which is IDLE; neither sets
            // SLIME_SPAWN_1 or SLIME_SPAWN_2.
            f_19804_.m_135381_(STATE, 0);
        }

        public void m_8041_() {
            super.m_8041_();
            f_19804_.m_135381_(STATE, 0);
        }

        public void m_8037_() {
            // Fires when f_19797_ is a multiple of 100, such as 100 or 200, giving at most three
            // slimes per hundred steps of that counter.
            if (entity.f_19797_ % 100 == 0) {
                // The cast needs f_19853_ to be a ServerLevel and throws ClassCastException
                // otherwise.
                ServerLevel serverLevel = (ServerLevel) entity.f_19853_;
                for (var i = 0; i < 3; i++) {
                    Entity slime;
                    CompoundTag tag = new CompoundTag();
                    // Each slime is built from a tag with its "id" and "Size" 3 and placed at the
                    // colossus's position, keeping its own rotation.
                    tag.m_128359_("id", "minecraft:slime");
                    tag.m_128405_("Size", 3);
                    slime = EntityType.m_20645_(tag, serverLevel, slimeEntity -> {
                        slimeEntity.m_7678_(TectonicColossus2.this.m_20185_(), TectonicColossus2.this.m_20186_(), TectonicColossus2.this.m_20189_(), slimeEntity.m_146908_(), slimeEntity.m_146909_());
                        return slimeEntity;
                    });
                    // A null slime returns from the whole method, which skips the rest of this
                    // round's slimes and the super.m_8037_ call.
                    if (slime == null)
                        return;
                    // Uses half of the offsets of m_20208_(1.0) and m_20262_(1.0) from the
                    // colossus's position, with no vertical push.
                    slime.m_5997_((entity.m_20208_(1.0) - entity.m_20185_()) * 0.5, 0.0, (entity.m_20262_(1.0) - entity.m_20189_()) * 0.5);
                    serverLevel.m_7967_(slime);
                }
            }
            super.m_8037_();
        }
    }

    @Override
    public @NotNull SoundEvent m_7975_(@NotNull DamageSource pDamageSource) {
        // Same generic sound lookups as the other mobs in this package.
        return ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("entity.generic.hurt"));
    }

    @Override
    public @NotNull SoundEvent m_5592_() {
        return ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("entity.generic.death"));
    }

    @Nullable
    @Override
    public SpawnGroupData m_6518_(@NotNull ServerLevelAccessor level, @NotNull DifficultyInstance difficulty, @NotNull MobSpawnType reason, @Nullable SpawnGroupData spawnData, @Nullable CompoundTag dataTag) {
        // Set before super, so a colossus that goes through this method starts without the
        // unburrow stage; TectonicColossus1 sets 1 on its form directly instead.
        setSpawnState(0);
        return super.m_6518_(level, difficulty, reason, spawnData, dataTag);
    }

    private <E extends IAnimatable> PlayState predicate(AnimationEvent<E> event) {
        // Checked in order: unburrowing wins unless STATE is DEATH, then any death condition, then
        // the switch on STATE.
        if (this.f_19804_.m_135370_(SPAWN_STATE) == 1 && !(getState() == ColossusAttacks.DEATH)) {
            event.getController().setAnimation(new AnimationBuilder().addAnimation("unburrow", ILoopType.EDefaultLoopTypes.HOLD_ON_LAST_FRAME));
            return PlayState.CONTINUE;
        }
        if (m_21224_() || f_20890_ || (getState() == ColossusAttacks.DEATH)) {
            event.getController().setAnimation(new AnimationBuilder().addAnimation("death", ILoopType.EDefaultLoopTypes.HOLD_ON_LAST_FRAME));
            return PlayState.CONTINUE;
        }
        switch (getState()) {
            case IDLE -> {
                // IDLE is the only state whose animation depends on movement.
                if (event.isMoving()) {
                    event.getController().setAnimation(new AnimationBuilder().addAnimation("walk", ILoopType.EDefaultLoopTypes.LOOP));
                } else
                    event.getController().setAnimation(new AnimationBuilder().addAnimation("idle", ILoopType.EDefaultLoopTypes.LOOP));
            }
            case DEATH ->
                    event.getController().setAnimation(new AnimationBuilder().addAnimation("death", ILoopType.EDefaultLoopTypes.HOLD_ON_LAST_FRAME));
            case SLIME_SPAWN_1 ->
                    event.getController().setAnimation(new AnimationBuilder().addAnimation("slime_spawn_attack_1", ILoopType.EDefaultLoopTypes.LOOP));
            case SLIME_SPAWN_2 ->
                    event.getController().setAnimation(new AnimationBuilder().addAnimation("slime_spawn_attack_2", ILoopType.EDefaultLoopTypes.LOOP));
            case DOUBLE_ATTACK ->
                    event.getController().setAnimation(new AnimationBuilder().addAnimation("double_attack", ILoopType.EDefaultLoopTypes.LOOP));
            case SLAM ->
                    event.getController().setAnimation(new AnimationBuilder().addAnimation("slam_attack", ILoopType.EDefaultLoopTypes.LOOP));
        }
        // Returns CONTINUE on every path and never STOP.
        return PlayState.CONTINUE;
    }

    @Override
    public void registerControllers(AnimationData data) {
        // One controller named "controller" with a transition length of 0, driven by predicate.
        data.addAnimationController(new AnimationController<>(this, "controller", 0, this::predicate));
    }

    @Override
    public AnimationFactory getFactory() {
        return this.factory;
    }

    /**
     * The order of these constants is part of the synced format: STATE stores their positions, and
     * 0 must stay IDLE for SummonGoal and for the initial value set in m_8097_.
     */
    public enum ColossusAttacks {
        IDLE,
        DEATH,
        SLIME_SPAWN_1,
        SLIME_SPAWN_2,
        DOUBLE_ATTACK,
        SLAM,

    }
}

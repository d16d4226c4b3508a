/*
 * Spawns a Pitchful near players who stay where m_6073_ reads below 0.1, and gets rid of it when
 * its own reading is above 0.1. handlePlayerTick keeps a per-player countdown in the player's
 * synced data under SPAWN_TICKS, sends a warning at half the configured time and calls
 * spawnPitchful once the count drops below zero. spawnPitchful places the entity at the first dark
 * spot near the player that passes m_60795_. On the entity side, m_8107_ uses brightnessTick to
 * detect light, then emits particles, plays a sound and calls m_146870_. Spawn checks through
 * checkMobSpawnRules always fail.
 */
package valriren.berserksandbosses.Entity.mobs;

import valriren.berserksandbosses.Registry.EntityRegistry;
import valriren.berserksandbosses.config.ModCommonConfig;

import java.util.Random;

import net.minecraft.Util;
import net.minecraft.core.BlockPos;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.network.chat.TranslatableComponent;
import net.minecraft.network.syncher.EntityDataAccessor;
import net.minecraft.network.syncher.EntityDataSerializers;
import net.minecraft.network.syncher.SynchedEntityData;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.MobSpawnType;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.goal.FloatGoal;
import net.minecraft.world.entity.ai.goal.LookAtPlayerGoal;
import net.minecraft.world.entity.ai.goal.MeleeAttackGoal;
import net.minecraft.world.entity.ai.goal.MoveTowardsTargetGoal;
import net.minecraft.world.entity.ai.goal.WaterAvoidingRandomStrollGoal;
import net.minecraft.world.entity.ai.goal.target.NearestAttackableTargetGoal;
import net.minecraft.world.entity.monster.Monster;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.level.LightLayer;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraftforge.event.TickEvent;

public class Pitchful extends Monster {
    /**
     * Created against Player.class and stored in each player's entity data, not in the Pitchful's
     * own data. The catch in handlePlayerTick gives it its first value for each player.
     */
    public static final EntityDataAccessor<Integer> SPAWN_TICKS = SynchedEntityData.m_135353_(
            Player.class,
            EntityDataSerializers.f_135028_);

    public Pitchful(EntityType<? extends Pitchful> type, Level level) {
        super(type, level);
    }

    /**
     * Always false, so any spawn path that uses this check never places a Pitchful. Placements in
     * this code come from spawnPitchful.
     */
    public static boolean checkMobSpawnRules(EntityType<? extends Mob> pType, LevelAccessor pLevel, MobSpawnType pReason, BlockPos pPos, Random pRandom) {
        return false;
    }

    @Override
    public void m_8107_() {
        // True only on the server and only when m_6073_ exceeds 0.1. At exactly 0.1 the mob stays,
        // and the player countdown also treats that reading as not dark.
        boolean tooBright = brightnessTick();
        if (tooBright) {
            if (!this.f_19853_.f_46443_) { // particles can only be sent from the server level
                ((ServerLevel) this.f_19853_).m_8767_(
                        ParticleTypes.f_123796_,
                        this.m_20165_(0.0) + this.f_19796_.nextDouble() - 0.25,
                        this.m_20188_() - 0.3F,
                        this.m_20246_(0.0) + this.f_19796_.nextDouble() - 0.25, 50,
                        this.f_19796_.nextDouble() - 0.5, this.f_19796_.nextDouble() - 0.5,
                        this.f_19796_.nextDouble() - 0.5, this.f_19796_.nextDouble());

                ((ServerLevel) this.f_19853_).m_8767_(
                        ParticleTypes.f_123755_, this.m_20165_(0.0) + this.f_19796_.nextDouble() - 0.25,
                        this.m_20188_() - 0.3F,
                        this.m_20246_(0.0) + this.f_19796_.nextDouble() - 0.25, 50,
                        this.f_19796_.nextDouble() - 0.5, this.f_19796_.nextDouble() - 0.5,
                        this.f_19796_.nextDouble() - 0.5, this.f_19796_.nextDouble());
            }
            // Sound and m_146870_ follow the server-only branch. super.m_8107_ still runs
            // afterwards in every case.
            this.f_19853_.m_5594_(null, this.m_20097_(), SoundEvents.f_11689_, SoundSource.HOSTILE, 1.0F, 1.0F);
            this.m_146870_();
        }
        super.m_8107_();
    }

    public static void handlePlayerTick(TickEvent.PlayerTickEvent event) {
        // Every condition must hold: the config switch is on, the side is the server, the player
        // is neither m_7500_ nor m_5833_, and the dimension type's m_63961_ is true.
        if (ModCommonConfig.CAN_PITCHFUL_SPAWN.get()) {
            if (event.side.isServer()) {
                if (!event.player.m_7500_() && !event.player.m_5833_()) {
                    if (event.player.f_19853_.m_6042_().m_63961_()) {
                        Player player = event.player;
                        try {
                            if (player.m_6073_() < 0.1F) {
                                // The decrement comes before the read. With TIME_BEFORE_SPAWN at
                                // 600, the k-th dark call reads 600 - k: the warning fires on call
                                // 300, and the first spawn attempt on call 601, when the value
                                // reaches -1.
                                player.m_20088_().m_135381_(SPAWN_TICKS,
                                        player.m_20088_().m_135370_(SPAWN_TICKS) - 1);
                                int currentTicks = player.m_20088_().m_135370_(SPAWN_TICKS);
                                // Half the configured time, rounded down, e.g. 601 gives 300.
                                int warnTime = (int) Math
                                        .floor(ModCommonConfig.TIME_BEFORE_SPAWN.get() / 2);
                                if (currentTicks < 0) {
                                    Pitchful entity = new Pitchful(EntityRegistry.PITCHFUL.get(), player.f_19853_);
                                    // A failed attempt leaves the count negative, so every later
                                    // dark call retries with a new entity. A success sets 1200
                                    // rather than the configured value, so the next attempt needs
                                    // 1201 more dark calls unless a reading of 0.1 or more resets
                                    // it first.
                                    if (entity.spawnPitchful(entity, player.f_19853_, player)) {
                                        player.m_20088_().m_135381_(SPAWN_TICKS, 1200);
                                    }
                                } else if (currentTicks == warnTime) {
                                    // Sent only on exact equality, so it fires once per pass
                                    // through the countdown.
                                    player.m_6352_(new TranslatableComponent(
                                            "player.berserksandbosses.warn_pitchful_spawn"), Util.f_137441_);
                                }
                            } else {
                                // Any reading of 0.1 or more restarts the countdown at the
                                // configured value.
                                player.m_20088_()
                                        .m_135381_(SPAWN_TICKS, ModCommonConfig.TIME_BEFORE_SPAWN.get());
                            }
                        } catch (Exception e) {
                            // the counter is not defined on this player yet
                            player.m_20088_().m_135372_(SPAWN_TICKS,
                                    ModCommonConfig.TIME_BEFORE_SPAWN.get());
                        }
                    }
                }
            }
        }
    }

    /**
     * Scans x offsets -8 to 7 outermost, then z offsets -8 to 7, then y offsets -1 to 2, 1024
     * positions starting from the (-8, -1, -8) corner. Only block light is read, and it must be
     * under 4; the state must pass m_60795_. The first such position gets the entity at y + 0.1
     * and ends the scan. Returns false when no position qualifies.
     */
    private boolean spawnPitchful(Pitchful entity, Level level, Player player) {
        for (int i = -8; i < 8; ++i) {
            for (int j = -8; j < 8; ++j) {
                for (int k = -1; k < 3; ++k) {
                    BlockPos pos = new BlockPos(player.m_146903_() + i, player.m_146904_() + k,
                            player.m_146907_() + j);
                    if (level.m_45517_(LightLayer.BLOCK, pos) < 4) {
                        BlockState state = level.m_8055_(pos);
                        if (state.m_60795_()) {
                            entity.m_20343_(pos.m_123341_(), pos.m_123342_() + 0.1F, pos.m_123343_());
                            level.m_7967_(entity);
                            return true;
                        }
                    }
                }
            }
        }
        return false;
    }

    protected boolean brightnessTick() {
        // The client side always returns false, which keeps the particle branch in m_8107_
        // server-only.
        if (!this.f_19853_.f_46443_) {
            float brightness = this.m_6073_();
            if (brightness > 0.1F) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected void m_8099_() {
        this.f_21345_.m_25352_(1, new FloatGoal(this));
        this.f_21345_.m_25352_(2, new MeleeAttackGoal(this, 1.0, true));
        // The distance argument reads the f_22277_ attribute when goals are registered. With the
        // value from setAttributes, that is 32.
        this.f_21345_.m_25352_(3, new MoveTowardsTargetGoal(this, 0.8, (float) this.m_21051_(Attributes.f_22277_).m_22135_()));
        this.f_21345_.m_25352_(7, new WaterAvoidingRandomStrollGoal(this, 1.0));
        this.f_21346_.m_25352_(1, new NearestAttackableTargetGoal(this, Player.class, true));
        this.f_21346_.m_25352_(3, new LookAtPlayerGoal(this, Player.class, 16.0F));
    }

    public static AttributeSupplier setAttributes() {
        // Built on the Mob base set rather than Monster's, with seven values set.
        return Mob.m_21552_()
                .m_22268_(Attributes.f_22279_, 0.28D)
                .m_22268_(Attributes.f_22276_, 1000.0D)
                .m_22268_(Attributes.f_22284_, 999.0D)
                .m_22268_(Attributes.f_22285_, 999.0D)
                .m_22268_(Attributes.f_22277_, 32.0D)
                .m_22268_(Attributes.f_22280_, 0.3D)
                .m_22268_(Attributes.f_22281_, 99999.0D).m_22265_();
    }
}

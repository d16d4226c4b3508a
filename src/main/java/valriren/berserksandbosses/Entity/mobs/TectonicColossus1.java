/*
 * The first phase of a two-phase boss: a melee BossEntity with a green boss bar that spawns
 * TectonicColossus2 in its place when it dies. The hand-off places the second form at this one's
 * position with spawn state 1, so the second form plays its unburrow stage. It also calls m_8606_
 * with (0, 100000, true, true) on the level keyed by Level.f_46428_. The second form's own death
 * later calls the same method with (0, 1000, false, false).
 */
package valriren.berserksandbosses.Entity.mobs;

import valriren.berserksandbosses.Registry.EntityRegistry;

import java.util.Objects;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.world.BossEvent;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.MobType;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.goal.FloatGoal;
import net.minecraft.world.entity.ai.goal.MeleeAttackGoal;
import net.minecraft.world.entity.ai.goal.RandomLookAroundGoal;
import net.minecraft.world.entity.ai.goal.RandomStrollGoal;
import net.minecraft.world.entity.ai.goal.target.HurtByTargetGoal;
import net.minecraft.world.entity.monster.Monster;
import net.minecraft.world.level.Level;
import net.minecraftforge.registries.ForgeRegistries;

import org.jetbrains.annotations.NotNull;

public class TectonicColossus1 extends BossEntity {
    public TectonicColossus1(EntityType<? extends TectonicColossus1> type, Level level) {
        super(type, level, BossEvent.BossBarColor.GREEN);
       // Fixed at 30 after super has run, replacing whatever value the superclass left.
       this.f_21364_ = 30;
    }
    public static AttributeSupplier setAttributes() {
        // Same builder as TectonicColossus2 but with lower values, such as 20.0 for f_22276_
        // against 150.0 there, and 0.5 for f_22278_ against 1D.
        return Monster.m_21552_()
                .m_22268_(Attributes.f_22277_, 40.0D)
                .m_22268_(Attributes.f_22279_, 0.25D)
                .m_22268_(Attributes.f_22276_,20.0D)
                .m_22268_(Attributes.f_22281_, 8)
                .m_22268_(Attributes.f_22278_, 0.5D)
                .m_22268_(Attributes.f_22284_,3D)
                .m_22268_(Attributes.f_22282_,1.5D).m_22265_();
    }
    @Override
    public boolean m_6785_(double pDistanceToClosestPlayer) {
        return false;
    }

    @Override
    public void m_6667_(DamageSource pCause) {
        // Runs only when m_5776_() is false; otherwise only super.m_6667_ runs, and no second form
        // is created on that side.
        if (!m_183503_().m_5776_()) {
            TectonicColossus2 form2 = new TectonicColossus2(EntityRegistry.TECTONIC_COLOSSUS_2.get(), m_183503_());
            form2.m_146884_(m_20182_());
            // Spawn state 1 makes TectonicColossus2's m_8119_ count its spawnTimer up to 100, and
            // makes its animation predicate show "unburrow" until then.
            form2.setSpawnState(1);
            // Each requireNonNull throws NullPointerException if there is no server or no level
            // for Level.f_46428_, and then form2 is never added.
            ServerLevel overworld = (Objects.requireNonNull(Objects.requireNonNull(m_183503_().m_142572_()).m_129880_(Level.f_46428_)));
            overworld.m_8606_(0, 100000, true, true);
            // Added only after its position and spawn state are set; super.m_6667_ then handles
            // this phase's own death.
            m_183503_().m_7967_(form2);
        }
        super.m_6667_(pCause);
    }

    protected void m_8099_() {
        super.m_8099_();
        // Same melee goal and range formula as Springlock, but the only targeting goal is
        // HurtByTargetGoal, so this phase takes a target only from whatever hurts it.
        this.f_21345_.m_25352_(1, new MeleeAttackGoal(this, 1.2D, false) {
            @Override
            protected double m_6639_(LivingEntity pAttackTarget) {
                return 4.0 + pAttackTarget.m_20205_() * pAttackTarget.m_20205_();
            }
        });
        this.f_21345_.m_25352_(2, new RandomStrollGoal(this,1));
        this.f_21346_.m_25352_(3, new HurtByTargetGoal(this));
        this.f_21345_.m_25352_(4, new RandomLookAroundGoal(this));
        this.f_21345_.m_25352_(5, new FloatGoal(this));
    }

    @Override
    public @NotNull SoundEvent m_7975_(@NotNull DamageSource pDamageSource) {
        return ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("entity.generic.hurt"));
    }

    @Override
    public @NotNull SoundEvent m_5592_() {
        return ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("entity.generic.death"));
    }

    public boolean m_5825_() {
        return false;
    }
    @Override
    public @NotNull MobType m_6336_() {
        // Same MobType as the second form returns.
        return MobType.f_21640_;
    }
}

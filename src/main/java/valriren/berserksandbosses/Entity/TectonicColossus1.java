/*
 * Defines a boss mob that fights in melee, strikes back at attackers, and hands off to a
 * TectonicColossus2 when it dies. On death the server side places form2 at the same position and
 * changes the weather. The client side plays the colossus music to players nearby, and
 * super.m_6667_ then runs on both sides. m_6785_ answers false for any distance.
 */
package valriren.berserksandbosses.Entity;

import valriren.berserksandbosses.Registry.EntityRegistry;
import valriren.berserksandbosses.Registry.SoundRegistry;

import java.util.Objects;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.goal.FloatGoal;
import net.minecraft.world.entity.ai.goal.MeleeAttackGoal;
import net.minecraft.world.entity.ai.goal.RandomLookAroundGoal;
import net.minecraft.world.entity.ai.goal.RandomStrollGoal;
import net.minecraft.world.entity.ai.goal.target.HurtByTargetGoal;
import net.minecraft.world.entity.ai.targeting.TargetingConditions;
import net.minecraft.world.entity.monster.Monster;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.AABB;
import net.minecraftforge.registries.ForgeRegistries;

import org.jetbrains.annotations.NotNull;

public class TectonicColossus1 extends Monster {

    public TectonicColossus1(EntityType<? extends TectonicColossus1> entityType, Level level) {super (entityType, level);}

    public static AttributeSupplier setAttributes() {
        // Per Normpa's labels: follow range 40, speed 0.25, health 20, damage 8, knockback
        // resistance 0.5, armor 3 and knockback 1.5.
        return Monster.m_21552_()
                .m_22268_(Attributes.f_22277_, 40.0D)
                .m_22268_(Attributes.f_22279_,0.25D)
                .m_22268_(Attributes.f_22276_, 20.0D)
                .m_22268_(Attributes.f_22281_, 8D) //Base damage 8
                .m_22268_(Attributes.f_22278_, 0.5D)
                .m_22268_(Attributes.f_22284_, 3D)
                .m_22268_(Attributes.f_22282_, 1.5)
                .m_22265_();
    }

    @Override
    public void m_6667_(@NotNull DamageSource pCause) {

        // On the server, spawn the second form and start a thunderstorm; on the client, play the boss music to nearby players
        if(!(this.m_183503_().m_5776_())) {
            TectonicColossus2 form2 = new TectonicColossus2(EntityRegistry.TECTONIC_COLOSSUS_2.get(),this.m_183503_());
            // The new form takes this mob's position before it is added to the level, so it
            // appears where this one died.
            form2.m_146884_(this.m_20182_());
            form2.setSpawnState(1);
            // Each requireNonNull throws if the server or the level keyed by Level.f_46428_ is
            // missing, which stops the method before form2 is added and before super.m_6667_.
            Objects.requireNonNull(Objects.requireNonNull(this.m_183503_().m_142572_()).m_129880_(Level.f_46428_)).m_8606_(0, 100000, true, true);
            this.m_183503_().m_7967_(form2);
        }
        else {
            // The search box comes from AABB.m_165882_ around this mob's position with 30 on each
            // axis; each player found hears the music at volume 1 and pitch 1.
            for(Player player:this.f_19853_.m_45955_(TargetingConditions.m_148353_(),null, AABB.m_165882_(this.m_20182_(), 30.0D, 30.0D, 30.0D))){
                player.m_5496_(SoundRegistry.COLOSSUS_MUSIC.get(), 1, 1);
            }
        }
        // Runs after either branch, so the base death handling follows the spawn or the music.
        super.m_6667_(pCause);
    }

    @Override
    protected void m_8099_() {
        super.m_8099_();
        this.f_21345_.m_25352_(1, new MeleeAttackGoal(this, 1.2D, false){
            @Override
            protected double m_6639_(LivingEntity livingEntity) {
                return 4 + livingEntity.m_20205_() * livingEntity.m_20205_();
            }
        });

        this.f_21345_.m_25352_(2, new RandomStrollGoal(this, 1.0D));

        // The only target goal added, so this method gives the mob no goal that picks out players
        // before it is hurt.
        this.f_21346_.m_25352_(3, new HurtByTargetGoal(this));

        this.f_21345_.m_25352_(4, new RandomLookAroundGoal(this));

        this.f_21345_.m_25352_(5, new FloatGoal(this));

    }

    @Override
    public boolean m_6785_(double pDistanceToClosestPlayer) {
        // Returns false for every distance; the argument is never read.
        return false;
    }

    @Override
    public SoundEvent m_7975_(@NotNull DamageSource pDamageSource) {
        return ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("entity.generic.hurt"));
    }
    @Override
    public SoundEvent m_5592_() {
        return ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("entity.generic.death"));
    }


}

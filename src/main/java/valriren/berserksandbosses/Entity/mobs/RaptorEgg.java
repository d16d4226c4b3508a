/*
 * An egg mob that hatches into a baby FleshRaptor. Each m_8119_ call looks at the block at
 * m_20097_().m_7494_(). While that block is fire or soul fire, the call advances hatchTicks.
 * hatchTicks is written to and read from the compound tag, so progress carries across saves. Once
 * it passes 72000 where f_46443_ is false, the egg adds a raptor and removes itself. When the egg
 * dies it also drops the RaptorEgg spawn egg item.
 */
package valriren.berserksandbosses.Entity.mobs;

import valriren.berserksandbosses.Registry.EntityRegistry;

import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.entity.monster.Monster;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;

public class RaptorEgg extends Monster {
    /**
     * Counts calls spent on fire; it never goes down and only pauses while no fire is present, so
     * an egg taken off the fire and put back keeps its progress.
     */
    private int hatchTicks;
    public RaptorEgg(EntityType<RaptorEgg> entityType, Level level) {
        super(entityType, level);
    }

    @Override
    protected void m_8099_() {
    }
    public static AttributeSupplier setAttributes() {
        // Starts from Mob.m_21552_(), where the other mobs in this package start from
        // Monster.m_21552_().
        return Mob.m_21552_()
                .m_22268_(Attributes.f_22279_, 0.001)
                .m_22268_(Attributes.f_22276_, 5.0)
                .m_22268_(Attributes.f_22284_, 0.0)
                .m_22268_(Attributes.f_22277_, 1.0)
                .m_22268_(Attributes.f_22281_, 1.0).m_22265_();
    }
    @Override
    protected void m_7472_(DamageSource pDamageSource, int pLooting, boolean pHitByPlayer) {
        super.m_7472_(pDamageSource, pLooting, pHitByPlayer);
        // The spawn egg item is dropped after the superclass drops; the null check covers m_19998_
        // returning no entity, so m_32064_ is called only on a real drop.
        ItemEntity item = m_19998_(EntityRegistry.RAPTOR_EGG_SPAWN_EGG.get());
        if (item != null)
            item.m_32064_();
    }
    @Override
    public void m_8119_() {
        super.m_8119_();
        // The egg incubates while fire or soul fire sits on top of it
        BlockState block = f_19853_.m_8055_(m_20097_().m_7494_());
        if (block.m_60713_(Blocks.f_50083_) || block.m_60713_(Blocks.f_50084_)) {
            boolean soulFire = block.m_60713_(Blocks.f_50084_);

            // Incremented on both branches of f_46443_, so each side keeps its own count, but only
            // the side where it is false acts on that count.
            hatchTicks++;
            if (f_19853_.f_46443_)
                f_19853_.m_7106_(soulFire ? ParticleTypes.f_123745_ : ParticleTypes.f_123744_, m_20208_(0.75), m_20187_(), m_20262_(0.75), 0, 0, 0);
            // Strictly greater, so the counter must reach 72001: the 72001st fire-covered call on
            // that side triggers the hatch.
            if (hatchTicks > 72000 && !f_19853_.f_46443_) {
                FleshRaptor raptor = new FleshRaptor(EntityRegistry.FLESH_RAPTOR.get(), f_19853_);
                raptor.m_6863_(true);
                raptor.m_146884_(m_20182_());
                // Soul fire hatches a raptor tamed by the first nearby player
                if (soulFire) for (Entity entity : (f_19853_.m_45933_(this, m_142469_().m_82400_(10)))) {
                    // break keeps only the first Player in the returned list; with no player
                    // inside the bounding box grown by 10, the raptor is added without an owner.
                    if (entity instanceof Player player) {
                        raptor.m_21816_(player.m_142081_());
                        raptor.m_7105_(true);
                        break;
                    }
                }
                f_19853_.m_7967_(raptor);
                // The egg is removed right after the raptor is added, so one egg hatches exactly
                // once.
                m_146870_();
            }
        }
    }

    @Override
    public boolean m_5825_() {
        // Constant true; both colossus classes return false from the same method.
        return true;
    }

    @Override
    public void m_7380_(CompoundTag pCompound) {
        pCompound.m_128405_("hatchTicks", this.hatchTicks);
        super.m_7380_(pCompound);
    }
    @Override
    public void m_7378_(CompoundTag pCompound) {
        // The key is read only when present, so a tag without it leaves hatchTicks at its current
        // value, 0 for a new egg.
        if (pCompound.m_128441_("hatchTicks")) {
            this.hatchTicks = pCompound.m_128451_("hatchTicks");
        }
        super.m_7378_(pCompound);
    }
}

/*
 * Rideable horse subtype with a synced variant that is rolled at spawn, saved under "capy_variant"
 * and passed to offspring. The id getter and setter wrap the VARIANT entry in f_19804_, and
 * getCapyVariant maps the raw int back to Variants through byId. m_5994_ adds healing, aging and
 * temper effects for three foods before the parent handling runs. The slime-chunk helpers compute
 * a chunk test from a world seed on a Random supplied by the caller.
 */
package valriren.berserksandbosses.Entity.mobs;

import valriren.berserksandbosses.Registry.EntityRegistry;
import valriren.berserksandbosses.Registry.SoundRegistry;

import java.util.Arrays;
import java.util.Comparator;
import java.util.Random;

import net.minecraft.Util;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.syncher.EntityDataAccessor;
import net.minecraft.network.syncher.EntityDataSerializers;
import net.minecraft.network.syncher.SynchedEntityData;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.world.DifficultyInstance;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.AgeableMob;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.MobSpawnType;
import net.minecraft.world.entity.SpawnGroupData;
import net.minecraft.world.entity.animal.Animal;
import net.minecraft.world.entity.animal.horse.Horse;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.crafting.Ingredient;
import net.minecraft.world.level.ItemLike;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.ServerLevelAccessor;
import net.minecraft.world.level.block.Blocks;

import org.jetbrains.annotations.Nullable;

public class Capybara extends Horse {

    /**
     * m_8097_ gives this entry its starting value 0, which getCapyVariantId returns until a setter
     * or a load changes it.
     */
    private static final EntityDataAccessor<Integer> VARIANT = SynchedEntityData.m_135353_(Capybara.class, EntityDataSerializers.f_135028_);
    /**
     * m_6898_ tests items against this set; only its last three entries get extra effects in
     * m_5994_.
     */
    private static final Ingredient FOOD_ITEMS = Ingredient.m_43929_(new ItemLike[]{Items.f_42405_, Items.f_42501_, Blocks.f_50335_.m_5456_(), Items.f_42410_, Items.f_42677_, Items.f_42436_, Items.f_42437_, Items.f_42046_, Items.f_42028_, Items.f_42575_});

    public Capybara(EntityType<? extends Horse> type, Level level) {
        super(type, level);
    }

    protected void m_8097_() {
        super.m_8097_();
        this.f_19804_.m_135372_(VARIANT, 0);
    }

    public void m_7380_(CompoundTag pCompound) {
        // The variant is written before the parent data, and m_7378_ reads the same key before the
        // parent load.
        pCompound.m_128405_("capy_variant", this.getCapyVariantId());
        super.m_7380_(pCompound);
    }

    public boolean canBeRiddenInWater(Entity rider) {
        return true;
    }

    public void m_7378_(CompoundTag pCompound) {
        this.setCapyVariantId(pCompound.m_128451_("capy_variant"));
        super.m_7378_(pCompound);
    }

    public double m_6048_() {
        return (double) this.m_20192_() - 0.6F;
    }

    public void setCapyVariantId(int variantId) {
        this.f_19804_.m_135381_(VARIANT, variantId);
    }

    public int getCapyVariantId() {
        return this.f_19804_.m_135370_(VARIANT);
    }

    public void setCapyVariant(Variants variant) {
        this.setCapyVariantId(variant.getId());
    }

    public Variants getCapyVariant() {
        // Masking with 255 keeps the index non-negative before byId's modulo. A stored -1 becomes
        // 255, and 255 % 5 = 0 gives NORMAL; a stored 7 gives 7 % 5 = 2, which is BLUE.
        return Variants.byId(this.getCapyVariantId() & 255);
    }

    public boolean m_7848_(Animal pOtherAnimal) {
        // m_142606_ casts its mate to Capybara, which this check makes hold for every pair it
        // accepts.
        return pOtherAnimal instanceof Capybara && super.m_7848_(pOtherAnimal);
    }

    public int m_6062_() {
        return 6000;
    }

    @Nullable
    public SpawnGroupData m_6518_(ServerLevelAccessor pLevel, DifficultyInstance pDifficulty, MobSpawnType pReason, @Nullable SpawnGroupData pSpawnData, @Nullable CompoundTag pDataTag) {
        Variants variant = Util.m_137545_(Variants.values(), this.f_19796_);
        // The slime variant is kept only a quarter of the times it is rolled
        if (variant.equals(Variants.SLIME) && this.f_19796_.nextDouble() > 0.25) {
            // If the pick is even across the five values, SLIME ends at 1/5 × 1/4 = 1 in 20 spawns
            // and NORMAL at 1/5 + 3/20 = 7 in 20.
            variant = Variants.NORMAL;
        }
        this.setCapyVariant(variant);
        return super.m_6518_(pLevel, pDifficulty, pReason, pSpawnData, pDataTag);
    }

    public boolean canSlimeSpawnAt(int posX, int posZ, long worldSeed, Random random) {
        // The arithmetic shift gives chunk coordinates that floor: x 35 maps to 2 and x -1 maps to
        // -1.
        return this.canSlimeSpawnInChunk(posX >> 4, posZ >> 4, worldSeed, random);
    }

    // Slime chunk check seeded from the world seed and chunk coordinates
    public boolean canSlimeSpawnInChunk(int chunkX, int chunkZ, long worldSeed, Random random) {
        long slimeSeed = 987234911L;
        // Addition binds tighter than ^, so the whole sum is XORed with slimeSeed.
        long rngSeed = worldSeed + chunkX * chunkX * 4987142 + chunkX * 5947611 + chunkZ * chunkZ * 4392871L + chunkZ * 389711 ^ slimeSeed;
        // Reseeding overwrites the caller's Random, so the answer depends only on the seed;
        // exactly one nextInt(10) result out of ten returns true.
        random.setSeed(rngSeed);
        return random.nextInt(10) == 0;
    }

    protected boolean m_5994_(Player pPlayer, ItemStack stack) {
        // For any other item all three stay zero, so the shared steps below do nothing and only
        // the parent handling runs.
        float heal = 0.0F;
        int ageUp = 0;
        int temperReducing = 0;
        if (stack.m_150930_(Items.f_42046_)) {
            heal = 6.0F;
            ageUp = 140;
            temperReducing = 5;
            // Each branch uses the same guard: the player goes to m_27595_ only while f_46443_ is
            // false and m_30614_(), m_146764_() == 0 and !m_27593_() all hold.
            if (!this.f_19853_.f_46443_ && this.m_30614_() && this.m_146764_() == 0 && !this.m_27593_()) {
                this.m_27595_(pPlayer);
            }
        } else if (stack.m_150930_(Items.f_42028_)) {
            heal = 10.0F;
            ageUp = 200;
            temperReducing = 8;
            if (!this.f_19853_.f_46443_ && this.m_30614_() && this.m_146764_() == 0 && !this.m_27593_()) {
                this.m_27595_(pPlayer);
            }
        } else if (stack.m_150930_(Items.f_42575_)) {
            heal = 2.0F;
            ageUp = 40;
            temperReducing = 2;
            if (!this.f_19853_.f_46443_ && this.m_30614_() && this.m_146764_() == 0 && !this.m_27593_()) {
                this.m_27595_(pPlayer);
            }
        }

        if (this.m_21223_() < this.m_21233_() && heal > 0.0F) {
            this.m_5634_(heal);
        }

        // Particles appear on either side of the f_46443_ flag, but m_146758_ runs only where the
        // flag is false.
        if (this.m_6162_() && ageUp > 0) {
            this.f_19853_.m_7106_(ParticleTypes.f_123748_, this.m_20208_(1.0), this.m_20187_() + 0.5, this.m_20262_(1.0), 0.0, 0.0, 0.0);
            if (!this.f_19853_.f_46443_) {
                this.m_146758_(ageUp);
            }
        }

        // For example, f_42046_ passes 5 to m_30653_, but only while m_30614_() is false and
        // m_30624_() is below m_7555_().
        if (temperReducing > 0 && !this.m_30614_() && this.m_30624_() < this.m_7555_() && !this.f_19853_.f_46443_) {
            this.m_30653_(temperReducing);
        }

        return super.m_5994_(pPlayer, stack);
    }

    public boolean m_6898_(ItemStack pStack) {
        return FOOD_ITEMS.test(pStack);
    }

    public AgeableMob m_142606_(ServerLevel level, AgeableMob mate) {
        Capybara capybara = (Capybara)mate;
        Capybara capy2 = new Capybara(EntityRegistry.CAPYBARA.get(), level);
        // Results 0–3 keep this parent's variant and 4–7 take the mate's, so each parent has 4
        // chances in 9. Result 8 draws any variant.
        int roll = this.f_19796_.nextInt(9);
        Capybara.Variants variant;
        if (roll < 4) {
            variant = this.getCapyVariant();
        } else if (roll < 8) {
            variant = capybara.getCapyVariant();
        } else {
            variant = Util.m_137545_(Capybara.Variants.values(), this.f_19796_);
        }

        capy2.setCapyVariant(variant);
        this.m_149508_(mate, capy2);
        return capy2;
    }

    @Nullable
    protected SoundEvent m_7515_() {
        return SoundRegistry.CAPYBARA_AMBIENT.get();
    }

    @Nullable
    protected SoundEvent m_7975_(DamageSource pDamageSource) {
        return SoundRegistry.CAPYBARA_HURT.get();
    }

    @Nullable
    protected SoundEvent m_5592_() {
        return SoundRegistry.CAPYBARA_DEATH.get();
    }

    public static class CapyGroupData extends AgeableMob.AgeableMobGroupData {
        public final Capybara.Variants variant;

        public CapyGroupData(Capybara.Variants pVariant) {
            super(true);
            this.variant = pVariant;
        }
    }

    public static enum Variants {
        NORMAL(0),
        PURPLE(1),
        BLUE(2),
        WHITE(3),
        SLIME(4);

        /**
         * The ids run 0–4 without gaps, so after sorting each variant sits at the index equal to
         * its id, which byId relies on.
         */
        private static final Capybara.Variants[] BY_ID = Arrays.stream(values()).sorted(Comparator.comparingInt(Capybara.Variants::getId)).toArray(Capybara.Variants[]::new);
        private final int id;

        Variants(int pId) {
            this.id = pId;
        }

        public int getId() {
            return this.id;
        }

        public static Capybara.Variants byId(int id) {
            // Ids past the end wrap around, so 5 gives NORMAL. A negative id keeps its sign under
            // %, so callers must pass a value that is not negative.
            return BY_ID[id % BY_ID.length];
        }
    }
}

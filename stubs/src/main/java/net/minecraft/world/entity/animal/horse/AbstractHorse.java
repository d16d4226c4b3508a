// Stand-in for Minecraft's AbstractHorse (stubs/, not the real game).
package net.minecraft.world.entity.animal.horse;

import javax.annotation.Nullable;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.AgeableMob;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.ai.attributes.AttributeInstance;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.goal.BreedGoal;
import net.minecraft.world.entity.ai.goal.LookAtPlayerGoal;
import net.minecraft.world.entity.ai.goal.RandomLookAroundGoal;
import net.minecraft.world.entity.ai.goal.WaterAvoidingRandomStrollGoal;
import net.minecraft.world.entity.animal.Animal;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

public abstract class AbstractHorse extends Animal {
    private boolean tamed, saddled;
    private int temper;

    protected AbstractHorse(EntityType<? extends AbstractHorse> type, Level level) { super(type, level); }

    public static AttributeSupplier.Builder m_30627_() {
        return Mob.m_21552_().m_22268_(Attributes.f_22288_, 0.7D).m_22268_(Attributes.f_22276_, 53.0D).m_22268_(Attributes.f_22279_, 0.225D);
    }

    protected void m_8099_() {
        this.f_21345_.m_25352_(2, new BreedGoal(this, 1.0D, AbstractHorse.class));
        this.f_21345_.m_25352_(6, new WaterAvoidingRandomStrollGoal(this, 0.7D));
        this.f_21345_.m_25352_(7, new LookAtPlayerGoal(this, Player.class, 6.0F));
        this.f_21345_.m_25352_(8, new RandomLookAroundGoal(this));
    }

    public boolean m_30614_() { return tamed; }
    public int m_30624_() { return temper; }
    public int m_7555_() { return 100; }
    public int m_30653_(int amount) { temper = Math.max(0, Math.min(temper + amount, this.m_7555_())); return temper; }
    public boolean m_6254_() { return saddled; }
    public void m_5853_(@Nullable SoundSource source) { saddled = true; }

    /** A horse eats only what its food test accepts; a plain horse accepts nothing. */
    public boolean m_6898_(ItemStack stack) { return false; }

    /** What eating the stack does to this horse; the plain horse gains nothing. */
    protected boolean m_5994_(Player player, ItemStack stack) { return false; }

    /** Food is eaten (one item used up unless creative); anything else goes to the plain mob. */
    public InteractionResult m_6071_(Player player, InteractionHand hand) {
        ItemStack stack = player.m_21120_(hand);
        if (!stack.m_41619_() && this.m_6898_(stack)) {
            this.m_5994_(player, stack);
            if (!player.m_150110_().f_35937_) stack.m_41774_(1);
            return InteractionResult.SUCCESS;
        }
        return super.m_6071_(player, hand);
    }

    /** The young one's max health is its parents' average. */
    protected void m_149508_(AgeableMob parent, AbstractHorse child) {
        AttributeInstance mine = this.m_21051_(Attributes.f_22276_), theirs = parent.m_21051_(Attributes.f_22276_), its = child.m_21051_(Attributes.f_22276_);
        // The game adds a random third value and divides by three, and breeds jump strength and
        // speed too; here only health is set, as a plain mean.
        if (mine != null && theirs != null && its != null) its.m_22100_((mine.m_22115_() + theirs.m_22115_()) / 2.0D);
    }

    public void m_7380_(CompoundTag tag) {
        super.m_7380_(tag);
        tag.m_128379_("Tame", tamed);
        tag.m_128405_("Temper", temper);
        // The game saves the saddle as an item stack.
        tag.m_128379_("Saddle", saddled);
    }

    public void m_7378_(CompoundTag tag) {
        super.m_7378_(tag);
        tamed = tag.m_128471_("Tame");
        temper = tag.m_128451_("Temper");
        saddled = tag.m_128471_("Saddle");
    }
}

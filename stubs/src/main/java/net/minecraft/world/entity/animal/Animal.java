// Stand-in for Minecraft's Animal (stubs/, not the real game).
package net.minecraft.world.entity.animal;

import javax.annotation.Nullable;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.AgeableMob;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.Level;

public abstract class Animal extends AgeableMob {
    private int inLove;

    protected Animal(EntityType<? extends Animal> type, Level level) { super(type, level); }

    public void m_8107_() {
        super.m_8107_();
        if (this.m_146764_() != 0) inLove = 0;
        if (inLove > 0) --inLove;
    }

    public boolean m_6898_(ItemStack stack) { return stack.m_150930_(Items.f_42405_); }

    /**
     * The game also records the player as the cause of the love; here the argument is ignored.
     */
    public void m_27595_(@Nullable Player player) { inLove = 600; }

    public boolean m_27593_() { return inLove > 0; }

    public void m_27594_() { inLove = 0; }

    public boolean m_7848_(Animal other) {
        return other != this && other.getClass() == this.getClass() && this.m_27593_() && other.m_27593_();
    }

    /** Makes the young one at this animal's place; both parents wait 6000 ticks and fall out of love. */
    public void m_27563_(ServerLevel level, Animal partner) {
        AgeableMob child = this.m_142606_(level, partner);
        if (child == null) return;
        child.m_6863_(true);
        child.m_7678_(this.m_20185_(), this.m_20186_(), this.m_20189_(), 0.0F, 0.0F);
        this.m_146762_(6000);
        partner.m_146762_(6000);
        this.m_27594_();
        partner.m_27594_();
        // Unlike the game, no experience drops for the breeding.
        level.m_7967_(child);
    }

    /** A young one of the same entity type. */
    @Nullable
    public AgeableMob m_142606_(ServerLevel level, AgeableMob mate) { return (AgeableMob) this.m_6095_().m_20615_(level); }
}

// Stand-in for Minecraft's Player (stubs/, not the real game).
package net.minecraft.world.entity.player;

import java.util.UUID;
import net.minecraft.core.BlockPos;
import net.minecraft.network.chat.Component;
import net.minecraft.network.chat.TextComponent;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.item.ItemCooldowns;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import standin.Recorder;

public abstract class Player extends LivingEntity {
    private final Inventory f_36093_ = new Inventory(this);
    private final Abilities f_36077_ = new Abilities();
    private final ItemCooldowns f_36082_ = new ItemCooldowns();
    private final String name;

    public Player(Level level, BlockPos pos, float yRot, String name) {
        super(EntityType.f_20532_, level);
        this.name = name;
        m_7678_(pos.m_123341_() + 0.5, pos.m_123342_(), pos.m_123343_() + 0.5, yRot, 0.0F);
    }

    public static AttributeSupplier.Builder m_36340_() {
        // Lacks the luck attribute that the game's player attributes also add.
        return LivingEntity.m_21183_().m_22268_(Attributes.f_22281_, 1.0).m_22268_(Attributes.f_22279_, 0.1).m_22266_(Attributes.f_22283_);
    }

    public abstract boolean m_5833_();
    public abstract boolean m_7500_();

    public Abilities m_150110_() { return f_36077_; }
    public ItemCooldowns m_36335_() { return f_36082_; }

    @Override public Component m_7755_() { return new TextComponent(name); }
    @Override public SoundSource m_5720_() { return SoundSource.PLAYERS; }

    public void m_6352_(Component message, UUID sender) { Recorder.record("message " + name + " " + message); }

    @Override
    public void m_8119_() {
        // Only item cooldowns are ticked here; the game's player tick also runs food, sleep and
        // open containers.
        super.m_8119_();
        f_36082_.m_41518_();
    }

    @Override
    public void m_8107_() {
        super.m_8107_();
        f_36093_.m_36068_();
    }

    @Override public boolean m_6673_(DamageSource source) { return super.m_6673_(source) || f_36077_.f_35934_ && source != DamageSource.f_19317_; }
    @Override public boolean m_142066_() { return !f_36077_.f_35934_ && super.m_142066_(); }

    // A melee hit with the attack damage attribute; a landed hit lets the held stack hurt the enemy.
    public void m_5706_(Entity target) {
        // Deals flat attribute damage; the game also scales it by attack cooldown and adds
        // enchantment bonus, critical hits, sweeping and knockback.
        float damage = (float) m_21133_(Attributes.f_22281_);
        if (target.m_6469_(DamageSource.m_19344_(this), damage)) {
            ItemStack held = m_21205_();
            if (!held.m_41619_() && target instanceof LivingEntity living) held.m_41720_().m_7579_(held, living, this);
            m_21335_(target);
        }
    }

    @Override
    public ItemStack m_6844_(EquipmentSlot slot) {
        return switch (slot) {
            case MAINHAND -> f_36093_.m_36056_();
            case OFFHAND -> f_36093_.f_35976_.get(0);
            default -> f_36093_.f_35975_.get(slot.m_20749_());
        };
    }

    @Override
    public void m_8061_(EquipmentSlot slot, ItemStack stack) {
        switch (slot) {
            case MAINHAND -> f_36093_.f_35974_.set(f_36093_.f_35977_, stack);
            case OFFHAND -> f_36093_.f_35976_.set(0, stack);
            default -> f_36093_.f_35975_.set(slot.m_20749_(), stack);
        }
    }
}

// Stand-in for Minecraft's LivingEntity (stubs/, not the real game).
package net.minecraft.world.entity;

import java.util.ArrayList;
import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Random;
import javax.annotation.Nullable;
import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.syncher.EntityDataAccessor;
import net.minecraft.network.syncher.EntityDataSerializers;
import net.minecraft.network.syncher.SynchedEntityData;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.world.Difficulty;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.ai.attributes.Attribute;
import net.minecraft.world.entity.ai.attributes.AttributeInstance;
import net.minecraft.world.entity.ai.attributes.AttributeMap;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.attributes.DefaultAttributes;
import net.minecraft.world.entity.ai.targeting.TargetingConditions;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.enchantment.EnchantmentHelper;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.registries.ForgeRegistries;

public abstract class LivingEntity extends Entity {
    private static final EntityDataAccessor<Float> f_20961_ = SynchedEntityData.m_135353_(LivingEntity.class, EntityDataSerializers.f_135029_);

    private final AttributeMap f_20943_;
    private final Map<MobEffect, MobEffectInstance> f_20945_ = new LinkedHashMap<>();
    public int f_20916_;
    public int f_20919_;
    protected boolean f_20890_;
    protected int f_20889_;
    protected float f_20898_;
    public float f_20924_, f_20925_;
    public float f_20885_, f_20883_;
    @Nullable private LivingEntity lastHurtByMob;
    private int lastHurtByMobTimestamp;
    @Nullable private Entity lastHurtMob;
    private int lastHurtMobTimestamp;
    private ItemStack useItem = ItemStack.f_41583_;
    private int useItemRemaining;
    private InteractionHand usedHand = InteractionHand.MAIN_HAND;

    protected LivingEntity(EntityType<? extends LivingEntity> type, Level level) {
        super(type, level);
        AttributeSupplier supplier = DefaultAttributes.m_22297_(type);
        if (supplier == null) throw new IllegalStateException("No attributes registered for " + type);
        this.f_20943_ = new AttributeMap(supplier);
        this.m_21153_(this.m_21233_());
    }

    public static AttributeSupplier.Builder m_21183_() {
        return AttributeSupplier.m_22244_().m_22266_(Attributes.f_22276_).m_22266_(Attributes.f_22278_).m_22266_(Attributes.f_22279_)
                .m_22266_(Attributes.f_22284_).m_22266_(Attributes.f_22285_);
    }

    @Override protected void m_8097_() { f_19804_.m_135372_(f_20961_, 1.0F); }

    // ---- attributes and health ----
    @Nullable public AttributeInstance m_21051_(Attribute attribute) { return f_20943_.m_22146_(attribute); }
    public double m_21133_(Attribute attribute) { return f_20943_.m_22181_(attribute); }
    public float m_21223_() { return f_19804_.m_135370_(f_20961_); }
    public void m_21153_(float health) { f_19804_.m_135381_(f_20961_, Math.max(0.0F, Math.min(health, m_21233_()))); }
    public float m_21233_() { return (float) m_21133_(Attributes.f_22276_); }
    public void m_5634_(float amount) { if (m_21223_() > 0.0F) m_21153_(m_21223_() + amount); }
    public boolean m_21224_() { return m_21223_() <= 0.0F; }
    @Override public boolean m_6084_() { return !m_146910_() && m_21223_() > 0.0F; }
    public Random m_21187_() { return f_19796_; }
    public boolean m_6162_() { return false; }
    public MobType m_6336_() { return MobType.f_21640_; }

    // ---- ticking ----
    @Override
    public void m_8119_() {
        super.m_8119_();
        updateUsingItem();
        m_8107_();
    }

    @Override
    public void m_6075_() {
        super.m_6075_();
        // Unlike the game's base tick, this one deals no suffocation or drowning damage and keeps
        // no air supply.
        if (!f_19853_.f_46443_ && m_6084_() && m_20069_() && m_20202_() != null && !m_20202_().canBeRiddenInWater(this)) m_8127_();
        if (f_20916_ > 0) f_20916_--;
        if (f_19802_ > 0) f_19802_--;
        if (m_21224_()) m_6153_();
        if (f_20889_ > 0) f_20889_--;
        if (lastHurtByMob != null && (!lastHurtByMob.m_6084_() || f_19797_ - lastHurtByMobTimestamp > 100)) lastHurtByMob = null;
        m_21217_();
    }

    protected void m_6153_() {
        f_20919_++;
        if (f_20919_ == 20 && !f_19853_.f_46443_ && !m_146910_()) {
            f_19853_.m_7605_(this, (byte) 60);
            m_142687_(RemovalReason.KILLED);
        }
    }

    public void m_8107_() {
        if (!m_21224_() && !f_19853_.f_46443_) m_6140_();
        // Travel always gets zero input here, so movement inputs never push the entity, unlike the
        // game, which passes them on.
        m_7023_(Vec3.f_82478_);
    }

    protected void m_6140_() {}

    public void m_7023_(Vec3 input) {
        if (m_20069_() || m_20077_()) {
            m_19920_(0.02F, input);
            m_6478_(MoverType.SELF, m_20184_());
            m_20256_(m_20184_().m_82490_(m_20069_() ? 0.8 : 0.5));
        } else {
            // Ground friction is fixed at 0.6 × 0.91 = 0.546 and acceleration at 0.02, unlike the
            // game, which uses the block below and the speed attribute, so nothing slides on ice
            // here.
            float friction = f_19861_ ? 0.6F * 0.91F : 0.91F;
            m_19920_(0.02F, input);
            m_6478_(MoverType.SELF, m_20184_());
            Vec3 d = m_20184_();
            double dy = m_20068_() ? d.f_82480_ : d.f_82480_ - 0.08;
            m_20256_(new Vec3(d.f_82479_ * friction, dy * 0.98, d.f_82481_ * friction));
        }
        m_21043_(this, false);
    }

    public void m_21043_(LivingEntity entity, boolean flying) {
        double dx = entity.m_20185_() - entity.f_19790_, dy = flying ? entity.m_20186_() - entity.f_19791_ : 0.0, dz = entity.m_20189_() - entity.f_19792_;
        float f = Math.min(1.0F, (float) Math.sqrt(dx * dx + dy * dy + dz * dz) * 4.0F);
        f_20924_ += (f - f_20924_) * 0.4F;
        f_20925_ += f_20924_;
    }

    // ---- damage ----
    @Override
    public boolean m_6469_(DamageSource source, float amount) {
        // Unlike the game, no armor, protection enchantments, absorption or shield blocking reduce
        // the damage, and no totem of undying saves a killing blow.
        if (m_6673_(source) || f_19853_.f_46443_ || m_21224_()) return false;
        boolean fullHit = true;
        if (f_19802_ > 10) {
            if (amount <= f_20898_) return false;
            m_6475_(source, amount - f_20898_);
            f_20898_ = amount;
            fullHit = false;
        } else {
            f_20898_ = amount;
            f_19802_ = 20;
            m_6475_(source, amount);
            f_20916_ = 10;
        }
        Entity attacker = source.m_7639_();
        if (attacker instanceof LivingEntity living) m_6703_(living);
        if (attacker instanceof Player) f_20889_ = 100;
        if (fullHit) {
            f_19853_.m_7605_(this, (byte) 2);
            if (attacker != null && source.m_7640_() != null) {
                double dx = attacker.m_20185_() - m_20185_(), dz = attacker.m_20189_() - m_20189_();
                if (dx * dx + dz * dz < 1.0E-4) { dx = (f_19796_.nextDouble() - f_19796_.nextDouble()) * 0.01; dz = (f_19796_.nextDouble() - f_19796_.nextDouble()) * 0.01; }
                m_147240_(0.4, dx, dz);
            }
        }
        if (m_21224_()) {
            SoundEvent death = m_5592_();
            if (death != null) m_5496_(death, 1.0F, 1.0F);
            m_6667_(source);
        } else if (fullHit) {
            SoundEvent hurt = m_7975_(source);
            if (hurt != null) m_5496_(hurt, 1.0F, 1.0F);
        }
        return true;
    }

    protected void m_6475_(DamageSource source, float amount) {
        if (m_6673_(source)) return;
        MobEffectInstance resistance = m_21124_(MobEffects.f_19606_);
        if (resistance != null && source != DamageSource.f_19317_) amount = Math.max(0.0F, amount * (25 - (resistance.m_19564_() + 1) * 5) / 25.0F);
        if (amount != 0.0F) m_21153_(m_21223_() - amount);
    }

    public void m_147240_(double strength, double x, double z) {
        strength *= 1.0 - m_21133_(Attributes.f_22278_);
        if (strength <= 0.0) return;
        double len = Math.sqrt(x * x + z * z);
        double kx = x / len * strength, kz = z / len * strength;
        Vec3 d = m_20184_();
        m_20334_(d.f_82479_ / 2.0 - kx, f_19861_ ? Math.min(0.4, d.f_82480_ / 2.0 + strength) : d.f_82480_, d.f_82481_ / 2.0 - kz);
    }

    public void m_6667_(DamageSource source) {
        if (m_146910_() || f_20890_) return;
        f_20890_ = true;
        if (!f_19853_.f_46443_) {
            m_6668_(source);
            f_19853_.m_7605_(this, (byte) 3);
        }
    }

    protected void m_6668_(DamageSource source) {
        int looting = source.m_7639_() instanceof LivingEntity killer ? EnchantmentHelper.m_44930_(killer) : 0;
        // Only m_7472_ drops anything here; unlike the game, there is no loot table, equipment
        // drop, experience or kill credit.
        m_7472_(source, looting, f_20889_ > 0);
    }

    protected void m_7472_(DamageSource source, int looting, boolean hitByPlayer) {}

    protected boolean m_6149_() { return !m_6162_(); }

    @Override protected void m_6088_() { m_6469_(DamageSource.f_19317_, 4.0F); }

    /**
     * Jump boost doesn't shorten the fall here, unlike the game: a 10 block fall with multiplier 1
     * always gives ceil(7) = 7.
     */
    protected int m_5639_(float distance, float multiplier) { return (int) Math.ceil((distance - 3.0F) * multiplier); }

    @Override
    public boolean m_142535_(float distance, float multiplier, DamageSource source) {
        int damage = m_5639_(distance, multiplier);
        if (damage <= 0) return false;
        m_6469_(source, damage);
        return true;
    }

    @Nullable protected SoundEvent m_7975_(DamageSource source) { return ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("entity.generic.hurt")); }
    @Nullable protected SoundEvent m_5592_() { return ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("entity.generic.death")); }

    // ---- who hurt whom ----
    @Nullable public LivingEntity m_21188_() { return lastHurtByMob; }
    public int m_21213_() { return lastHurtByMobTimestamp; }
    public void m_6703_(@Nullable LivingEntity mob) { lastHurtByMob = mob; lastHurtByMobTimestamp = f_19797_; }
    /**
     * The player argument is ignored here, while the game also stores that player.
     */
    public void m_6598_(@Nullable Player player) { f_20889_ = f_19797_; }
    @Nullable public Entity m_21214_() { return lastHurtMob; }
    public void m_21335_(Entity entity) { lastHurtMob = entity; lastHurtMobTimestamp = f_19797_; }
    public int m_21215_() { return lastHurtMobTimestamp; }
    public void m_5616_(float yHeadRot) { f_20885_ = yHeadRot; }

    public boolean m_6779_(LivingEntity target) {
        if (target instanceof Player && f_19853_.m_46791_() == Difficulty.PEACEFUL) return false;
        return target.m_142066_();
    }
    public boolean m_142066_() { return !m_20147_() && !m_5833_() && m_6084_(); }
    public boolean m_21040_(LivingEntity target, TargetingConditions conditions) { return conditions.m_26885_(this, target); }

    // Walks the line between the two eyes and fails at the first block that stops motion.
    public boolean m_142582_(Entity entity) {
        if (entity.f_19853_ != f_19853_) return false;
        Vec3 from = new Vec3(m_20185_(), m_20188_(), m_20189_()), to = new Vec3(entity.m_20185_(), entity.m_20188_(), entity.m_20189_());
        double dist = Math.sqrt(from.m_82557_(to));
        if (dist > 128.0) return false;
        // Testing the material at points a quarter block apart, unlike the game's ray trace
        // against collision shapes, can miss a block clipped between samples and treats partial
        // blocks as full.
        int steps = (int) Math.ceil(dist * 4);
        for (int i = 1; i < steps; i++) {
            double t = (double) i / steps;
            BlockPos p = new BlockPos((int) Math.floor(from.f_82479_ + (to.f_82479_ - from.f_82479_) * t),
                    (int) Math.floor(from.f_82480_ + (to.f_82480_ - from.f_82480_) * t), (int) Math.floor(from.f_82481_ + (to.f_82481_ - from.f_82481_) * t));
            BlockState state = f_19853_.m_8055_(p);
            if (!state.m_60795_() && state.m_60767_().m_76333_()) return false;
        }
        return true;
    }

    // ---- effects ----
    public boolean m_7292_(MobEffectInstance instance) { return m_147207_(instance, null); }

    public boolean m_147207_(MobEffectInstance instance, @Nullable Entity source) {
        if (!m_7301_(instance)) return false;
        MobEffect effect = instance.m_19544_();
        MobEffectInstance old = f_20945_.get(effect);
        if (old == null) {
            f_20945_.put(effect, instance);
            if (!f_19853_.f_46443_) effect.m_6385_(this, f_20943_, instance.m_19564_());
            return true;
        }
        int oldAmplifier = old.m_19564_();
        if (old.m_19558_(instance)) {
            if (!f_19853_.f_46443_) { effect.m_6386_(this, f_20943_, oldAmplifier); effect.m_6385_(this, f_20943_, old.m_19564_()); }
            return true;
        }
        return false;
    }

    public boolean m_7301_(MobEffectInstance instance) {
        return !(m_6336_() == MobType.f_21641_ && instance.m_19544_() == MobEffects.f_19614_);
    }
    public boolean m_21023_(MobEffect effect) { return f_20945_.containsKey(effect); }
    @Nullable public MobEffectInstance m_21124_(MobEffect effect) { return f_20945_.get(effect); }
    public Collection<MobEffectInstance> m_21220_() { return f_20945_.values(); }

    public boolean m_21195_(MobEffect effect) {
        MobEffectInstance removed = f_20945_.remove(effect);
        if (removed != null && !f_19853_.f_46443_) effect.m_6386_(this, f_20943_, removed.m_19564_());
        return removed != null;
    }

    public boolean m_21219_() {
        boolean any = false;
        for (MobEffect e : new ArrayList<>(f_20945_.keySet())) any |= m_21195_(e);
        return any;
    }

    protected void m_21217_() {
        for (MobEffect effect : new ArrayList<>(f_20945_.keySet())) {
            MobEffectInstance inst = f_20945_.get(effect);
            if (inst != null && !inst.m_19552_(this, () -> {}) && !f_19853_.f_46443_) m_21195_(effect);
        }
    }

    // ---- equipment and item use ----
    public abstract ItemStack m_6844_(EquipmentSlot slot);
    public abstract void m_8061_(EquipmentSlot slot, ItemStack stack);
    public ItemStack m_21205_() { return m_6844_(EquipmentSlot.MAINHAND); }
    public ItemStack m_21120_(InteractionHand hand) { return m_6844_(hand == InteractionHand.MAIN_HAND ? EquipmentSlot.MAINHAND : EquipmentSlot.OFFHAND); }
    public void m_21008_(InteractionHand hand, ItemStack stack) { m_8061_(hand == InteractionHand.MAIN_HAND ? EquipmentSlot.MAINHAND : EquipmentSlot.OFFHAND, stack); }

    public void m_21166_(EquipmentSlot slot) {
        byte event = switch (slot) { case MAINHAND -> 47; case OFFHAND -> 48; case HEAD -> 49; case CHEST -> 50; case FEET -> 52; case LEGS -> 51; };
        f_19853_.m_7605_(this, event);
    }
    public void m_21190_(InteractionHand hand) { m_21166_(hand == InteractionHand.MAIN_HAND ? EquipmentSlot.MAINHAND : EquipmentSlot.OFFHAND); }

    public void m_6672_(InteractionHand hand) {
        ItemStack stack = m_21120_(hand);
        if (!stack.m_41619_() && !m_6117_()) { useItem = stack; useItemRemaining = stack.m_41720_().m_8105_(stack); usedHand = hand; }
    }
    public boolean m_6117_() { return !useItem.m_41619_(); }
    public int m_21212_() { return useItemRemaining; }
    public void m_21253_() {
        if (!useItem.m_41619_()) useItem.m_41720_().m_5551_(useItem, f_19853_, this, useItemRemaining);
        m_5810_();
    }
    public void m_5810_() { useItem = ItemStack.f_41583_; useItemRemaining = 0; }

    private void updateUsingItem() {
        if (!m_6117_()) return;
        // The game matches the held stack by item, ignoring durability; this check needs the very
        // same stack object.
        if (m_21120_(usedHand) != useItem) { m_5810_(); return; }
        // Running out only stops the use; unlike the game, the item's finish step never runs, so
        // food is not eaten.
        if (--useItemRemaining == 0 && !f_19853_.f_46443_) m_5810_();
    }

    // ---- saving ----
    @Override
    public void m_7380_(CompoundTag tag) {
        tag.m_128350_("Health", m_21223_());
        tag.m_128405_("HurtTime", f_20916_);
        tag.m_128405_("DeathTime", f_20919_);
        CompoundTag effects = new CompoundTag();
        int i = 0;
        for (MobEffectInstance inst : f_20945_.values()) {
            CompoundTag e = new CompoundTag();
            e.m_128359_("Id", String.valueOf(ForgeRegistries.MOB_EFFECTS.getKey(inst.m_19544_())));
            e.m_128405_("Amplifier", inst.m_19564_());
            e.m_128405_("Duration", inst.m_19557_());
            e.m_128379_("Ambient", inst.m_19571_());
            e.m_128379_("ShowParticles", inst.m_19572_());
            e.m_128379_("ShowIcon", inst.m_19575_());
            effects.m_128365_(String.valueOf(i++), e);
        }
        // The game saves effects as a list tag and also saves attributes; here effects are a
        // compound keyed "0", "1" and so on, and attributes are not saved.
        if (i > 0) tag.m_128365_("ActiveEffects", effects);
    }

    @Override
    public void m_7378_(CompoundTag tag) {
        if (tag.m_128441_("ActiveEffects")) {
            CompoundTag effects = tag.m_128469_("ActiveEffects");
            for (int i = 0; effects.m_128441_(String.valueOf(i)); i++) {
                CompoundTag e = effects.m_128469_(String.valueOf(i));
                MobEffect effect = ForgeRegistries.MOB_EFFECTS.getValue(new ResourceLocation(e.m_128461_("Id")));
                // Loaded effects go through m_7292_ here, so they are checked and their modifiers
                // applied again, unlike the game, which puts them straight into its map.
                if (effect != null) m_7292_(new MobEffectInstance(effect, e.m_128451_("Duration"), e.m_128451_("Amplifier"),
                        e.m_128471_("Ambient"), e.m_128471_("ShowParticles"), e.m_128471_("ShowIcon")));
            }
        }
        if (tag.m_128441_("Health")) m_21153_(tag.m_128457_("Health"));
        f_20916_ = tag.m_128451_("HurtTime");
        f_20919_ = tag.m_128451_("DeathTime");
    }
}

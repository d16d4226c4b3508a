// Stand-in for Minecraft's Entity (stubs/, not the real game).
package net.minecraft.world.entity;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;
import java.util.UUID;
import java.util.concurrent.atomic.AtomicInteger;
import javax.annotation.Nullable;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;
import net.minecraft.network.chat.TranslatableComponent;
import net.minecraft.network.syncher.SynchedEntityData;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.ItemLike;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.material.Fluids;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.gameevent.GameEvent;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.common.capabilities.CapabilityProvider;
import standin.Hooks;
import standin.Recorder;

public abstract class Entity extends CapabilityProvider<Entity> {
    private static final AtomicInteger ENTITY_COUNTER = new AtomicInteger();

    private final EntityType<?> type;
    private int id = ENTITY_COUNTER.incrementAndGet();
    protected UUID f_19820_;
    public Level f_19853_;
    /**
     * Seeded with the entity id, so runs repeat; Minecraft's entity random is unseeded.
     */
    public final Random f_19796_ = new Random(id);
    public int f_19797_;
    protected final SynchedEntityData f_19804_;
    public double f_19790_, f_19791_, f_19792_;
    private double x, y, z;
    private float yRot, xRot;
    private Vec3 deltaMovement = Vec3.f_82478_;
    private AABB bb;
    public boolean f_19861_;
    public boolean f_19812_;
    public int f_19802_;
    public float f_19789_;
    private int remainingFireTicks;
    private int ticksFrozen;
    private boolean invulnerable, silent, noGravity;
    @Nullable private Component customName;
    @Nullable private RemovalReason removalReason;
    @Nullable private Entity vehicle;
    private final List<Entity> passengers = new ArrayList<>();
    private float moveDist, nextStep = 1.0F;

    public Entity(EntityType<?> type, Level level) {
        super(Entity.class);
        this.type = type;
        this.f_19853_ = level;
        this.f_19820_ = UUID.randomUUID();
        this.f_19804_ = new SynchedEntityData(this);
        this.bb = makeBox();
        this.m_8097_();
        Hooks.onEntityCreated(this);
    }

    protected abstract void m_8097_();
    protected abstract void m_7378_(CompoundTag tag);
    protected abstract void m_7380_(CompoundTag tag);

    public EntityType<?> m_6095_() { return type; }
    public int m_142049_() { return id; }
    public UUID m_142081_() { return f_19820_; }
    public Level m_183503_() { return f_19853_; }
    public SynchedEntityData m_20088_() { return f_19804_; }

    // ---- position and movement ----
    public double m_20185_() { return x; }
    public double m_20186_() { return y; }
    public double m_20189_() { return z; }
    public Vec3 m_20182_() { return new Vec3(x, y, z); }
    public double m_20165_(double scale) { return x + m_20205_() * scale; }
    public double m_20246_(double scale) { return z + m_20205_() * scale; }
    public double m_20227_(double scale) { return y + m_20206_() * scale; }
    public double m_20208_(double scale) { return m_20165_((2.0 * f_19796_.nextDouble() - 1.0) * scale); }
    public double m_20262_(double scale) { return m_20246_((2.0 * f_19796_.nextDouble() - 1.0) * scale); }
    public double m_20187_() { return m_20227_(f_19796_.nextDouble()); }
    public float m_20192_() { return m_20206_() * 0.85F; }
    public double m_20188_() { return y + m_20192_(); }
    /**
     * Ignores partialTick, where Minecraft interpolates between the previous and current position.
     */
    public Vec3 m_20299_(float partialTick) { return new Vec3(x, m_20188_(), z); }
    public float m_20205_() { return type.m_20678_(); }
    public float m_20206_() { return type.m_20679_(); }
    public AABB m_142469_() { return bb; }

    public BlockPos m_142538_() { return new BlockPos(m_146903_(), m_146904_(), m_146907_()); }
    /**
     * Does not look one block lower for fences and walls when this block is air, as Minecraft
     * does.
     */
    public BlockPos m_20097_() { return new BlockPos(m_146903_(), (int) Math.floor(y - 0.2), m_146907_()); }
    public BlockPos m_146901_() { return new BlockPos(m_146903_(), (int) Math.floor(m_20188_()), m_146907_()); }
    public int m_146903_() { return (int) Math.floor(x); }
    public int m_146904_() { return (int) Math.floor(y); }
    public int m_146907_() { return (int) Math.floor(z); }

    private AABB makeBox() {
        double w = m_20205_() / 2.0;
        return new AABB(x - w, y, z - w, x + w, y + m_20206_(), z + w);
    }

    public void m_20343_(double x, double y, double z) { this.x = x; this.y = y; this.z = z; this.bb = makeBox(); }
    public void m_6034_(double x, double y, double z) { m_20343_(x, y, z); }
    public void m_146884_(Vec3 pos) { m_6034_(pos.f_82479_, pos.f_82480_, pos.f_82481_); f_19790_ = x; f_19791_ = y; f_19792_ = z; }
    public void m_7678_(double x, double y, double z, float yRot, float xRot) {
        m_146884_(new Vec3(x, y, z));
        this.yRot = yRot; this.xRot = xRot;
    }
    public void m_6021_(double x, double y, double z) {
        m_146884_(new Vec3(x, y, z));
        for (Entity p : passengers) m_7332_(p);
    }

    public float m_146908_() { return yRot; }
    public void m_146922_(float yRot) { this.yRot = yRot; }
    public float m_146909_() { return xRot; }
    public void m_146926_(float xRot) { this.xRot = xRot; }
    public Direction m_6350_() { return Direction.m_122364_(yRot); }

    public Vec3 m_20184_() { return deltaMovement; }
    public void m_20256_(Vec3 v) { this.deltaMovement = v; }
    public void m_20334_(double x, double y, double z) { m_20256_(new Vec3(x, y, z)); }
    public void m_5997_(double x, double y, double z) { m_20256_(deltaMovement.m_82520_(x, y, z)); }

    public boolean m_20068_() { return noGravity; }
    public void m_20242_(boolean noGravity) { this.noGravity = noGravity; }

    // Turns an input vector into motion along the entity's heading and adds it to its delta movement.
    public void m_19920_(float speed, Vec3 input) {
        double len = input.m_82556_();
        if (len < 1.0E-7) return;
        Vec3 v = (len > 1.0 ? input.m_82541_() : input).m_82490_(speed);
        double sin = Math.sin(yRot * Math.PI / 180.0), cos = Math.cos(yRot * Math.PI / 180.0);
        m_20256_(deltaMovement.m_82520_(v.f_82479_ * cos - v.f_82481_ * sin, v.f_82480_, v.f_82481_ * cos + v.f_82479_ * sin));
    }

    private static boolean blocksMotion(BlockState state) { return !state.m_60795_() && state.m_60819_().m_76178_() && state.m_60767_().m_76333_(); }

    // Moves by the given amount; blocks that stop motion end the fall (on ground) or the horizontal step.
    public void m_6478_(MoverType mover, Vec3 amount) {
        // Collision tests single blocks at the new feet and head positions, not the whole bounding
        // box against every shape it crosses as in Minecraft; step-up and sneaking at edges are
        // left out.
        double nx = x + amount.f_82479_, ny = y + amount.f_82480_, nz = z + amount.f_82481_;
        boolean horizontalBlocked = blocksMotion(f_19853_.m_8055_(new BlockPos((int) Math.floor(nx), (int) Math.floor(y + 0.01), (int) Math.floor(nz))));
        if (horizontalBlocked) { nx = x; nz = z; }
        boolean landed = false;
        if (amount.f_82480_ < 0) {
            BlockPos below = new BlockPos((int) Math.floor(nx), (int) Math.floor(ny), (int) Math.floor(nz));
            if (blocksMotion(f_19853_.m_8055_(below))) { ny = below.m_123342_() + 1; landed = true; }
        } else if (amount.f_82480_ > 0 && blocksMotion(f_19853_.m_8055_(new BlockPos((int) Math.floor(nx), (int) Math.floor(ny + m_20206_()), (int) Math.floor(nz))))) {
            ny = y;
        }
        double walked = Math.sqrt((nx - x) * (nx - x) + (nz - z) * (nz - z));
        m_20343_(nx, ny, nz);
        this.f_19861_ = landed || (amount.f_82480_ == 0 && blocksMotion(f_19853_.m_8055_(m_20097_())));
        if (landed) m_20256_(new Vec3(horizontalBlocked ? 0 : deltaMovement.f_82479_, 0, horizontalBlocked ? 0 : deltaMovement.f_82481_));
        else if (horizontalBlocked) m_20256_(new Vec3(0, deltaMovement.f_82480_, 0));
        if (f_19861_) {
            if (f_19789_ > 0) { m_142535_(f_19789_, 1.0F, DamageSource.f_19315_); f_19789_ = 0; }
            moveDist += (float) walked;
            if (mover == MoverType.SELF && moveDist > nextStep) {
                nextStep = moveDist + 1.0F;
                BlockPos on = m_20097_();
                m_7355_(on, f_19853_.m_8055_(on));
            }
        } else if (amount.f_82480_ < 0 && !m_20069_() && !m_20077_()) {
            f_19789_ -= (float) amount.f_82480_;
        } else if (m_20069_() || m_20077_()) {
            f_19789_ = 0;
        }
    }

    /**
     * Does nothing, where Minecraft passes the fall on to each passenger before returning false.
     */
    public boolean m_142535_(float distance, float multiplier, DamageSource source) { return false; }

    /**
     * Only records the step, where Minecraft plays the block's step sound.
     */
    protected void m_7355_(BlockPos pos, BlockState state) { Recorder.record("step " + EntityType.m_20613_(type) + " on " + state); }

    // ---- ticking ----
    public void m_8119_() { m_6075_(); }

    public void m_6075_() {
        f_19790_ = x; f_19791_ = y; f_19792_ = z;
        f_19797_++;
        if (vehicle != null && vehicle.m_146910_()) m_8127_();
        if (m_20069_()) remainingFireTicks = 0;
        if (m_20077_() && !m_5825_()) { m_20254_(15); m_6469_(DamageSource.f_19308_, 4.0F); }
        if (!f_19853_.f_46443_ && remainingFireTicks > 0) {
            if (m_5825_()) remainingFireTicks = Math.max(0, remainingFireTicks - 4);
            else {
                // Burns even while in lava, unlike Minecraft, which skips this damage in lava.
                if (remainingFireTicks % 20 == 0) m_6469_(DamageSource.f_19307_, 1.0F);
                remainingFireTicks--;
            }
        }
        if (!f_19853_.f_46443_) {
            if (ticksFrozen > 0 && ticksFrozen >= m_146891_() && f_19797_ % 40 == 0 && m_142079_()) m_6469_(DamageSource.f_146701_, 1.0F);
            if (ticksFrozen > 0) ticksFrozen = Math.max(0, ticksFrozen - 2);
        }
        // A fixed -128 in every level, where Minecraft uses 64 below the level's minimum build
        // height.
        if (y < -128.0) m_6088_();
    }

    protected void m_6088_() { m_146870_(); }

    // Rides one tick: the rider ticks, then its vehicle places it.
    public void m_6083_() {
        m_20256_(Vec3.f_82478_);
        m_8119_();
        if (vehicle != null) vehicle.m_7332_(this);
    }

    // ---- fire and freezing ----
    public void m_20254_(int seconds) {
        // No shortening by fire protection, which Minecraft applies to a living entity wearing it.
        int ticks = seconds * 20;
        if (remainingFireTicks < ticks) remainingFireTicks = ticks;
    }
    public int m_20094_() { return remainingFireTicks; }
    public boolean m_5825_() { return type.m_20672_(); }
    public int m_146888_() { return ticksFrozen; }
    public void m_146917_(int ticks) { ticksFrozen = ticks; }
    public int m_146891_() { return 140; }
    public boolean m_142079_() { return true; }

    // ---- surroundings ----
    public boolean m_20069_() { return f_19853_.m_8055_(m_142538_()).m_60819_().m_76152_() == Fluids.f_76193_; }
    /**
     * Like the water check above, reads only the block at the feet position, where Minecraft
     * checks fluid across the bounding box.
     */
    public boolean m_20077_() { return f_19853_.m_8055_(m_142538_()).m_60819_().m_76152_() == Fluids.f_76195_; }

    public float m_6073_() { return f_19853_.m_6042_().m_63902_(f_19853_.m_46803_(new BlockPos(m_146903_(), (int) Math.floor(m_20188_()), m_146907_()))); }

    // ---- damage and removal ----
    public boolean m_6469_(DamageSource source, float amount) { return false; }
    public boolean m_6673_(DamageSource source) {
        // A removed entity is not counted invulnerable here, unlike Minecraft, which treats it as
        // invulnerable to every source.
        return invulnerable && source != DamageSource.f_19317_ && !(source.m_7639_() instanceof Player p && p.m_7500_());
    }
    public boolean m_20147_() { return invulnerable; }
    public void m_20331_(boolean invulnerable) { this.invulnerable = invulnerable; }
    public boolean m_6084_() { return !m_146910_(); }

    public void m_8038_(ServerLevel level, LightningBolt bolt) {
        remainingFireTicks++;
        if (remainingFireTicks == 0) m_20254_(8);
        m_6469_(DamageSource.f_19306_, bolt.getDamage());
    }

    public void m_142687_(RemovalReason reason) {
        if (removalReason == null) removalReason = reason;
        m_20153_();
        if (vehicle != null) m_8127_();
        invalidateCaps();
    }
    public void m_146870_() { m_142687_(RemovalReason.DISCARDED); }
    public boolean m_146910_() { return removalReason != null; }

    // Enchantment after-hit effects (thorns and the like) are not part of the stand-in.
    public void m_19970_(LivingEntity attacker, Entity target) {}

    // ---- riding ----
    public boolean m_7998_(Entity vehicle, boolean force) {
        if (vehicle == this.vehicle || vehicle == this) return false;
        for (Entity v = vehicle.vehicle; v != null; v = v.vehicle) if (v == this) return false;
        if (!force && (!m_7341_(vehicle) || !vehicle.m_7310_(this))) return false;
        if (m_20159_()) m_8127_();
        this.vehicle = vehicle;
        // Always appended last, unlike Minecraft, which on the server puts a player first unless a
        // player already controls the vehicle.
        vehicle.passengers.add(this);
        vehicle.m_7332_(this);
        return true;
    }
    public boolean m_20329_(Entity vehicle) { return m_7998_(vehicle, false); }
    protected boolean m_7341_(Entity vehicle) { return true; }
    protected boolean m_7310_(Entity passenger) { return passengers.isEmpty(); }
    public void m_19877_() {
        if (vehicle != null) { Entity v = vehicle; vehicle = null; v.passengers.remove(this); }
    }
    public void m_8127_() { m_19877_(); }
    public void m_20153_() { for (Entity p : new ArrayList<>(passengers)) p.m_8127_(); }
    public boolean m_20159_() { return vehicle != null; }
    public boolean m_20160_() { return !passengers.isEmpty(); }
    public List<Entity> m_20197_() { return List.copyOf(passengers); }
    @Nullable public Entity m_20202_() { return vehicle; }
    @Nullable public Entity m_6688_() { return null; }
    public boolean m_20363_(Entity e) { return passengers.contains(e); }
    public double m_6048_() { return m_20206_() * 0.75; }
    public double m_6049_() { return 0.0; }
    public void m_7332_(Entity passenger) {
        if (m_20363_(passenger)) passenger.m_6034_(x, y + m_6048_() + passenger.m_6049_(), z);
    }
    public boolean canBeRiddenInWater(Entity rider) { return false; }

    public boolean m_7337_(Entity other) { return other != this && !m_20363_(other) && other.vehicle != this; }
    public boolean m_20039_(BlockPos pos, BlockState state) { return true; }
    public boolean m_6094_() { return false; }

    // ---- sounds, events, names ----
    public SoundSource m_5720_() { return SoundSource.NEUTRAL; }
    public void m_5496_(SoundEvent sound, float volume, float pitch) {
        if (!silent) f_19853_.m_6263_(null, x, y, z, sound, m_5720_(), volume, pitch);
    }
    public boolean m_20067_() { return silent; }
    /**
     * Only recorded, where Minecraft sends the event to nearby listeners.
     */
    public void m_146859_(GameEvent event, BlockPos pos) { Recorder.record("gameevent " + event + " " + pos); }

    public void m_6593_(@Nullable Component name) { this.customName = name; }
    public boolean m_8077_() { return customName != null; }
    public Component m_7755_() { return customName != null ? customName : new TranslatableComponent(type.m_20675_()); }
    /**
     * No team formatting or hover text, unlike Minecraft's display name.
     */
    public Component m_5446_() { return m_7755_(); }
    public boolean m_5833_() { return false; }

    public void m_6457_(ServerPlayer player) {}
    public void m_6452_(ServerPlayer player) {}

    public void m_7822_(byte event) {}

    // ---- distances ----
    public float m_20270_(Entity e) { return (float) Math.sqrt(m_20280_(e)); }
    public double m_20280_(Entity e) { return m_20275_(e.x, e.y, e.z); }
    public double m_20275_(double x, double y, double z) {
        double dx = this.x - x, dy = this.y - y, dz = this.z - z;
        return dx * dx + dy * dy + dz * dz;
    }
    public double m_20238_(Vec3 v) { return m_20275_(v.f_82479_, v.f_82480_, v.f_82481_); }

    // ---- drops ----
    @Nullable public ItemEntity m_19998_(ItemLike item) { return m_19983_(new ItemStack(item)); }
    @Nullable public ItemEntity m_19983_(ItemStack stack) { return m_19984_(stack, 0.0F); }
    @Nullable public ItemEntity m_19984_(ItemStack stack, float yOffset) {
        if (stack.m_41619_() || f_19853_.f_46443_) return null;
        ItemEntity item = new ItemEntity(f_19853_, x, y + yOffset, z, stack);
        item.m_32060_();
        f_19853_.m_7967_(item);
        return item;
    }

    // ---- saving ----
    public String m_20078_() { return EntityType.m_20613_(type).toString(); }

    public boolean m_20086_(CompoundTag tag) {
        if (m_146910_()) return false;
        tag.m_128359_("id", m_20078_());
        m_20240_(tag);
        return true;
    }

    public CompoundTag m_20240_(CompoundTag tag) {
        // Separate PosX, MotionX, Yaw and similar keys, where Minecraft writes Pos, Motion and
        // Rotation lists; custom name, air and portal cooldown are not written.
        tag.m_128347_("PosX", x); tag.m_128347_("PosY", y); tag.m_128347_("PosZ", z);
        tag.m_128347_("MotionX", deltaMovement.f_82479_); tag.m_128347_("MotionY", deltaMovement.f_82480_); tag.m_128347_("MotionZ", deltaMovement.f_82481_);
        tag.m_128350_("Yaw", yRot); tag.m_128350_("Pitch", xRot);
        tag.m_128350_("FallDistance", f_19789_);
        tag.m_128405_("Fire", remainingFireTicks);
        tag.m_128379_("OnGround", f_19861_);
        tag.m_128379_("Invulnerable", invulnerable);
        tag.m_128362_("UUID", f_19820_);
        if (silent) tag.m_128379_("Silent", true);
        if (noGravity) tag.m_128379_("NoGravity", true);
        if (ticksFrozen > 0) tag.m_128405_("TicksFrozen", ticksFrozen);
        tag.m_128365_("ForgeCaps", serializeCaps());
        m_7380_(tag);
        if (!passengers.isEmpty()) {
            // Passengers go in a compound keyed 0, 1 and on, where Minecraft writes a list.
            CompoundTag list = new CompoundTag();
            int i = 0;
            for (Entity p : passengers) {
                CompoundTag pt = new CompoundTag();
                if (p.m_20086_(pt)) list.m_128365_(String.valueOf(i++), pt);
            }
            tag.m_128365_("Passengers", list);
        }
        return tag;
    }

    public void m_20258_(CompoundTag tag) {
        // No check that position and rotation are finite, unlike Minecraft, which rejects such a
        // tag.
        m_20343_(tag.m_128459_("PosX"), tag.m_128459_("PosY"), tag.m_128459_("PosZ"));
        f_19790_ = x; f_19791_ = y; f_19792_ = z;
        deltaMovement = new Vec3(tag.m_128459_("MotionX"), tag.m_128459_("MotionY"), tag.m_128459_("MotionZ"));
        yRot = tag.m_128457_("Yaw"); xRot = tag.m_128457_("Pitch");
        f_19789_ = tag.m_128457_("FallDistance");
        remainingFireTicks = tag.m_128451_("Fire");
        f_19861_ = tag.m_128471_("OnGround");
        invulnerable = tag.m_128471_("Invulnerable");
        if (tag.m_128403_("UUID")) f_19820_ = tag.m_128342_("UUID");
        silent = tag.m_128471_("Silent");
        noGravity = tag.m_128471_("NoGravity");
        ticksFrozen = tag.m_128451_("TicksFrozen");
        if (tag.m_128441_("ForgeCaps")) deserializeCaps(tag.m_128469_("ForgeCaps"));
        m_7378_(tag);
    }

    @Override public String toString() { return getClass().getSimpleName() + "[" + m_20078_() + " #" + id + " " + x + ", " + y + ", " + z + "]"; }

    public enum RemovalReason {
        KILLED, DISCARDED
    }
}

// Stand-in for Minecraft's Level (stubs/, not the real game).
package net.minecraft.world.level;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.UUID;
import java.util.function.Predicate;
import javax.annotation.Nullable;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Registry;
import net.minecraft.core.particles.ParticleOptions;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.MinecraftServer;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.Difficulty;
import net.minecraft.world.DifficultyInstance;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.targeting.TargetingConditions;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.dimension.DimensionType;
import net.minecraft.world.level.levelgen.Heightmap;
import net.minecraft.world.phys.AABB;
import standin.Recorder;

public abstract class Level implements LevelAccessor {
    private static final ResourceKey<Registry<Level>> DIMENSION = ResourceKey.m_135788_(new ResourceLocation("dimension"));
    public static final ResourceKey<Level> f_46428_ = ResourceKey.m_135785_(DIMENSION, new ResourceLocation("overworld"));
    public static final ResourceKey<Level> f_46429_ = ResourceKey.m_135785_(DIMENSION, new ResourceLocation("the_nether"));
    public static final ResourceKey<Level> f_46430_ = ResourceKey.m_135785_(DIMENSION, new ResourceLocation("the_end"));

    public final boolean f_46443_;
    private final ResourceKey<Level> dimension;
    private final DimensionType dimensionType;
    protected final List<Entity> entities = new ArrayList<>();
    private final Map<BlockPos, BlockState> blocks = new HashMap<>();
    protected long dayTime;
    protected int f_46435_;
    protected boolean raining, thundering;
    private Difficulty difficulty = Difficulty.NORMAL;

    protected Level(boolean clientSide) { this(clientSide, f_46428_); }

    protected Level(boolean clientSide, ResourceKey<Level> dimension) {
        this.f_46443_ = clientSide;
        this.dimension = dimension;
        this.dimensionType = DimensionType.of(dimension);
    }

    public ResourceKey<Level> m_46472_() { return dimension; }
    public DimensionType m_6042_() { return dimensionType; }
    public boolean m_5776_() { return f_46443_; }
    /**
     * Always null here, even on the server side, where the game returns the running server.
     */
    @Nullable public MinecraftServer m_142572_() { return null; }
    public void setDayTime(long dayTime) { this.dayTime = dayTime; }
    @Override public Difficulty m_46791_() { return difficulty; }
    // Host-side: the world's difficulty, as the server's setting would give it.
    public void setDifficulty(Difficulty difficulty) { this.difficulty = difficulty; }
    /**
     * Wraps only the difficulty; the game also weighs day time, moon phase and the chunk's
     * inhabited time.
     */
    public DifficultyInstance m_6436_(BlockPos pos) { return new DifficultyInstance(difficulty); }
    public boolean m_46470_() { return raining; }
    public boolean m_46471_() { return thundering; }

    // ---- blocks ----
    @Override public BlockState m_8055_(BlockPos pos) {
        BlockState state = blocks.get(new BlockPos(pos.m_123341_(), pos.m_123342_(), pos.m_123343_()));
        return state != null ? state : Blocks.f_50016_.m_49966_();
    }

    @Override public boolean m_7731_(BlockPos pos, BlockState state, int flags) {
        BlockPos key = new BlockPos(pos.m_123341_(), pos.m_123342_(), pos.m_123343_());
        if (state.m_60795_()) blocks.remove(key); else blocks.put(key, state);
        return true;
    }

    public boolean m_46597_(BlockPos pos, BlockState state) { return m_7731_(pos, state, 3); }
    public boolean m_46859_(BlockPos pos) { return m_8055_(pos).m_60795_(); }

    // Open to the sky when no block that is not air sits anywhere above the position.
    public boolean m_45527_(BlockPos pos) {
        for (BlockPos p : blocks.keySet()) {
            if (p.m_123341_() == pos.m_123341_() && p.m_123343_() == pos.m_123343_() && p.m_123342_() > pos.m_123342_()) return false;
        }
        return true;
    }

    public BlockPos m_5452_(Heightmap.Types type, BlockPos pos) {
        // Every type but the OCEAN_FLOOR ones counts any stored block, so MOTION_BLOCKING stops at
        // blocks the game's heightmap skips; an empty column gives the bottom, -64.
        boolean solidOnly = type.name().startsWith("OCEAN_FLOOR");
        int top = m_141937_();
        for (Map.Entry<BlockPos, BlockState> e : blocks.entrySet()) {
            BlockPos p = e.getKey();
            if (p.m_123341_() != pos.m_123341_() || p.m_123343_() != pos.m_123343_()) continue;
            if (solidOnly && !e.getValue().m_60767_().m_76333_()) continue;
            top = Math.max(top, p.m_123342_() + 1);
        }
        return new BlockPos(pos.m_123341_(), top, pos.m_123343_());
    }

    /**
     * Fixed for every dimension, as is the sea level below; the game reads both from the
     * dimension, the nether's sea level being 32.
     */
    public int m_141937_() { return -64; }
    public int m_5736_() { return 63; }

    // ---- light ----
    // Block light: each light-giving block lights its surroundings, one level less per block of (Manhattan) distance.
    // Sky light: 15 where the sky is open, in a dimension that has sky light; 0 elsewhere.
    @Override public int m_45517_(LightLayer layer, BlockPos pos) {
        if (layer == LightLayer.SKY) return dimensionType.m_63935_() && m_45527_(pos) ? 15 : 0;
        int light = 0;
        for (Map.Entry<BlockPos, BlockState> e : blocks.entrySet()) {
            int emission = e.getValue().m_60791_();
            if (emission <= light) continue;
            BlockPos p = e.getKey();
            int d = Math.abs(p.m_123341_() - pos.m_123341_()) + Math.abs(p.m_123342_() - pos.m_123342_()) + Math.abs(p.m_123343_() - pos.m_123343_());
            light = Math.max(light, emission - d);
        }
        return light;
    }

    public int m_45524_(BlockPos pos, int skyDarken) {
        return Math.max(m_45517_(LightLayer.BLOCK, pos), m_45517_(LightLayer.SKY, pos) - skyDarken);
    }

    public int m_46803_(BlockPos pos) { return m_45524_(pos, f_46435_); }

    // ---- entities ----
    public boolean m_7967_(Entity entity) {
        // Adding the same entity again returns true without a second entry; the server refuses an
        // entity whose UUID is already present and returns false.
        if (entity.m_146910_()) return false;
        entity.f_19853_ = this;
        if (!entities.contains(entity)) entities.add(entity);
        return true;
    }

    public List<Entity> getAllEntities() { return List.copyOf(entities); }

    public <T extends Entity> List<T> m_6443_(Class<T> clazz, AABB box, Predicate<? super T> filter) {
        List<T> out = new ArrayList<>();
        for (Entity e : List.copyOf(entities)) {
            if (!e.m_146910_() && clazz.isInstance(e) && e.m_142469_().m_82381_(box) && filter.test(clazz.cast(e))) out.add(clazz.cast(e));
        }
        return out;
    }

    public <T extends Entity> List<T> m_45976_(Class<T> clazz, AABB box) { return m_6443_(clazz, box, e -> !e.m_5833_()); }

    public List<Entity> m_6249_(@Nullable Entity except, AABB box, Predicate<? super Entity> filter) {
        return m_6443_(Entity.class, box, e -> e != except && filter.test(e));
    }

    public List<Entity> m_45933_(@Nullable Entity except, AABB box) { return m_6249_(except, box, e -> !e.m_5833_()); }

    public List<? extends Player> m_6907_() {
        List<Player> out = new ArrayList<>();
        for (Entity e : entities) if (e instanceof Player p && !p.m_146910_()) out.add(p);
        return out;
    }

    @Nullable public Player m_46003_(UUID uuid) {
        for (Player p : m_6907_()) if (p.m_142081_().equals(uuid)) return p;
        return null;
    }

    public List<Player> m_45955_(TargetingConditions conditions, @Nullable LivingEntity source, AABB box) {
        List<Player> out = new ArrayList<>();
        for (Player p : m_6907_()) if (box.m_82390_(p.m_20182_()) && conditions.m_26885_(source, p)) out.add(p);
        return out;
    }

    public boolean m_45914_(double x, double y, double z, double range) {
        for (Player p : m_6907_()) {
            // A negative range acts here as its absolute value; in the game it means no distance
            // limit.
            if (!p.m_5833_() && p.m_6084_() && p.m_20275_(x, y, z) < range * range) return true;
        }
        return false;
    }

    // ---- sounds, particles, events (recorded) ----
    public void m_5594_(@Nullable Player except, BlockPos pos, SoundEvent sound, SoundSource source, float volume, float pitch) {
        m_6263_(except, pos.m_123341_() + 0.5, pos.m_123342_() + 0.5, pos.m_123343_() + 0.5, sound, source, volume, pitch);
    }

    public void m_6263_(@Nullable Player except, double x, double y, double z, SoundEvent sound, SoundSource source, float volume, float pitch) {
        // Only the sound's name is recorded; the exempted player, position, volume and pitch are
        // ignored.
        Recorder.record("sound " + sound.m_11660_());
    }

    public void m_7106_(ParticleOptions particle, double x, double y, double z, double dx, double dy, double dz) {
        Recorder.record("particle " + particle);
    }

    public void m_7605_(Entity entity, byte event) {
        Recorder.record("event " + EntityType.m_20613_(entity.m_6095_()) + " " + event);
        if (f_46443_) entity.m_7822_(event);
    }
}

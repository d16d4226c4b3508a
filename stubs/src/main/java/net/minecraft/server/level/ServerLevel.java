// Stand-in for Minecraft's ServerLevel (stubs/, not the real game).
package net.minecraft.server.level;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.function.BooleanSupplier;
import javax.annotation.Nullable;
import net.minecraft.core.particles.ParticleOptions;
import net.minecraft.resources.ResourceKey;
import net.minecraft.server.MinecraftServer;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.ServerLevelAccessor;
import standin.Recorder;

public class ServerLevel extends Level implements ServerLevelAccessor {
    /**
     * Every entity uses this one 80-block horizontal range, unlike Minecraft, which takes each
     * entity type's own tracking range, capped by the view distance.
     */
    private static final double TRACKING_RANGE = 80.0;

    private final MinecraftServer server;
    private final Map<Entity, Set<ServerPlayer>> seenBy = new HashMap<>();
    public int clearWeatherTime, rainTime, thunderTime;

    public ServerLevel(MinecraftServer server, ResourceKey<Level> dimension) {
        super(false, dimension);
        this.server = server;
        server.addLevel(this);
    }

    @Override public MinecraftServer m_142572_() { return server; }

    @Override
    @SuppressWarnings("unchecked")
    public List<ServerPlayer> m_6907_() { return (List<ServerPlayer>) (List<?>) super.m_6907_(); }

    @Nullable public Entity m_8791_(UUID uuid) {
        for (Entity e : entities) if (e.m_142081_().equals(uuid)) return e;
        return null;
    }

    @Override
    public boolean m_7967_(Entity entity) {
        if (!super.m_7967_(entity)) return false;
        updateTracking();
        return true;
    }

    public void m_8606_(int clearTime, int weatherTime, boolean raining, boolean thundering) {
        this.clearWeatherTime = clearTime;
        this.rainTime = weatherTime;
        this.thunderTime = weatherTime;
        this.raining = raining;
        this.thundering = thundering;
    }

    public int m_8767_(ParticleOptions particle, double x, double y, double z, int count, double dx, double dy, double dz, double speed) {
        Recorder.record("particle " + particle + " x" + count);
        // Counts every player in the level, unlike Minecraft, which counts only the players near
        // enough to be sent the particles.
        return m_6907_().size();
    }

    // One level tick: the day and weather move on, every entity not riding ticks (its passengers ride along),
    // removed entities leave the level, and players start or stop seeing entities by distance.
    public void tick(BooleanSupplier hasTimeLeft) {
        dayTime++;
        tickWeather();
        f_46435_ = skyDarken();
        for (Entity e : List.copyOf(entities)) {
            if (e.m_146910_() || e.m_20159_()) continue;
            if (e instanceof Mob mob) mob.m_6043_();
            if (e.m_146910_()) continue;
            e.m_8119_();
            for (Entity p : e.m_20197_()) tickPassenger(e, p);
        }
        entities.removeIf(Entity::m_146910_);
        updateTracking();
    }

    private void tickPassenger(Entity vehicle, Entity passenger) {
        if (passenger.m_146910_() || passenger.m_20202_() != vehicle) { passenger.m_8127_(); return; }
        passenger.m_6083_();
        for (Entity p : passenger.m_20197_()) tickPassenger(passenger, p);
    }

    private void tickWeather() {
        if (clearWeatherTime > 0) { clearWeatherTime--; return; }
        // A counter that runs out only flips its weather and stays at zero, unlike Minecraft,
        // which then draws a new random duration; clear-weather time here also leaves rain and
        // thunder as they are, where Minecraft turns both off.
        if (thunderTime > 0 && --thunderTime == 0) thundering = !thundering;
        if (rainTime > 0 && --rainTime == 0) raining = !raining;
    }

    // How much the sky light is dimmed by the time of day and the weather (0 at noon, 11 at night).
    private int skyDarken() {
        double day = ((dayTime / 24000.0) - 0.25) % 1.0;
        if (day < 0) day += 1.0;
        double timeOfDay = (day * 2.0 + (0.5 - Math.cos(day * Math.PI) / 2.0)) / 3.0;
        double sun = 0.5 + 2.0 * Math.max(-0.25, Math.min(0.25, Math.cos(timeOfDay * Math.PI * 2.0)));
        double rain = raining ? 1.0 - 5.0 / 16.0 : 1.0, thunder = thundering ? 1.0 - 5.0 / 16.0 : 1.0;
        return (int) ((1.0 - sun * rain * thunder) * 11.0);
    }

    private void updateTracking() {
        List<ServerPlayer> players = m_6907_();
        for (Entity e : List.copyOf(entities)) {
            Set<ServerPlayer> viewers = seenBy.computeIfAbsent(e, k -> new HashSet<>());
            for (ServerPlayer p : players) {
                if (p == e) continue;
                double dx = p.m_20185_() - e.m_20185_(), dz = p.m_20189_() - e.m_20189_();
                boolean inRange = !e.m_146910_() && !p.m_146910_() && dx * dx + dz * dz <= TRACKING_RANGE * TRACKING_RANGE;
                if (inRange && viewers.add(p)) e.m_6457_(p);
                else if (!inRange && viewers.remove(p)) e.m_6452_(p);
            }
        }
        for (Map.Entry<Entity, Set<ServerPlayer>> entry : new ArrayList<>(seenBy.entrySet())) {
            Entity e = entry.getKey();
            boolean gone = e.m_146910_() || !entities.contains(e);
            for (ServerPlayer p : new ArrayList<>(entry.getValue())) {
                if (gone || p.m_146910_() || !players.contains(p)) { entry.getValue().remove(p); e.m_6452_(p); }
            }
            if (gone) seenBy.remove(e);
        }
    }
}

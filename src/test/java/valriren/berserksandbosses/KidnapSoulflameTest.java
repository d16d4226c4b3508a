/*
 * Drives a server level tick by tick to check several mod mob behaviours: a player scan that picks
 * a target, the axolotl and strider carrying a player down a fluid column and back, the Berserk
 * Phantom lifting a target a set height, old berserk mobs turning into soulflames, and a soulflame
 * converting nearby mobs. Each test builds terrain with fill, spawns through add and advances time
 * with tick or tickUntil, then asserts on entity state. The server and level are instance fields,
 * and JUnit makes a new instance per test, so tests do not share a world.
 */
package valriren.berserksandbosses;

import static org.junit.jupiter.api.Assertions.*;

import java.util.List;
import java.util.function.BooleanSupplier;
import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.monster.Phantom;
import net.minecraft.world.level.GameType;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.Timeout;
import standin.Recorder;
import standin.StandinServer;
import valriren.berserksandbosses.Entity.mobs.BerserkPhantom;
import valriren.berserksandbosses.Entity.mobs.MaliceSoulflame;
import valriren.berserksandbosses.Registry.EntityRegistry;

class KidnapSoulflameTest {
    final StandinServer s = new StandinServer();
    final ServerLevel lvl = s.overworld;

    /**
     * Sets the default state of b in every block of the inclusive box, so fill(0,0,0,0,0,0,b) sets
     * a single block; if a first corner coordinate is larger than the second, that axis loop runs
     * zero times and nothing is placed.
     */
    void fill(int x0, int y0, int z0, int x1, int y1, int z1, Block b) {
        for (int x = x0; x <= x1; x++) for (int y = y0; y <= y1; y++) for (int z = z0; z <= z1; z++) lvl.m_46597_(new BlockPos(x, y, z), b.m_49966_());
    }

    <T extends Entity> T add(EntityType<T> type, double x, double y, double z) {
        // The position is set before the entity is added, so it joins the level at the requested
        // spot.
        T e = type.m_20615_(lvl);
        e.m_6034_(x, y, z);
        lvl.m_7967_(e);
        return e;
    }

    /**
     * Returns the 1-based number of the tick after which done first held, or -1 if it never held
     * within max ticks; done is only checked after a tick, so a result of 1 means it held right
     * after the first tick.
     */
    int tickUntil(BooleanSupplier done, int max) {
        for (int i = 1; i <= max; i++) { s.tick(); if (done.getAsBoolean()) return i; }
        return -1;
    }

    /**
     * Every MaliceSoulflame now in the level; empty when there are none.
     */
    List<MaliceSoulflame> flames() {
        return lvl.getAllEntities().stream().filter(e -> e instanceof MaliceSoulflame).map(e -> (MaliceSoulflame) e).toList();
    }

    /**
     * The axolotl sits in a walled water pool with three players: low at y 51, high at y 57 and
     * top at y 59 in creative. No target exists through 20 ticks and one appears on tick 21, and
     * it is high, so the creative top is passed over. Making high creative clears the target on
     * the next tick, and low is picked 56 to 62 ticks later.
     */
    @Test
    void playerScanTakesHighestAttackablePlayerAndNeverKeepsACreativeOne() {
        fill(-24, 49, -24, 24, 49, 24, Blocks.f_50069_);
        fill(-9, 50, -9, 9, 61, 9, Blocks.f_50069_); // walls keep the axolotl within scan range
        fill(-8, 50, -8, 8, 60, 8, Blocks.f_49990_);
        Mob a = add(EntityRegistry.BERSERK_AXOLOTL.get(), 0.5, 54, 0.5);
        ServerPlayer low = s.addPlayer(lvl, 6.5, 51, 0.5), high = s.addPlayer(lvl, -6.5, 57, 0.5), top = s.addPlayer(lvl, 0.5, 59, 6.5);
        top.m_143403_(GameType.CREATIVE);
        s.tick(20);
        assertNull(a.m_5448_());
        s.tick();
        assertSame(high, a.m_5448_());
        high.m_143403_(GameType.CREATIVE);
        s.tick();
        assertNull(a.m_5448_());
        // t counts from the tick after the target was cleared, so 55 < t <= 62 bounds when the
        // following scan lands.
        int t = tickUntil(() -> a.m_5448_() != null, 80);
        assertTrue(t > 55 && t <= 62, "next scan after " + t);
        assertSame(low, a.m_5448_());
    }

    @Test
    @Timeout(value = 20, threadMode = Timeout.ThreadMode.SEPARATE_THREAD)
    void axolotlAndStriderCarryTheirTargetDownTheColumnThenHeadBack() {
        // The two pools span x-3 to x+3, so x 0 and x 30 give -3..3 and 27..33, which never
        // overlap and let both runs share one world.
        kidnap(EntityRegistry.BERSERK_AXOLOTL.get(), Blocks.f_49990_, 0);
        kidnap(EntityRegistry.BERSERK_STRIDER.get(), Blocks.f_49991_, 30);
    }

    /**
     * Builds a stone-walled pool of the given fluid from y 10 to 56, puts the mob and a player in
     * it, and follows one full carry: pickup, ride down, drop near the bottom, the climb back, the
     * cooldown and a second pickup.
     */
    void kidnap(EntityType<? extends Mob> type, Block fluid, int x) {
        fill(x - 3, 9, -3, x + 3, 57, 3, Blocks.f_50069_); // a walled pool, 46 blocks deep
        fill(x - 2, 10, -2, x + 2, 56, 2, fluid);
        fill(x, 59, 0, x, 59, 0, Blocks.f_50069_); // a ledge above the pool
        Mob m = add(type, x + 0.5, 55, 0.5);
        ServerPlayer p = s.addPlayer(lvl, x + 2.5, 55, 2.5);
        // The same two calls with 500 appear in carriedFrom, whose comment calls the result a
        // sturdy player.
        p.m_21051_(Attributes.f_22276_).m_22100_(500);
        p.m_21153_(500);
        // The result must exceed 20, so a pickup in the first 20 ticks fails, and so does no
        // pickup within 40 (which returns -1).
        assertTrue(tickUntil(() -> p.m_20202_() == m, 40) > 20, "picked up on touch");
        double y = 0;
        // y holds the mob's height from before the last tick the player still rode, so after the
        // loop it records where the drop happened; at most 400 ticks run.
        for (int i = 0; i < 400 && p.m_20159_(); i++) { y = m.m_20186_(); s.tick(); }
        assertFalse(p.m_20159_());
        // The fluid's lowest layer is y 10, so the drop must come within half a block of it.
        assertEquals(10, y, 0.5, "dropped at the bottom");
        assertTrue(m.m_20186_() > y + 1, "heads back up");
        s.tick(10);
        assertFalse(p.m_20159_(), "no pickup during the cooldown");
        assertTrue(m.m_20186_() > y + 10, "still on its way back to the pickup point");
        // The player is parked at y 60, above the one-block ledge at y 59 and well over the pool's
        // fluid top at 56, so the mob cannot touch it during the 21 ticks.
        p.m_6034_(x + 0.5, 60, 0.5);
        s.tick(21);
        // Placed right on the mob, the player must be picked up on the very first tick.
        p.m_6034_(m.m_20185_(), m.m_20186_(), m.m_20189_());
        assertEquals(1, tickUntil(() -> p.m_20202_() == m, 3), "picked up again after 20 ticks apart");
    }

    /** A Berserk Phantom 12 blocks over a floor at floorY and a sturdy player on it; ticks until the phantom carries the player. */
    ServerPlayer carriedFrom(int floorY) {
        fill(-20, floorY, -20, 20, floorY, 20, Blocks.f_50069_);
        BerserkPhantom ph = add(EntityRegistry.BERSERK_PHANTOM.get(), 0.5, floorY + 12, 0.5);
        ServerPlayer p = s.addPlayer(lvl, 5.5, floorY + 1, 5.5);
        p.m_21051_(Attributes.f_22276_).m_22100_(500);
        p.m_21153_(500);
        // Cleared here so the swoop sound the caller looks for can only come from this approach.
        Recorder.EVENTS.clear();
        assertTrue(tickUntil(() -> p.m_20202_() == ph, 600) > 0);
        return p;
    }

    @Test
    void phantomSwoopsCarriesTargetUpToTheDropHeightPicksItUpAgainThenCircles() {
        ServerPlayer p = carriedFrom(63);
        // y0 is the phantom's height on the tick of the pickup; the drop is checked as 18 blocks
        // above it.
        BerserkPhantom ph = (BerserkPhantom) p.m_20202_();
        assertTrue(Recorder.EVENTS.contains("sound minecraft:entity.phantom.swoop"));
        double y0 = ph.m_20186_();
        assertTrue(tickUntil(() -> !p.m_20159_(), 200) > 0);
        assertEquals(y0 + 18, ph.m_20186_(), 1.5, "dropped at the configured height");
        assertEquals(Phantom.AttackPhase.CIRCLE, ph.f_33096_);
        assertSame(p, ph.m_5448_(), "the kidnap goal goes on after a drop");
        // At least 21 ticks must pass before the same player is picked up again.
        assertTrue(tickUntil(() -> p.m_20202_() == ph, 600) >= 21, "the same target picked up again, not before 20 ticks");
        // After the player turns creative the target is gone within one tick, while the phantom
        // stays in CIRCLE and a goal entry whose m_26015_ is a CircleAroundGoal is still listed.
        p.m_143403_(GameType.CREATIVE);
        s.tick();
        assertNull(ph.m_5448_());
        assertEquals(Phantom.AttackPhase.CIRCLE, ph.f_33096_);
        assertTrue(ph.f_21345_.m_25386_().anyMatch(g -> g.m_26015_() instanceof BerserkPhantom.CircleAroundGoal));
    }

    /**
     * Same check with the floor at 16 instead of 63, so the 18-block rise is measured from the
     * pickup point, not from a fixed world height.
     */
    @Test
    void phantomCarriesFromLowGroundUpTheDropHeightToo() {
        ServerPlayer p = carriedFrom(16);
        Entity ph = p.m_20202_();
        double y0 = ph.m_20186_();
        assertTrue(tickUntil(() -> !p.m_20159_(), 200) > 0);
        assertEquals(y0 + 18, ph.m_20186_(), 1.5, "dropped the configured height over the pickup point");
    }

    @Test
    void oldBerserkMobsEachTurnIntoOneSoulflame() {
        fill(-8, 63, -8, 8, 63, 8, Blocks.f_50069_);
        List<Mob> old = List.of(add(EntityRegistry.BERSERK_AXOLOTL.get(), 0.5, 64, 0.5),
                add(EntityRegistry.BERSERK_STRIDER.get(), 5.5, 64, 0.5), add(EntityRegistry.BERSERK_PHANTOM.get(), -5.5, 70, 0.5));
        // After f_19797_ is set to 95998, one tick gives no soulflame yet; after the second, each
        // old mob reports m_146910_ and a soulflame stands at its exact position (squared distance
        // under 1e-9).
        old.forEach(m -> m.f_19797_ = 95998);
        s.tick();
        assertTrue(flames().isEmpty());
        s.tick();
        for (Mob m : old) {
            assertTrue(m.m_146910_());
            assertTrue(flames().stream().anyMatch(f -> f.m_20238_(m.m_20182_()) < 1e-9), "soulflame at its place");
        }
        s.tick(30);
        // Thirty more ticks still leave exactly three flames, one for each old mob.
        assertEquals(3, flames().size());
    }

    @Test
    void soulflameSpreadsBerserkMobsAndFallsSlowly() {
        fill(-20, 63, -20, 20, 63, 20, Blocks.f_50069_);
        // Each sweep gives the type found at the target's spot after the flame is gone: three
        // vanilla types become the berserk axolotl, strider and phantom, a berserk strider stays
        // one, and f_20490_ is left untouched (null).
        assertEquals(EntityRegistry.BERSERK_AXOLOTL.get(), sweep(EntityType.f_147039_));
        assertEquals(EntityRegistry.BERSERK_STRIDER.get(), sweep(EntityType.f_20482_));
        assertEquals(EntityRegistry.BERSERK_STRIDER.get(), sweep(EntityRegistry.BERSERK_STRIDER.get()));
        assertEquals(EntityRegistry.BERSERK_PHANTOM.get(), sweep(EntityType.f_20509_));
        assertNull(sweep(EntityType.f_20490_));
        MaliceSoulflame f = add(EntityRegistry.MALICE_SOULFLAME.get(), 0.5, 90, 0.5);
        // A soulflame given a downward speed of 1 must drop less than 0.6 blocks in one tick.
        f.m_20334_(0, -1, 0);
        s.tick();
        assertTrue(90 - f.m_20186_() < 0.6, "a downward speed of 1 is damped");
    }

    /** The type of the mob that stands where the target stood once the soulflame is gone (null: the target is untouched). */
    EntityType<?> sweep(EntityType<? extends Mob> type) {
        // The target stands 6 blocks along x and 3 along z from the flame, which spawns 2 blocks
        // higher; the wait ends once the flame reports m_146910_, failing after 400 ticks.
        Mob target = add(type, 6.5, 64, 3.5);
        MaliceSoulflame f = add(EntityRegistry.MALICE_SOULFLAME.get(), 0.5, 66, 0.5);
        assertTrue(tickUntil(f::m_146910_, 400) > 0, "the soulflame reaches " + type);
        // Any other entity at the target's exact position counts as its replacement, and there
        // must be one exactly when the target reports m_146910_.
        Entity at = lvl.getAllEntities().stream().filter(e -> e != target && e.m_20238_(target.m_20182_()) < 1e-9).findFirst().orElse(null);
        assertEquals(at != null, target.m_146910_());
        // Every entity gets m_146870_ and a tick passes, so the next sweep call starts with no
        // entities on the same floor.
        lvl.getAllEntities().forEach(Entity::m_146870_);
        s.tick();
        return at == null ? null : at.m_6095_();
    }
}

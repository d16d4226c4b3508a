/*
 * Runs the Tectonic Colossus boss on a ticking server world and checks each behaviour by its
 * visible results. The constructor lays a stone floor at y 63 in the shared level `w`. `spawn`
 * places entities at y 64 on that floor, and `all` counts entities of one class. The tests cover
 * the medallion summoning the first form, the boss bar, the second form replacing the first on
 * death, the second form's attack cycle and slime summons, and client music beside server death.
 */
package valriren.berserksandbosses;

import static org.junit.jupiter.api.Assertions.*;
import static valriren.berserksandbosses.Entity.mobs.TectonicColossus2.ColossusAttacks.*;

import java.util.*;
import net.minecraft.client.Minecraft;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.network.chat.Component;
import net.minecraft.network.chat.TextComponent;
import net.minecraft.server.level.ServerBossEvent;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.*;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.monster.Slime;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.item.context.UseOnContext;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.phys.*;
import org.junit.jupiter.api.Test;
import standin.StandinServer;
import valriren.berserksandbosses.Entity.mobs.*;
import valriren.berserksandbosses.Registry.*;

class TectonicColossusTest {
    final StandinServer s = new StandinServer();
    final ServerLevel w = s.overworld;

    /**
     * JUnit 5 builds a new instance for each test, so each test gets its own server and a fresh 41
     * by 41 floor from -20 to 20 on x and z.
     */
    TectonicColossusTest() {
        floor(-20, 20, -20, 20);
    }

    void floor(int x0, int x1, int z0, int z1) {
        // Both bounds are inclusive, and blocks go at y 63, so entities placed at y 64 stand on
        // them.
        for (int x = x0; x <= x1; x++) for (int z = z0; z <= z1; z++) w.m_46597_(new BlockPos(x, 63, z), Blocks.f_50069_.m_49966_());
    }

    <T extends Entity> List<T> all(Class<T> c) {
        // Keeps the level's entity order, and tests that call `get(0)` expect exactly one match.
        return w.getAllEntities().stream().filter(c::isInstance).map(c::cast).toList();
    }

    <T extends Entity> T spawn(EntityType<T> type, double x, double z) {
        T b = type.m_20615_(w);
        b.m_6034_(x, 64, z);
        w.m_7967_(b);
        return b;
    }

    TectonicColossus2 form2(double x) { return spawn(EntityRegistry.TECTONIC_COLOSSUS_2.get(), x, 0.5); }

    @Test
    void medallionSummonsFirstFormOnServerOnly() {
        ServerPlayer p = s.addPlayer(w, 0.5, 64, 0.5);
        ItemStack st = new ItemStack(ItemRegistry.TECTONIC_MEDALLION.get());
        p.m_21008_(InteractionHand.MAIN_HAND, st);
        Vec3 at = new Vec3(3.25, 64, 2.75);
        // The hit lies off the centre of block (3, 63, 2), so the position check shows the boss
        // appears at the exact hit vector.
        BlockHitResult hit = new BlockHitResult(at, Direction.UP, new BlockPos(3, 63, 2), false);
        assertEquals(InteractionResult.SUCCESS, st.m_41720_().m_6225_(new UseOnContext(p, InteractionHand.MAIN_HAND, hit)));
        assertEquals(1, st.m_41773_());
        assertEquals(at, all(TectonicColossus1.class).get(0).m_20182_());
        ClientLevel c = new ClientLevel();
        assertEquals(InteractionResult.FAIL, st.m_41720_().m_6225_(new UseOnContext(c, p, InteractionHand.MAIN_HAND, st, hit)));
        // A sum of 1 means the client use neither raised the value of `m_41773_` nor added a
        // client entity.
        assertEquals(1, st.m_41773_() + c.getAllEntities().size());
        List<Component> tip = new ArrayList<>();
        st.m_41720_().m_7373_(st, w, tip, TooltipFlag.Default.NORMAL);
        assertEquals(List.of("tooltip.berserksandbosses.tectonic_medallion"), tip.stream().map(Component::getString).toList());
    }

    @Test
    void bossBarFollowsHealthNameAndTracking() throws Exception {
        // The player starts 199.5 blocks away and is untracked, then is tracked at 9.5 blocks, so
        // the tracking range lies between those distances.
        ServerPlayer p = s.addPlayer(w, 200, 64, 0);
        TectonicColossus1 b = spawn(EntityRegistry.TECTONIC_COLOSSUS_1.get(), 0.5, 0.5);
        var f = BossEntity.class.getDeclaredField("bossEvent");
        f.setAccessible(true);
        ServerBossEvent bar = (ServerBossEvent) f.get(b);
        assertEquals(BossEvent.BossBarColor.GREEN, bar.m_18862_());
        assertEquals("entity.berserksandbosses.tectonic_colossus_1", bar.m_18861_().getString());
        s.tick();
        assertTrue(bar.m_8324_().isEmpty());
        p.m_6034_(10, 64, 0);
        s.tick();
        assertEquals(List.of(p), List.copyOf(bar.m_8324_()));
        b.m_6469_(DamageSource.f_19317_, 5);
        s.tick();
        // 5 damage from an expected 20 health leaves 15, so the progress is 15 / 20 = 0.75.
        assertEquals(15F / 20F, bar.m_142717_(), 1e-6);
        b.m_6593_(new TextComponent("Rocky"));
        // The new name reaches the bar with no tick in between.
        assertEquals("Rocky", bar.m_18861_().getString());
        p.m_6034_(200, 64, 0);
        s.tick();
        assertTrue(bar.m_8324_().isEmpty());
    }

    @Test
    void firstFormDeathBringsUnburrowingSecondFormAndThunder() {
        TectonicColossus1 b = spawn(EntityRegistry.TECTONIC_COLOSSUS_1.get(), 2.5, 1.5);
        b.m_6469_(DamageSource.f_19317_, 100);
        TectonicColossus2 f2 = all(TectonicColossus2.class).get(0);
        assertEquals(new Vec3(2.5, 64, 1.5), f2.m_20182_());
        // Spawn state 1 holds through `tick(100)` and turns to 0 on the 101st tick, while a second
        // form spawned directly starts at 0.
        assertEquals(1, f2.getSpawnState());
        assertTrue(w.m_46471_());
        assertEquals(100000, w.thunderTime);
        s.tick(100);
        assertEquals(1, f2.getSpawnState());
        s.tick();
        assertEquals(0, f2.getSpawnState());
        assertEquals(0, form2(0.5).getSpawnState());
    }

    @Test
    void secondFormAttacks() {
        ServerPlayer p = s.addPlayer(w, 3.5, 64, 0.5);
        TectonicColossus2 b = form2(0.5);
        Set<Object> seen = new HashSet<>();
        int slimeEnd = -1000, slimeRuns = 0;
        // The loop stops once three kinds of attack are seen and two slime attacks are checked, or
        // after 4000 ticks, and `t` counts ticks spent.
        for (int t = 0; t < 4000 && (seen.size() < 3 || slimeRuns < 2); t++) {
            var before = b.getState();
            s.tick();
            var a = b.getState();
            // Only the tick that leaves IDLE starts a check, and that tick is call 1 of the
            // attack.
            if (before != IDLE || a == IDLE) continue;
            p.m_21153_(20);
            boolean slime = a == SLIME_SPAWN_1 || a == SLIME_SPAWN_2;
            // `end` is the call on which the attack state still holds, and IDLE follows after it.
            // `calls` becomes the last checked call and stays 32 for slime attacks (1 + 28 + 3).
            int calls = 32, end = a == SLAM ? 64 : a == DOUBLE_ATTACK ? 60 : 55;
            if (!slime) {
                int[] hits = a == SLAM ? new int[]{45} : new int[]{30, 44};
                int call = 1;
                for (int h : hits) {
                    Vec3 stood = p.m_20182_();
                    // For SLAM, 43 ticks from call 1 reach call 44 with health still 20, and call
                    // 45 lands the hit. DOUBLE_ATTACK hits on calls 30 and 44.
                    s.tick(h - call - 1);
                    assertEquals(20, p.m_21223_());
                    assertTrue(b.m_21023_(MobEffects.f_19597_));
                    s.tick();
                    // A slam leaves 6 health (14 damage), and each double-attack hit leaves 7.5.
                    assertEquals(hits.length == 1 ? 6 : 7.5F, p.m_21223_(), 1e-4);
                    p.m_21153_(20);
                    // Health, position and motion are restored so that the second hit is measured
                    // from the same start as the first.
                    p.m_6034_(stood.f_82479_, stood.f_82480_, stood.f_82481_);
                    p.m_20256_(Vec3.f_82478_);
                    call = calls = h;
                }
            } else {
                // `slimeEnd` starts at -1000, so the first slime attack always passes this check.
                assertTrue(t - slimeEnd >= 300, "slime attacks 300 calls apart");
                List<Slime> old = all(Slime.class);
                s.tick(28);
                // This is read at call 29: the block one step ahead of the boss's facing and one
                // up, where each new slime must stand.
                BlockPos ahead = b.m_20097_().m_5484_(b.m_6350_(), 1).m_7494_();
                s.tick(3);
                List<Slime> made = all(Slime.class).stream().filter(x -> !old.contains(x) && x.m_5448_() == p).toList();
                assertEquals(3, made.size());
                for (Slime x : made) assertEquals(ahead, x.m_142538_());
                slimeRuns++;
                slimeEnd = t + end;
            }
            // For SLAM, 64 - 45 - 1 = 18 ticks reach call 63, still in the attack, and the next 21
            // ticks must all be IDLE.
            s.tick(end - calls - 1);
            assertEquals(a, b.getState());
            for (int i = 0; i < 21; i++) { s.tick(); assertEquals(IDLE, b.getState()); }
            // Each attack uses end - 1 + 21 ticks, and together with the loop's `t++` this keeps
            // `t` in step.
            t += end + 19;
            // Both slime states count as one kind.
            seen.add(slime ? SLIME_SPAWN_1 : a);
        }
        assertEquals(3, seen.size());
    }

    @Test
    void secondFormSummonsSlimesNearPlayers() {
        floor(80, 120, -120, -80);
        TectonicColossus2 b = spawn(EntityRegistry.TECTONIC_COLOSSUS_2.get(), 100.5, -99.5);
        // No slimes appear through 199 ticks without a player. With a player added 15 blocks east,
        // tick 200 brings three.
        s.tick(199);
        assertTrue(all(Slime.class).isEmpty());
        Vec3 at = b.m_20182_();
        s.addPlayer(w, at.f_82479_ + 15, at.f_82480_, at.f_82481_);
        s.tick();
        // Only slimes whose `m_5448_` is null are counted. Each must give 4 from `m_33632_` and
        // start at the boss's exact position.
        List<Slime> slimes = all(Slime.class).stream().filter(x -> x.m_5448_() == null).toList();
        assertEquals(3, slimes.size());
        for (Slime x : slimes) {
            assertEquals(4, x.m_33632_());
            assertEquals(at, x.m_20182_());
        }
        s.tick(10);
        for (Slime x : slimes) assertTrue(x.m_20238_(at) < 64, "stays beside the colossus");
    }

    @Test
    void musicOnClientAndDeathOnServer() {
        ClientLevel c = new ClientLevel();
        TectonicColossus2 cb = EntityRegistry.TECTONIC_COLOSSUS_2.get().m_20615_(c);
        cb.m_6034_(7.5, 64.5, 3.5);
        c.m_7967_(cb);
        cb.m_8119_();
        cb.m_8119_();
        List<String> music = Minecraft.m_91087_().m_91106_().getPlaying().stream().map(Object::toString).filter(x -> x.contains("colossus_music")).toList();
        // Two client ticks must start exactly one `colossus_music` sound, reported at 7.0 64.0
        // 3.0, the whole parts of 7.5, 64.5, 3.5.
        assertEquals(1, music.stream().filter(x -> x.endsWith(" at 7.0 64.0 3.0")).count());
        s.addPlayer(w, 4.5, 64, 0.5);
        TectonicColossus2 b = form2(0.5);
        s.tick(30);
        assertTrue(b.f_21345_.m_25386_().count() > 0);
        // The 1000 damage kills at once, giving state DEATH, both weather flags off, `rainTime`
        // 1000 and an empty `f_21345_` stream.
        b.m_6469_(DamageSource.f_19317_, 1000);
        assertEquals(DEATH, b.getState());
        assertFalse(w.m_46471_() || w.m_46470_());
        assertEquals(1000, w.rainTime);
        assertEquals(0, b.f_21345_.m_25386_().count());
        // The boss remains after 46 ticks, and `m_146910_` turns true on the 47th.
        s.tick(46);
        assertEquals(0, b.f_21345_.m_25386_().count());
        assertFalse(b.m_146910_());
        s.tick();
        assertTrue(b.m_146910_());
        // The `colossus_music` count still equals the client count, so the server death starts no
        // music.
        assertEquals(music.size(), Minecraft.m_91087_().m_91106_().getPlaying().stream().filter(x -> x.toString().contains("colossus_music")).count());
    }
}

/*
 * Drives the Guiltlock General, the Crimsader and several other mod mobs on a server stepped tick
 * by tick, and checks their state machines, hits, effects, sounds and animation names. Each test
 * gets its own server in the field s, and the initializer lays a block grid on it. Mobs are
 * spawned with a fixed random seed, and time advances with s.tick. The fight helper runs one
 * General fight and passes each tick's state name, plus how many ticks that state has lasted, to a
 * predicate from the caller. Results are read back from the entities and from Recorder.EVENTS, a
 * shared list that the tests clear before the ticks they inspect.
 */
package valriren.berserksandbosses;

import static org.junit.jupiter.api.Assertions.*;
import static valriren.berserksandbosses.Entity.mobs.GuiltlockGeneral.GuiltlockGeneralState.*;
import static valriren.berserksandbosses.Registry.EntityRegistry.*;

import java.util.*;
import java.util.function.*;
import net.minecraft.client.renderer.entity.EntityRenderDispatcher;
import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.effect.*;
import net.minecraft.world.entity.*;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.level.block.Blocks;
import org.junit.jupiter.api.Test;
import standin.*;
import valriren.berserksandbosses.Entity.ai.goal.GuiltlockGeneralGoal;
import valriren.berserksandbosses.Entity.effects.ModEffects;
import valriren.berserksandbosses.Entity.effects.bleed.EntityBleedProvider;
import valriren.berserksandbosses.Entity.mobs.*;
import valriren.berserksandbosses.Entity.mobs.Crimsader.CrimsaderStates;
import valriren.berserksandbosses.Entity.projectiles.SpacefractureShurikenProjectile;

class GuiltlockCrimsaderTest {
    final StandinServer s = new StandinServer();
    {
        // Sets every position with x and z from -40 to 40 at height 0 to the same block state,
        // before any test body runs. Everything spawned below uses height 1 and lies inside this
        // grid.
        for (int x = -40; x <= 40; x++) for (int z = -40; z <= 40; z++) s.overworld.m_46597_(new BlockPos(x, 0, z), Blocks.f_50069_.m_49966_());
    }

    <T extends Entity> T spawn(Supplier<EntityType<T>> type, double x, double z) {
        T e = type.get().m_20615_(s.overworld);
        // A fixed seed of 7 makes each spawned mob's random choices repeat from run to run, and
        // the exact hit ticks and damage asserted below depend on it.
        e.f_19796_.setSeed(7);
        e.m_6034_(x, 1, z);
        s.overworld.m_7967_(e);
        return e;
    }

    ServerPlayer player(double x) {
        var p = s.addPlayer(s.overworld, x, 1, 0);
        p.m_21051_(Attributes.f_22276_).m_22100_(1000);
        p.m_21051_(Attributes.f_22278_).m_22100_(1);
        p.m_21153_(1000);
        return p;
    }

    @Test
    void generalWakesOnAPlayerTarget() {
        var g = spawn(GUILTLOCK_GENERAL, 0, 0);
        var p = player(3);
        // With no m_5706_ from the player, 30 ticks with the player 3 blocks away leave the
        // General INACTIVE.
        s.tick(30);
        assertEquals(INACTIVE, g.getState());
        p.m_5706_(g);
        s.tick();
        assertTrue(g.m_5448_() == p && g.m_21674_(p) && g.getState() == ACTIVATE);
        // Waits up to 25 ticks for an entry in the General's goal selector stream that wraps a
        // GuiltlockGeneralGoal. The 8 ticks after that stay in ACTIVATE, and the ninth must leave
        // it with hasActivated set.
        for (int t = 0; t < 25 && g.f_21345_.m_25386_().noneMatch(w -> w.m_26015_() instanceof GuiltlockGeneralGoal); t++) s.tick();
        s.tick(8);
        assertEquals(ACTIVATE, g.getState());
        s.tick();
        assertTrue(g.hasActivated() && g.getState() != ACTIVATE);
        assertTrue(g.m_6784_() >= 400 && g.m_6784_() <= 780);
    }

    // done(state, tick within state)
    GuiltlockGeneral fight(ServerPlayer p, Runnable before, BiPredicate<String, Integer> done) {
        var g = spawn(GUILTLOCK_GENERAL, 0, 0);
        s.tick();
        // The player's m_5706_ on the General is what starts the fight; the first test shows it
        // stays INACTIVE without one.
        p.m_5706_(g);
        // Starting from an empty name means the first tick always counts as a new state with n =
        // 1.
        String state = "";
        // The loop is capped at 4000 ticks. n counts the consecutive ticks spent in the current
        // state and drops back to 1 when the name changes, so a state entered on this tick gives n
        // = 1 and its next tick gives n = 2. The before callback runs ahead of each tick, so
        // callers can snapshot values to compare afterwards.
        for (int t = 0, n = 0; t < 4000; t++) {
            before.run();
            s.tick();
            n = g.getState().name().equals(state) ? n + 1 : 1;
            state = g.getState().name();
            if (done.test(state, n)) break;
        }
        return g;
    }

    @Test
    void generalHitsAndBleed() {
        var p = player(1.5);
        // A TreeSet keeps entries sorted and unique, so the expected string lists the upper-case
        // state names ahead of the lower-case bleed entry, and two identical hits collapse into
        // one.
        var hits = new TreeSet<String>();
        // One-element arrays let the lambdas carry values from one tick to the next, because
        // captured locals must be effectively final.
        float[] hp = {0}, dur = {0};
        fight(p, () -> hp[0] = p.m_21223_(), (state, n) -> {
            var bleed = p.m_21124_(ModEffects.BLEED_BUILDUP.get());
            int d = bleed == null ? 0 : bleed.m_19557_();
            // A hit is detected when the BLEED_BUILDUP value read with m_19557_ grows over last
            // tick's value. The record holds the state without its _L or _R suffix, the tick
            // within that state, and the player's m_21223_ drop during this tick.
            if (d > dur[0]) {
                hits.add(state.replaceAll("_[LR]", "") + "@" + n + "=" + (hp[0] - p.m_21223_()));
                // Only the first detected hit also records the bleed capability's value and the
                // duration d, which yields the single "bleed 200 for 400" entry.
                if (hits.size() == 1) p.getCapability(EntityBleedProvider.ENTITY_BLEED).ifPresent(b -> hits.add("bleed " + b.getBleed() + " for " + d));
            }
            dur[0] = d;
            // Stops once four distinct 4-character prefixes exist ("ATTA", "BEYB", "SLAS", "blee")
            // and the General is back in ACTIVE_IDLE.
            return hits.stream().map(h -> h.substring(0, 4)).distinct().count() == 4 && state.equals("ACTIVE_IDLE");
        });
        // ATTACK's hit at 20 and 2 of 3 pulses fall in the hurt cooldown
        assertEquals("[ATTACK@14=15.0, BEYBLADE@16=20.0, BEYBLADE@28=20.0, BEYBLADE@40=20.0, BEYBLADE@52=20.0, BEYBLADE@64=20.0, SLASH@12=20.0, bleed 200 for 400]", hits.toString());
    }

    @Test
    void battleCryBeybladeThenDeath() {
        var p = player(1.5);
        // The Springlock stands 2 blocks from the General, and the Chainlock 15 blocks away checks
        // that the battle cry also reaches an ally at that range.
        LivingEntity near = spawn(SPRINGLOCK, 0, 2), chain = spawn(CHAINLOCK, -15, 0);
        float[] hp = {0};
        var seen = new HashSet<String>();
        GuiltlockGeneral g = fight(p, () -> hp[0] = near.m_21223_(), (state, n) -> {
            // BEYBLADE is recorded only when its 16th tick lowers the Springlock's m_21223_.
            // BATTLE_CRY is recorded once it has lasted 60 ticks, and the fight ends when both
            // have been seen.
            if (state.equals("BEYBLADE") && n == 16 && hp[0] > near.m_21223_() || state.equals("BATTLE_CRY") && n == 60) seen.add(state);
            return seen.size() == 2;
        });
        for (var e : List.of(g, near, chain))
            assertEquals("0 1", e.m_21124_(MobEffects.f_19600_).m_19564_() + " " + e.m_21124_(MobEffects.f_19606_).m_19564_());
        g.m_6469_(DamageSource.f_19317_, 10000);
        assertEquals(DEATH, g.getState());
        // Recorder.EVENTS is static, so it is cleared here so that only the events from the death
        // ticks are checked.
        var ev = Recorder.EVENTS;
        ev.clear();
        // Removal and the "guiltlock_general 60" event both arrive exactly on the 50th tick after
        // death, not on the 49th.
        s.tick(49);
        assertFalse(g.m_146910_() || ev.contains("event berserksandbosses:guiltlock_general 60"));
        s.tick();
        assertTrue(g.m_146910_() && ev.contains("event berserksandbosses:guiltlock_general 60"));
    }

    @Test
    void crimsaderFightsUnlessOwnerTargetedSitOrRidden() {
        // One Crimsader fights freely, and three are held back: one is bound to and targeting the
        // player, one has m_21839_(true), and one is linked through m_20329_ to an Ashura Ender
        // corpse.
        Crimsader c = spawn(CRIMSADER, 0, 0), owned = spawn(CRIMSADER, 6, 15), sitting = spawn(CRIMSADER, 6, -15), ridden = spawn(CRIMSADER, 20, 0);
        var p = player(6);
        owned.m_21828_(p);
        owned.m_6710_(p);
        sitting.m_21839_(true);
        spawn(ASHURA_ENDER_CORPSE, 20, 0).m_20329_(ridden);
        // The loop ends on the tick c enters ROAR. After 16 more ticks, the single checked tick is
        // the 17th in ROAR, and it carries exactly two crimsader_ambience sound events.
        for (int t = 0; t < 40 && c.getState() != CrimsaderStates.ROAR; t++) s.tick();
        s.tick(16);
        Recorder.EVENTS.clear();
        s.tick();
        assertEquals(2, Collections.frequency(Recorder.EVENTS, "sound berserksandbosses:crimsader_ambience"));
        for (var w : List.of(owned, sitting, ridden)) assertFalse(w.hasRoared());
        // Releasing this one now is what lets it roar later, as the final assertion checks.
        sitting.m_21839_(false);
        // Counting from the tick a PUNCH state starts, the 6th tick takes exactly 27 from the
        // player and pushes the player's x velocity above 1.
        for (int t = 0; t < 200 && !c.getState().name().startsWith("PUNCH"); t++) s.tick();
        s.tick(5);
        float hp = p.m_21223_();
        s.tick();
        assertTrue(hp - p.m_21223_() == 27 && p.m_20184_().f_82479_ > 1);
        // Until a SHURIKEN state begins, c must never go back to ROAR, so the roar happens once
        // per fight.
        for (int t = 0; t < 300 && !c.getState().name().startsWith("SHURIKEN"); t++, s.tick()) assertNotEquals(CrimsaderStates.ROAR, c.getState());
        s.tick(27);
        // On the 28th shuriken tick, the first Spacefracture shuriken found within 60 of c's box
        // must be on its first tick, owned by c and moving toward +x, while the player is more
        // than 4 blocks to c's +x.
        var shuriken = s.overworld.m_45976_(SpacefractureShurikenProjectile.class, c.m_142469_().m_82400_(60)).get(0);
        assertTrue(shuriken.f_19797_ == 0 && shuriken.m_37282_() == c && shuriken.m_20184_().f_82479_ > 0 && p.m_20185_() - c.m_20185_() > 4);
        assertTrue(sitting.hasRoared());
    }

    final EntityRenderDispatcher renderers = new EntityRenderDispatcher();

    String anim(LivingEntity e, boolean moving) {
        // f_20924_ is 1 for the moving case and 0 for the still one. Drawing then records a "geo"
        // event, and the regex keeps the token after "controller=", so "geo x controller=walk y"
        // yields "walk". If no geo event is recorded, orElseThrow fails the test.
        e.f_20924_ = moving ? 1 : 0;
        Recorder.EVENTS.clear();
        renderers.draw(e, 0);
        return Recorder.EVENTS.stream().filter(ev -> ev.startsWith("geo ")).findFirst().orElseThrow().replaceAll(".* controller=(\\S+) .*", "$1");
    }

    String walkIdle(LivingEntity e) {
        return anim(e, true) + " " + anim(e, false);
    }

    <E> String anims(LivingEntity e, E[] states, E idle, Consumer<E> set) {
        StringJoiner j = new StringJoiner(" ");
        // Every state is drawn still, in enum order, and then the idle state is drawn moving, so
        // the last token is always the walking animation.
        for (E st : states) { set.accept(st); j.add(anim(e, false)); }
        set.accept(idle);
        return j.add(anim(e, true)).toString();
    }

    @Test
    void mobsAnimateByState() {
        var g = spawn(GUILTLOCK_GENERAL, 0, 0);
        var c = spawn(CRIMSADER, 5, 0);
        var t = spawn(TECTONIC_COLOSSUS_2, 10, 0);
        // The General's prefix is removed before the plain "animation." prefix, which leaves the
        // Chainlock_Captain names with their own prefix.
        assertEquals("inactive activate idle slash_l slash_r beyblade_beyblad_let_it_rip battle_cry Chainlock_Captain.attack death Chainlock_Captain.walk",
                anims(g, GuiltlockGeneral.GuiltlockGeneralState.values(), ACTIVE_IDLE, g::setState).replace("animation.Guiltlock_General.", "").replace("animation.", ""));
        assertEquals("idle roar shuriken_l shuriken_r punch_l punch_r death walk",
                anims(c, CrimsaderStates.values(), CrimsaderStates.IDLE, c::setState).replace("animation.Crimsader.", ""));
        assertEquals("idle death slime_spawn_attack_1 slime_spawn_attack_2 double_attack slam_attack walk",
                anims(t, TectonicColossus2.ColossusAttacks.values(), TectonicColossus2.ColossusAttacks.IDLE, t::setState));
        // With spawn state 1 the colossus plays unburrow even while moving.
        t.setSpawnState(1);
        assertEquals("unburrow", anim(t, true));
        // After 1000 damage, each mob draws its death animation whatever state is set afterwards.
        for (var e : List.of(g, c, t)) e.m_6469_(DamageSource.f_19317_, 1000);
        g.setState(SLASH_L);
        c.setState(CrimsaderStates.PUNCH_L);
        assertEquals("animation.Guiltlock_General.death animation.Crimsader.death death", anim(g, false) + " " + anim(c, false) + " " + anim(t, false));
        var a = spawn(BERSERK_AXOLOTL, 20, 0);
        String land = walkIdle(a);
        // Changing the block at the axolotl's own position to f_49990_ switches its pair from
        // "walk idle" to "swim idle-swimming".
        s.overworld.m_46597_(new BlockPos(20, 1, 0), Blocks.f_49990_.m_49966_());
        assertEquals("walk idle swim idle-swimming flying idle walk idle walk idle", String.join(" ", land, walkIdle(a),
                walkIdle(spawn(BERSERK_PHANTOM, 25, 0)), walkIdle(spawn(TELEFANGHOS, 30, 0)), walkIdle(spawn(ASHURA_ENDER_CORPSE, 35, 0))));
    }
}

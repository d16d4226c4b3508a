/*
 * Checks the mod's hostile mobs and projectiles on a fresh server per scenario. The checks cover
 * who they target, whether melee keeps running, effects applied on hit, the Mockle's flight, the
 * Calamity Golem's hits, the Devolter's potions and summons, shuriken impacts, and that every
 * sound method returns a registered sound. reset replaces the fields s and w and lays blocks at
 * height 63 from -20 to 20, so add's default height of 64 places entities just above them. The
 * helpers until, all and longestPause step the shared server and read the entities back from w, so
 * they must run after reset. Results come from entity state and from the shared Recorder.EVENTS
 * list.
 */
package valriren.berserksandbosses;

import static org.junit.jupiter.api.Assertions.*;
import static valriren.berserksandbosses.Registry.EntityRegistry.*;

import java.util.*;
import java.util.function.BooleanSupplier;
import net.minecraft.core.BlockPos;
import net.minecraft.server.level.*;
import net.minecraft.sounds.*;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.effect.*;
import net.minecraft.world.entity.*;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.goal.AvoidEntityGoal;
import net.minecraft.world.entity.ai.goal.LeapAtTargetGoal;
import net.minecraft.world.entity.ai.goal.MeleeAttackGoal;
import net.minecraft.world.entity.monster.Husk;
import net.minecraft.world.entity.npc.Villager;
import net.minecraft.world.entity.projectile.*;
import net.minecraft.world.item.*;
import net.minecraft.world.item.alchemy.*;
import net.minecraft.world.level.GameType;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.registries.*;
import org.junit.jupiter.api.Test;
import standin.*;
import valriren.berserksandbosses.Entity.mobs.*;
import valriren.berserksandbosses.Entity.projectiles.*;

class HostileMobsTest {
  StandinServer s;
  ServerLevel w;

  /**
   * Loops that run one scenario per mob type call this each time, so no entities or events carry
   * over. s and w are reassigned here, and any server or level held elsewhere becomes stale.
   */
  void reset() {
    s = new StandinServer();
    w = s.overworld;
    Recorder.EVENTS.clear();
    floor(-20, 20, -20, 20);
  }

  void floor(int x0, int x1, int z0, int z1) { for (int x = x0; x <= x1; x++) for (int z = z0; z <= z1; z++) stone(x, 63, z); }

  void stone(int x, int y, int z) { w.m_46597_(new BlockPos(x, y, z), Blocks.f_50069_.m_49966_()); }

  <T extends Entity> T add(Object type, double x, double y, double z) {
    // type may be a RegistryObject, which is resolved with get, or an EntityType given directly.
    // The unchecked cast to T relies on the caller naming the right type.
    T e = (T) (type instanceof RegistryObject<?> r ? (EntityType<?>) r.get() : (EntityType<?>) type).m_20615_(w);
    e.m_6034_(x, y, z);
    w.m_7967_(e);
    return e;
  }

  <T extends Entity> T add(Object type, double x, double z) { return add(type, x, 64, z); }

  Villager villager(double x, double z) { return add(EntityType.f_20492_, x, z); }

  boolean until(BooleanSupplier done, int ticks) {
    // Ticks at most the given number of times and stops as soon as done holds; the final check is
    // returned, so a condition that is already true costs no ticks.
    for (int i = 0; i < ticks && !done.getAsBoolean(); i++) s.tick();
    return done.getAsBoolean();
  }

  /**
   * Entities for which m_146910_ holds are skipped.
   */
  List<Entity> all(Class<?> c) { return w.getAllEntities().stream().filter(e -> c.isInstance(e) && !e.m_146910_()).toList(); }

  @Test
  void targeting() {
    // Each of these ten types must target a player 14 blocks away along x, and come within 10 of
    // it, inside 400 ticks.
    for (var type : List.of(ASHURA_ENDERMAN, CHAINLOCK, SPRINGLOCK, CRIMPA, WARPA, XENOCARA, NETHER_WIDOW, BARREN_BONEROTT, FRIGID_BONEROTT, BLOODUMBRA)) {
      reset();
      var p = s.addPlayer(w, 14.5, 64, 0.5);
      Mob m = add(type, 0.5, 0.5);
      assertTrue(until(() -> m.m_5448_() == p && m.m_20270_(p) < 10, 400));
    }
    reset();
    Crimpa c = add(CRIMPA, 0.5, 0.5);
    Warpa wa = add(WARPA, 8.5, 0.5);
    Xenocara x = add(XENOCARA, 0.5, -12.5);
    var v = villager(0.5, -15.5);
    // A Crimpa and a Warpa 8 blocks apart must target each other, while the Xenocara picks the
    // villager 3 blocks from it.
    assertTrue(until(() -> c.m_5448_() == wa && wa.m_5448_() == c && x.m_5448_() == v, 200));
    for (var type : List.of(NORMPA, BLIZZPA)) {
      reset();
      var p = s.addPlayer(w, 4.5, 64, 0.5);
      Mob m = add(type, 0.5, 0.5);
      // Normpa and Blizzpa ignore a player 4 blocks away: each must get more than 10 away with no
      // target. A single hurt from that player then makes the player its target within 20 ticks.
      assertTrue(until(() -> m.m_20270_(p) > 10, 300) && m.m_5448_() == null);
      m.m_6469_(DamageSource.m_19344_(p), 1);
      assertTrue(until(() -> m.m_5448_() == p, 20));
    }
  }

  /** The longest run of ticks in which the mob has its target but neither its melee nor its leap goal runs. */
  int longestPause(Mob m, LivingEntity target, int ticks) {
    int longest = 0, run = 0;
    for (int i = 0; i < ticks; i++) {
      s.tick();
      boolean melee = m.f_21345_.m_25386_().anyMatch(g -> g.m_26015_() instanceof MeleeAttackGoal || g.m_26015_() instanceof LeapAtTargetGoal);
      // The run resets to 0 on any tick where the target differs, or where the goal stream holds a
      // MeleeAttackGoal or LeapAtTargetGoal.
      run = m.m_5448_() == target && !melee ? run + 1 : 0;
      longest = Math.max(longest, run);
    }
    return longest;
  }

  @Test
  void meleeIsNotBrokenOffToStrollOrLookAround() {
    for (var type : List.of(ASHURA_ENDERMAN, CRIMPA, WARPA, XENOCARA, NETHER_WIDOW, NORMPA, BLIZZPA)) {
      reset();
      LivingEntity target = type == NORMPA || type == BLIZZPA ? villager(6.5, 0.5) : s.addPlayer(w, 6.5, 64, 0.5);
      target.m_21051_(Attributes.f_22276_).m_22100_(5000);
      target.m_21153_(5000);
      target.m_21051_(Attributes.f_22278_).m_22100_(1);
      Mob m = add(type, 0.5, 0.5);
      m.f_19796_.setSeed(1);
      s.tick();
      if (target instanceof Villager) m.m_6469_(DamageSource.m_19370_(target), 1);
      assertTrue(until(() -> m.m_5448_() == target, 40), type.get().toString());
      // At most 20 consecutive ticks may pass holding the target without the melee or leap goal.
      // The type name is the failure message, so a failure shows which mob paused.
      assertTrue(longestPause(m, target, 400) <= 20, type.get().toString());
    }
  }

  String marks(LivingEntity v) {
    // The result starts with the m_20094_ and m_146888_ values. Each of the three effects present
    // then adds its registry path and m_19557_/m_19564_, so a Bloodumbra hit reads "0 0 wither
    // 200/1".
    String out = v.m_20094_() + " " + v.m_146888_();
    for (var e : List.of(MobEffects.f_19615_, MobEffects.f_19613_, MobEffects.f_19610_)) {
      var i = v.m_21124_(e);
      if (i != null) out += " " + ForgeRegistries.MOB_EFFECTS.getKey(e).m_135815_() + " " + i.m_19557_() + "/" + i.m_19564_();
    }
    return out;
  }

  @Test
  void onHitEffects() {
    reset();
    var p = s.addPlayer(w, 3.5, 64, 0.5);
    add(BLOODUMBRA, 0.5, 0.5);
    // The Bloodumbra first has to put f_19615_ on a live player. It stays in the level while the
    // other types are checked below, because reset is not called again.
    assertTrue(until(() -> p.m_21023_(MobEffects.f_19615_), 200));
    var want = Map.of(BARREN_BONEROTT, "160 0", FRIGID_BONEROTT, "0 450", BLOODUMBRA, "0 0 wither 200/1",
        NETHER_WIDOW, "0 0 wither 100/1 weakness 100/2", XENOCARA, "100 0 wither 100/1 blindness 100/1");
    for (var type : want.keySet()) {
      Mob m = add(type, 0.5, 5.5);
      // The first pass hits bare-handed. The second runs after Items.f_42410_ has been put in the
      // mob's main hand, and then the same hit must leave "0 0".
      for (int armed = 0; armed < 2; armed++) {
        Villager v = villager(1.5, 5.5), shielded = villager(1.5, 5.5);
        // With m_20331_ set, m_7327_ returns false and the villager carries no marks.
        shielded.m_20331_(true);
        assertTrue(m.m_7327_(v) && !m.m_7327_(shielded));
        assertEquals(armed == 1 ? "0 0" : want.get(type), marks(v));
        assertEquals("0 0", marks(shielded));
        m.m_8061_(EquipmentSlot.MAINHAND, new ItemStack(Items.f_42410_));
      }
    }
  }

  @Test
  void mockle() {
    reset();
    var p = s.addPlayer(w, 2.5, 64, 0.5);
    Mockle m = add(MOCKLE, 0.5, 0.5);
    assertTrue(until(m::shouldRun, 200));
    // Starting to run comes with sound f_11837_, and the player's m_21223_ still reads 20.
    assertTrue(Recorder.EVENTS.contains("sound " + SoundEvents.f_11837_.m_11660_()) && p.m_21223_() == 20);
    float d = m.m_20270_(p);
    int run = 1;
    // run starts at 1 to count the tick on which shouldRun became true, so the assertion of 40
    // spans the whole flight. No MeleeAttackGoal may appear while the Mockle runs.
    for (; m.shouldRun(); run++) {
      s.tick();
      assertTrue(!m.shouldRun() || m.f_21345_.m_25386_().noneMatch(g -> g.m_26015_() instanceof MeleeAttackGoal));
    }
    assertEquals(40, run);
    // The flight must end more than 2 blocks farther from the player than it began, and a new one
    // must start within 300 ticks.
    assertTrue(m.m_20270_(p) > d + 2 && until(m::shouldRun, 300));
    for (var feline : List.of(EntityType.f_20553_, EntityType.f_20505_)) {
      reset();
      Mockle shy = add(MOCKLE, 0.5, 0.5);
      Entity cat = add(feline, 3.5, 0.5);
      // Each of the two feline types placed 3 blocks away must bring up an AvoidEntityGoal within
      // 20 ticks, and push the Mockle beyond 6 blocks within 60.
      assertTrue(until(() -> shy.f_21345_.m_25386_().anyMatch(g -> g.m_26015_() instanceof AvoidEntityGoal), 20));
      assertTrue(until(() -> shy.m_20270_(cat) > 6, 60));
    }
  }

  @Test
  void calamityGolem() {
    reset();
    CalamityGolem g = add(CALAMITY_GOLEM, 0.5, 0.5);
    var dealt = new HashSet<Float>();
    for (int i = 0; i < 40; i++) {
      var t = villager(2.5, 0.5);
      // Every direct hit must succeed and set the villager's y velocity to exactly 0.4F.
      assertTrue(g.m_7327_(t) && t.m_20184_().f_82480_ == 0.4F);
      dealt.add(20 - t.m_21223_());
    }
    // Damage is taken as 20 minus the villager's remaining m_21223_. Each value must be whole and
    // at least 7, and the 40 hits must give more than 5 distinct values.
    assertTrue(dealt.stream().allMatch(f -> f >= 7 && f == Math.floor(f)) && dealt.size() > 5);
    assertTrue(Recorder.EVENTS.contains("event berserksandbosses:calamity_golem 4"));
    reset();
    CalamityGolem g2 = add(CALAMITY_GOLEM, 0.5, 0.5);
    s.addPlayer(w, 4.5, 64, 0.5);
    var v = villager(0.5, 9.5);
    // With a player 4 blocks away and a villager 9 blocks away, the golem must still pick the
    // villager.
    assertTrue(until(() -> g2.m_5448_() == v, 200));
  }

  Potion potion() { return PotionUtils.m_43579_(((ThrownPotion) all(ThrownPotion.class).get(0)).m_7846_()); }

  Potion thrown(Devolter d, LivingEntity target) {
    // Throws made earlier are discarded first, so potion() reads the throw from this call.
    all(ThrownPotion.class).forEach(Entity::m_146870_);
    d.m_6504_(target, 1);
    return potion();
  }

  @Test
  void devolter() {
    reset();
    stone(6, 71, 0);
    var p = s.addPlayer(w, 6.5, 72, 0.5);
    Devolter d = add(DEVOLTER, 0.5, 66, 0.5);
    // The Devolter must throw within 400 ticks, by which time it has risen above height 67, toward
    // a player standing on the block at (6, 71, 0).
    assertTrue(until(() -> !all(ThrownPotion.class).isEmpty(), 400) && d.m_20186_() > 67);
    assertEquals(Potions.f_43584_, potion());
    assertEquals(Potions.f_43587_, thrown(d, add(EntityType.f_20568_, 2.5, 2.5)));
    p.m_6021_(d.m_20185_() + 12, 64, 0.5);
    // With the player 12 blocks away the throw becomes f_43615_, and once the player carries
    // f_19597_ it goes back to f_43584_.
    assertEquals(Potions.f_43615_, thrown(d, p));
    p.m_7292_(new MobEffectInstance(MobEffects.f_19597_, 100));
    assertEquals(Potions.f_43584_, thrown(d, p));
    p.m_6021_(d.m_20185_() + 2, 64, 0.5);
    // At 2 blocks and with m_21153_(6), 60 throws must produce exactly the two potions f_43593_
    // and f_43582_.
    p.m_21153_(6);
    var rolls = new HashSet<Potion>();
    for (int i = 0; i < 60; i++) rolls.add(thrown(d, p));
    assertEquals(Set.of(Potions.f_43593_, Potions.f_43582_), rolls);
    p.m_6021_(d.m_20185_() + 10, 64, 0.5);
    // A target moving at z velocity 4 gets a throw whose z velocity is above 0.1.
    p.m_20256_(new Vec3(0, 0, 4));
    thrown(d, p);
    assertTrue(all(ThrownPotion.class).get(0).m_20184_().f_82481_ > 0.1);
    reset();
    Devolter f = add(DEVOLTER, 0.5, 120, 0.5);
    f.m_20256_(new Vec3(0, -1, 0));
    s.tick(20);
    // Starting at 120 with velocity -1, after 20 ticks the Devolter is only near 118.7.
    assertEquals(118.7, f.m_20186_(), 0.1);
    reset();
    floor(-35, -15, 8, 28);
    var near = s.addPlayer(w, 5.5, 64, 0.5);
    near.m_143403_(GameType.CREATIVE);
    Devolter sm = add(DEVOLTER, 0.5, 0.5);
    // In 5999 ticks no Husk appears near a creative player 5 blocks away. After both are moved
    // onto the second patch of blocks, 21 more ticks must bring exactly three Husks for which
    // m_6162_ holds within 3 of the Devolter.
    s.tick(5999);
    assertEquals(List.of(), all(Husk.class));
    sm.m_6021_(-25.5, 64, 18.5);
    near.m_6021_(-23.5, 64, 18.5);
    s.tick(21);
    assertEquals(3, all(Husk.class).stream().filter(e -> ((Husk) e).m_6162_() && e.m_20270_(sm) < 3).count());
  }

  @Test
  void shurikens() {
    reset();
    var p = s.addPlayer(w, 0.5, 64, 0.5);
    // A three-block wall at x = -3 stops the last shuriken.
    for (int y = 64; y < 67; y++) stone(-3, y, 0);
    for (int k = 0; k < 3; k++) {
      // k = 0 and k = 1 fire toward +x at a villager 6 blocks away. k = 2 fires toward -x while
      // its villager stands at 14.5 behind the thrower, so it flies into the wall.
      var v = villager(k == 2 ? 14.5 : 6.5, 0.5);
      Projectile sh = k == 0 ? new ShurikenProjectile(p, w) : new SpacefractureShurikenProjectile(p, w);
      sh.m_6686_(k == 2 ? -1 : 1, 0, 0, 1.5F, 0);
      w.m_7967_(sh);
      double vx = v.m_20185_();
      assertTrue(until(sh::m_146910_, 40));
      // The plain shuriken leaves the villager at 14 and the Spacefracture one leaves it at 12.
      if (k < 2) assertEquals(k == 0 ? 14 : 12, v.m_21223_());
      // After the Spacefracture hit, the player's x matches the villager's x from before the
      // throw.
      if (k == 1) assertEquals(vx, p.m_20185_(), 0.01);
      v.m_146870_();
    }
    // The last Spacefracture throw ends with the player near -2.1, beside the wall.
    assertEquals(-2.1, p.m_20185_(), 0.2);
  }

  @Test
  void sounds() throws Exception {
    reset();
    int checked = 0;
    for (EntityType<?> type : ForgeRegistries.ENTITIES.getValues()) {
      // Only Mob instances of types in the berserksandbosses namespace are checked.
      if (!(type.m_20615_(w) instanceof Mob m) || !EntityType.m_20613_(type).m_135827_().equals("berserksandbosses")) continue;
      // The class chain is walked while names start with "valriren", so inherited mod overrides
      // are also checked.
      for (Class<?> c = m.getClass(); c.getName().startsWith("valriren"); c = c.getSuperclass()) {
        for (var k : c.getDeclaredMethods()) {
          if (!Set.of("m_7515_", "m_7975_", "m_5592_").contains(k.getName())) continue;
          k.setAccessible(true);
          // A method with parameters is called with DamageSource.f_19307_, and every result must
          // have a key in the sound registry.
          var sound = k.getParameterCount() == 0 ? k.invoke(m) : k.invoke(m, DamageSource.f_19307_);
          assertNotNull(ForgeRegistries.SOUND_EVENTS.getKey((SoundEvent) sound), k + "");
          checked++;
        }
      }
    }
    assertTrue(checked > 40);
    // Moving a Nether Widow along z must produce the spider step sound within 10 ticks.
    add(NETHER_WIDOW, 0.5, 0.5).m_20256_(new Vec3(0, 0, 1));
    s.tick(10);
    assertTrue(Recorder.EVENTS.contains("sound minecraft:entity.spider.step"));
  }
}

/*
 * Checks capybara and flesh raptor behaviour on a StandinServer with a 25 by 25 floor at y 63:
 * capybara variant rolls, saving, breeding, feeding, riding in water and slime chunk checks, then
 * raptor feeding, sitting, retaliation, targeting, breeding and egg hatching. add spawns registry
 * types at y 64 and returns null if the level refuses them. tame and own set ownership through NBT
 * and through direct calls. Several checks reseed the entity's random and replay the same draws
 * with java.util.Random to predict the result.
 */
package valriren.berserksandbosses;

import static org.junit.jupiter.api.Assertions.*;

import java.util.List;
import java.util.Random;
import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.server.level.*;
import net.minecraft.world.*;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.*;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.item.*;
import net.minecraft.world.level.block.*;
import org.junit.jupiter.api.Test;
import standin.StandinServer;
import valriren.berserksandbosses.Entity.mobs.*;
import valriren.berserksandbosses.Registry.EntityRegistry;

class CapybaraRaptorTest {
    static final Item BEEF = Items.f_42579_, PUMPKIN = Items.f_42046_;
    final StandinServer srv = new StandinServer();
    final ServerLevel lvl = srv.overworld;

    CapybaraRaptorTest() {
        for (int x = -12; x <= 12; x++) for (int z = -12; z <= 12; z++) set(x, 63, z, Blocks.f_50069_);
    }

    void set(int x, int y, int z, Block b) { lvl.m_46597_(new BlockPos(x, y, z), b.m_49966_()); }

    <T extends Entity> T add(EntityType<T> type, double x, double z) {
        T e = type.m_20615_(lvl);
        e.m_6034_(x, 64, z);
        return lvl.m_7967_(e) ? e : null;
    }

    RaptorEgg egg(double x) { return add(EntityRegistry.RAPTOR_EGG.get(), x, 0.5); }

    Capybara capy(double x) { return add(EntityRegistry.CAPYBARA.get(), x, x); }

    FleshRaptor raptor(double x) { return add(EntityRegistry.FLESH_RAPTOR.get(), x, x); }

    <T extends Entity> List<T> near(Class<T> c, Entity e, double r) { return lvl.m_45976_(c, e.m_142469_().m_82400_(r)); }

    InteractionResult use(Mob mob, ServerPlayer p, Item item, int count) {
        p.m_21008_(InteractionHand.MAIN_HAND, new ItemStack(item, count));
        return mob.m_6071_(p, InteractionHand.MAIN_HAND);
    }

    static void own(TamableAnimal r, Entity p) { r.m_21816_(p.m_142081_()); r.m_7105_(true); }

    /**
     * Taming goes through a save and load of the tag with Tame set, so it takes the same path as a
     * loaded entity.
     */
    static void tame(Entity e) { CompoundTag t = e.m_20240_(new CompoundTag()); t.m_128379_("Tame", true); e.m_20258_(t); }

    @Test
    void capybaraVariantIsRolledSavedAndWrapped() {
        for (long seed = 0; seed < 300; seed++) {
            var c = capy(0);
            c.f_19796_.setSeed(seed);
            c.m_6518_(lvl, lvl.m_6436_(c.m_142538_()), MobSpawnType.NATURAL, null, null);
            Random r = new Random(seed);
            // Replays the spawn roll: nextInt(5) gives the variant, but a 4 is kept only if the
            // following nextDouble is at most 0.25, otherwise it becomes 0. For example, a roll of
            // 4 followed by 0.6 gives 0.
            int roll = r.nextInt(5), want = roll == 4 && r.nextDouble() > 0.25 ? 0 : roll;
            assertEquals(want, c.getCapyVariantId());
        }
        Capybara a = capy(0), b = capy(0);
        a.setCapyVariant(Capybara.Variants.WHITE);
        var tag = a.m_20240_(new CompoundTag());
        // WHITE saves as 3 under capy_variant, and an id past the range, 7, is wrapped to BLUE.
        assertEquals(3, tag.m_128451_("capy_variant"));
        b.m_20258_(tag);
        assertEquals(Capybara.Variants.WHITE, b.getCapyVariant());
        b.setCapyVariantId(7);
        assertEquals(Capybara.Variants.BLUE, b.getCapyVariant());
    }

    @Test
    void capybarasInLoveBreedToAParentsVariant() {
        var p = srv.addPlayer(lvl, 3, 64, 0);
        Capybara a = capy(0), b = capy(1), untamed = capy(0.5);
        for (Capybara c : new Capybara[]{a, b}) { tame(c); use(c, p, PUMPKIN, 2); }
        // Ticks until four capybaras, the three placed plus a baby, are within 4 blocks, giving up
        // after 200 ticks.
        for (int t = 0; t < 200 && near(Capybara.class, a, 4).size() < 4; t++) srv.tick();
        var all = near(Capybara.class, a, 4);
        assertEquals(List.of(4, 1L, false, false), List.of(all.size(), all.stream().filter(Capybara::m_6162_).count(), a.m_27593_(), b.m_27593_()));
        // An untamed capybara and an entity of another type are both refused as mates.
        assertFalse(a.m_7848_(untamed) || a.m_7848_(add(EntityType.f_20457_, 2, 0)));
        a.setCapyVariant(Capybara.Variants.BLUE);
        b.setCapyVariant(Capybara.Variants.PURPLE);
        for (long seed = 0; seed < 100; seed++) {
            a.f_19796_.setSeed(seed);
            Random r = new Random(seed);
            // Replays the child roll: nextInt(9) below 4 gives 2, 4 to 7 gives 1, and 8 draws a
            // fresh nextInt(5). A seed that draws 6 therefore yields 1.
            int i = r.nextInt(9), want = i < 4 ? 2 : i < 8 ? 1 : r.nextInt(5);
            assertEquals(want, ((Capybara) a.m_142606_(lvl, b)).getCapyVariantId());
        }
    }

    @Test
    void capybaraFoodsHealAgeTemperAndLove() {
        var p = srv.addPlayer(lvl, 3, 64, 0);
        Item[] foods = {PUMPKIN, Items.f_42028_, Items.f_42575_, Items.f_42405_};
        // Each row is the health gained, an age gain that is multiplied by 20 and added to the
        // baby's age (pumpkin moves -24000 to -21200), and the m_30624_ value after one use. The
        // fourth food gives nothing but is still used up.
        int[][] gains = {{6, 140, 5}, {10, 200, 8}, {2, 40, 2}, {0, 0, 0}};
        for (int i = 0; i < 4; i++) {
            Capybara c = capy(0), baby = capy(0);
            c.m_21153_(20);
            baby.m_6863_(true);
            assertEquals(InteractionResult.SUCCESS, use(c, p, foods[i], 3));
            use(baby, p, foods[i], 3);
            assertEquals(List.of(20f + gains[i][0], gains[i][2], false, 2), List.of(c.m_21223_(), c.m_30624_(), c.m_27593_(), p.m_21205_().m_41613_()));
            assertEquals(-24000 + gains[i][1] * 20, baby.m_146764_());
            tame(c);
            use(c, p, foods[i], 1);
            // Only the first three foods set m_27593_ on a tamed capybara.
            assertEquals(i < 3, c.m_27593_());
        }
        Capybara c = capy(5.5);
        // Beef is refused with PASS and stays in the hand.
        assertEquals(InteractionResult.PASS, use(c, p, BEEF, 1));
        assertEquals(1, p.m_21205_().m_41613_());
        // Fills a 3 by 3 by 3 block of f_49990_ around the capybara at 5.5, then mounts the
        // player. Five ticks later the player is still its passenger and m_20069_ holds.
        for (int x = 4; x < 7; x++) for (int y = 64; y < 67; y++) for (int z = 4; z < 7; z++) set(x, y, z, Blocks.f_49990_);
        p.m_20329_(c);
        srv.tick(5);
        assertTrue(p.m_20202_() == c && p.m_20069_());
        var r = new Random();
        int slime = 0;
        for (int x = -25; x < 25; x++) {
            boolean once = c.canSlimeSpawnInChunk(x, 3, 42L, r);
            // Block x * 16 + 15 at z 48 lies in chunk x, 3, so both checks must agree; for x = -1
            // the block is -1, which is still in chunk -1.
            assertEquals(once, c.canSlimeSpawnAt(x * 16 + 15, 48, 42L, new Random(r.nextLong())));
            slime += once ? 1 : 0;
        }
        // A nonzero remainder means between 1 and 49 of the 50 chunks qualified, neither none nor
        // all.
        assertTrue(slime % 50 > 0);
    }

    @Test
    void raptorOwnerFeedsOrTogglesSitting() {
        ServerPlayer owner = srv.addPlayer(lvl, 3, 64, 0), other = srv.addPlayer(lvl, -3, 64, 0);
        FleshRaptor r = raptor(0);
        own(r, owner);
        r.m_21153_(20);
        use(r, owner, BEEF, 1);
        // The owner's beef heals 3, from 20 to 23, and uses up the single item. With f_35937_ set,
        // the next beef heals to 26 and all five stay.
        is(r, owner, 23, 0, false);
        owner.m_150110_().f_35937_ = true;
        use(r, owner, BEEF, 5);
        is(r, owner, 26, 5, false);
        use(r, owner, PUMPKIN, 1);
        // A non-beef item toggles sitting instead, and another player gets PASS with nothing
        // changed.
        is(r, owner, 26, 1, true);
        assertEquals(InteractionResult.PASS, use(r, other, BEEF, 5));
        is(r, other, 26, 5, true);
        r.m_6469_(DamageSource.f_19319_, 1);
        // Taking damage clears sitting. At health 30 the beef is not eaten and the use toggles
        // sitting back on.
        assertFalse(r.m_21827_());
        r.m_21153_(30);
        use(r, owner, BEEF, 5);
        is(r, owner, 30, 5, true);
    }

    static void is(TamableAnimal r, LivingEntity p, float hp, int n, boolean sit) {
        assertEquals(List.of(hp, n, sit), List.of(r.m_21223_(), p.m_21205_().m_41613_(), r.m_21827_()));
    }

    @Test
    void raptorThornsTargetsAndBabies() {
        FleshRaptor r = raptor(0), mate;
        Mob pig = add(EntityType.f_20511_, 2, 0);
        r.m_6469_(DamageSource.m_19335_(pig), 1);
        r.m_6469_(DamageSource.m_19361_(add(EntityType.f_20461_, 1, 0), pig), 1);
        // The pig is hurt back each time it harms the raptor, directly or through an f_20461_
        // entity with the pig as second argument. It reads 16 after two hits and 14 after m_7327_.
        assertEquals(16, pig.m_21223_());
        pig.m_7327_(r);
        assertEquals(14, pig.m_21223_());
        pig.m_146870_();
        ServerPlayer owner = srv.addPlayer(lvl, 3, 64, 3), other = srv.addPlayer(lvl, -3, 64, 0);
        // Unowned, the raptor picks the player 3 blocks away. Once owned it targets neither player
        // but takes the f_20531_ entity, then the next f_20511_.
        assertSame(other, target(r));
        own(r, owner);
        assertNull(target(r));
        Entity zp = add(EntityType.f_20531_, 0, 4);
        assertSame(zp, target(r));
        zp.m_146870_();
        assertSame(add(EntityType.f_20511_, 0, -4), target(r));
        r.m_27563_(lvl, mate = raptor(1));
        var baby = near(FleshRaptor.class, r, 1).stream().filter(FleshRaptor::m_6162_).findFirst().orElseThrow();
        // A baby bred from an owned parent is tame and shares the owner, while a child made by the
        // unowned mate is not tame.
        assertEquals(List.of(true, owner.m_142081_()), List.of(baby.m_21824_(), baby.m_142504_()));
        assertFalse(((FleshRaptor) mate.m_142606_(lvl, r)).m_21824_());
    }

    Object target(FleshRaptor r) {
        r.m_6710_(null);
        // Clears the target and ticks up to 200 times until one is picked, returning null if none
        // is.
        for (int t = 0; t < 200 && r.m_5448_() == null; t++) srv.tick();
        return r.m_5448_();
    }

    @Test
    void raptorEggHatchesOnFireDropsWhenKilled() {
        RaptorEgg egg = egg(0.5), plain = egg(-6.5);
        set(0, 64, 0, Blocks.f_50084_);
        srv.tick(100);
        set(0, 64, 0, Blocks.f_50016_);
        srv.tick(100);
        var tag = egg.m_20240_(new CompoundTag());
        // Only the 100 ticks next to f_50084_ counted; the 100 ticks after it was replaced added
        // nothing.
        assertEquals(100, tag.m_128451_("hatchTicks"));
        set(0, 64, 0, Blocks.f_50084_);
        srv.tick(71900);
        // After 100 + 71900 = 72000 counted ticks the egg remains. One tick later, with a player
        // added, it is gone and a baby raptor owned by that player stands in its place, the only
        // raptor within 20 blocks.
        assertFalse(egg.m_146910_());
        var p = srv.addPlayer(lvl, 6, 64, 0);
        srv.tick();
        assertTrue(egg.m_146910_());
        var r = near(FleshRaptor.class, egg, 1).get(0);
        assertEquals(List.of(true, true, p.m_142081_(), 1), List.of(r.m_6162_(), r.m_21824_(), r.m_142504_(), near(FleshRaptor.class, egg, 20).size()));
        tag.m_128405_("hatchTicks", 72000);
        plain.m_7378_(tag);
        set(-7, 64, 0, Blocks.f_50083_);
        srv.tick();
        // The second egg, loaded with 72000 counted ticks and with f_50083_ placed beside it,
        // hatches an untamed raptor 12.5 blocks from the player.
        assertFalse(near(FleshRaptor.class, plain, 1).get(0).m_21824_());
        plain = egg(8);
        plain.m_6469_(DamageSource.m_19344_(p), 10);
        // Damage from a player kills the fresh egg, which then drops the raptor egg spawn egg
        // item.
        assertEquals(EntityRegistry.RAPTOR_EGG_SPAWN_EGG.get(), near(ItemEntity.class, plain, 1).get(0).m_32055_().m_41720_());
    }
}

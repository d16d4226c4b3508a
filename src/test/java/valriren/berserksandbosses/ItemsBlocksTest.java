/*
 * Checks the mod's sword, enchantment, brewing, blocks and Pitchful spawning on one server per
 * test. The fields build the server, the level and a player p standing on a stone block, and put
 * the MARIUMS_MALICE_SWORD stack s in p's main hand. Helpers read the sword's cooldown and its
 * "update_lightning" tag, p's Pitchful SPAWN_TICKS value, and the entities of a class. Block data
 * is checked against the JSON tag and loot table files on the classpath. Config changes made by
 * one test are undone in a finally block.
 */
package valriren.berserksandbosses;

import static org.junit.jupiter.api.Assertions.*;
import static net.minecraft.world.effect.MobEffects.*;
import static valriren.berserksandbosses.Registry.BlockRegistry.*;
import static valriren.berserksandbosses.Registry.ItemRegistry.*;
import static net.minecraftforge.common.brewing.BrewingRecipeRegistry.getOutput;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import java.nio.file.*;
import java.util.*;
import org.junit.jupiter.api.Test;
import net.minecraft.core.*;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.*;
import net.minecraft.world.*;
import net.minecraft.world.effect.*;
import net.minecraft.world.entity.*;
import net.minecraft.world.item.*;
import net.minecraft.world.item.alchemy.*;
import net.minecraft.world.item.enchantment.Enchantments;
import net.minecraft.world.level.*;
import net.minecraft.world.level.block.*;
import net.minecraft.world.phys.*;
import net.minecraftforge.registries.ForgeRegistries;
import standin.*;
import valriren.berserksandbosses.Block.TelefanghosOrbtailBlock;
import valriren.berserksandbosses.Entity.mobs.Pitchful;
import valriren.berserksandbosses.Registry.*;

class ItemsBlocksTest {
    final StandinServer server = new StandinServer();
    final ServerLevel level = server.overworld;

    void stone(double x, int y, double z) { level.m_46597_(new BlockPos(x, y, z), Blocks.f_50069_.m_49966_()); }
    ServerPlayer player(double x) { stone(x, 63, 0); return server.addPlayer(level, x, 64, 0.5); }
    /**
     * Field initializers run in textual order, so the player is created after server and level are
     * assigned, and the stack s is equipped only after that.
     */
    final ServerPlayer p = player(0.5);
    final ItemStack s = new ItemStack(MARIUMS_MALICE_SWORD.get());
    { p.m_8061_(EquipmentSlot.MAINHAND, s); }
    boolean cooling() { return p.m_36335_().m_41519_(s.m_41720_()); }
    boolean armed() { return s.m_41783_().m_128471_("update_lightning"); }
    int spawnTicks(ServerPlayer p) { return p.m_20088_().m_135370_(Pitchful.SPAWN_TICKS); }
    List<Entity> all(Class<?> c) { return level.getAllEntities().stream().filter(c::isInstance).toList(); }
    List<Entity> bolts() { return all(LightningBolt.class); }
    /**
     * Starts using the sword, ticks, and returns p's m_21212_ value read before the release with
     * m_21253_.
     */
    int charge(int ticks) {
        s.m_41720_().m_7203_(level, p, InteractionHand.MAIN_HAND);
        server.tick(ticks);
        int left = p.m_21212_();
        p.m_21253_();
        return left;
    }

    @Test
    void swordHit() {
        s.m_41663_(Enchantments.f_44981_, 2);
        var target = EntityRegistry.MOCKLE.get().m_20615_(level);
        target.m_6034_(2.5, 64, 0.5);
        level.m_7967_(target);
        p.m_5706_(target);
        var bolt = (LightningBolt) bolts().get(0);
        // A hit with f_44981_ at level 2 puts one bolt exactly at the Mockle's position, with
        // damage 7.0.
        assertEquals(List.of(7.0F, target.m_20182_()), List.of(bolt.getDamage(), bolt.m_20182_()));
        server.tick(30);
        // With a block at height 70 above the Mockle the second hit makes no bolt. m_41773_ still
        // reaches 2.
        stone(target.m_20185_(), 70, target.m_20189_());
        p.m_5706_(target);
        assertTrue(bolts().isEmpty());
        assertEquals(2, s.m_41773_());
    }

    @Test
    void swordCharge() {
        assertEquals(5991, charge(9));
        charge(10);
        assertEquals(3, s.m_41773_());
        assertTrue(armed());
        // Counting from the end of the 10-tick charge, the cooldown still holds after 399 more
        // ticks and is gone after 400.
        server.tick(399);
        assertTrue(cooling());
        server.tick(1);
        assertFalse(cooling());
        p.m_143403_(GameType.CREATIVE);
        // In creative, charging starts no cooldown.
        charge(10);
        assertFalse(cooling());
        p.m_143403_(GameType.SURVIVAL);
        // A block at height 70 above the player stops the charge from changing m_41773_, which
        // stays at 3.
        stone(0, 70, 0);
        charge(10);
        assertEquals(3, s.m_41773_());
        // At one below m_41776_, the charge reads 0 after 10 ticks.
        s.m_41721_(s.m_41776_() - 1);
        assertEquals(0, charge(10));
    }

    @Test
    void swordSequenceAndTooltip() {
        stone(5, 70, 0);
        server.tick();
        s.m_41783_().m_128379_("update_lightning", true);
        server.tick();
        // Setting the tag by hand gives one bolt at the player's own position on the next tick.
        assertEquals(List.of(p.m_20182_()), bolts().stream().map(Entity::m_20182_).toList());
        for (int r : new int[]{5, 10}) {
            server.tick(10);
            assertEquals(r == 5 ? 11 : 12, bolts().size());
            // Each later wave sits at height 61 on a ring about r blocks around the origin: 11
            // bolts for r = 5 and 12 for r = 10.
            assertTrue(bolts().stream().allMatch(b -> b.m_20186_() == 61 && Math.abs(Math.hypot(b.m_20185_(), b.m_20189_()) - r) < 1));
        }
        server.tick(8);
        assertTrue(armed());
        server.tick();
        // The tag is cleared on the 30th tick after it was set (1 + 10 + 10 + 8 + 1).
        assertFalse(armed());
        var tip = new ArrayList<Component>();
        s.m_41720_().m_7373_(s, level, tip, TooltipFlag.Default.NORMAL);
        assertEquals("SHAZAM![DARK_GRAY, ITALIC]", tip.get(0).toString());
    }

    @Test
    void rebellion() {
        var chest = new ItemStack(Items.f_42405_);
        chest.m_41663_(EnchantmentRegistry.REBELLION.get(), 3);
        // Worn in the LEGS slot the enchanted piece has no effect; moved to CHEST, it answers
        // f_19614_ with f_19606_ at amplifier 2 for 40 ticks, with both flags false.
        p.m_8061_(EquipmentSlot.LEGS, chest);
        p.m_7292_(new MobEffectInstance(f_19614_, 100));
        server.tick(4);
        assertNull(p.m_21124_(f_19606_));
        p.m_8061_(EquipmentSlot.CHEST, chest);
        server.tick(2);
        var res = p.m_21124_(f_19606_);
        assertEquals(List.of(2, 40, false, false), List.of(res.m_19564_(), res.m_19557_(), res.m_19572_(), res.m_19575_()));
        p.m_21219_();
        p.m_7292_(new MobEffectInstance(f_19605_, 100));
        server.tick(4);
        // After m_21219_, an f_19605_ effect brings no f_19606_, so that effect alone does not
        // trigger it.
        assertNull(p.m_21124_(f_19606_));
    }

    @Test
    void potionsAndBrewing() {
        var water = PotionUtils.m_43549_(new ItemStack(Items.f_42589_), Potions.f_43599_);
        var honey = new ItemStack(Items.f_42787_);
        var sugar = new ItemStack(Items.f_42501_);
        var g = PotionUtils.m_43547_(getOutput(water, new ItemStack(MOCKLE_TONGUE.get()))).get(0);
        var nv = getOutput(honey, new ItemStack(BLOODUMBRA_EYE.get()));
        var e = PotionUtils.m_43547_(nv).get(0);
        assertEquals(List.of(f_19619_, 200, 0, Items.f_42589_, f_19611_, 9600, 1),
                List.of(g.m_19544_(), g.m_19557_(), g.m_19564_(), nv.m_41720_(), e.m_19544_(), e.m_19557_(), e.m_19564_()));
        // Sugar gives an empty result with either base, so only the mod ingredients are paired
        // with these two.
        assertTrue(getOutput(water, sugar).m_41619_() && getOutput(honey, sugar).m_41619_());
    }

    @Test
    void blocks() throws Exception {
        var pickaxe = json("/data/minecraft/tags/blocks/mineable/pickaxe.json").getAsJsonArray("values").toString();
        for (var b : List.of(BUBBASTONE, BUBBASTONE_BRICKS, CHISELED_BUBBASTONE, SCALE_PLATING, TELEFANGHOS_ORBTAIL)) {
            var id = ForgeRegistries.BLOCKS.getKey(b.get());
            var entry = json("/data/" + id.m_135827_() + "/loot_tables/blocks/" + id.m_135815_() + ".json").getAsJsonArray("pools").get(0).getAsJsonObject().getAsJsonArray("entries").get(0);
            assertEquals(ForgeRegistries.ITEMS.getKey(b.get().m_5456_()).toString(), entry.getAsJsonObject().get("name").getAsString(), "drops its own item");
            if (b == TELEFANGHOS_ORBTAIL) continue;
            // The id is matched with its quotes so that it cannot match inside a longer id in the
            // tag list.
            assertTrue(pickaxe.contains('"' + id.toString() + '"'), "mined with a pickaxe");
            boolean plating = b == SCALE_PLATING;
            var st = b.get().m_49966_();
            // Scale plating expects values 2 and 6, and the other blocks expect 50 and 1200.
            assertEquals(List.of(true, plating ? 2F : 50F, plating ? 6F : 1200F), List.of(st.m_60834_(), st.m_60800_(level, null), b.get().m_7325_()));
            assertSame(BerserksAndBosses.CREATIVETAB, b.get().m_5456_().m_41471_());
        }
        var pos = new BlockPos(3, 64, 0);
        level.m_46597_(pos, TELEFANGHOS_ORBTAIL.get().m_49966_());
        var hit = new BlockHitResult(Vec3.f_82478_, Direction.UP, pos, false);
        for (int i = 0; i < 3; i++) {
            if (i > 0) assertEquals(InteractionResult.SUCCESS, level.m_8055_(pos).m_60664_(level, p, InteractionHand.MAIN_HAND, hit));
            var st = level.m_8055_(pos);
            // Passes 0, 1 and 2 read the state after 0, 1 and 2 uses. Only after one use is LIT
            // true, with m_60791_ at 13 and block light 12 above it; a second use turns it back
            // off.
            assertEquals(List.of(i == 1, i == 1 ? 13 : 0, i == 1 ? 12 : 0),
                    List.of(st.m_61143_(TelefanghosOrbtailBlock.LIT), st.m_60791_(), level.m_45517_(LightLayer.BLOCK, pos.m_7494_())));
        }
    }

    /** A data file read from the classpath, as the game reads a data pack. */
    JsonObject json(String path) throws Exception {
        // A path that is not on the classpath leaves in null, so the read throws and fails the
        // test. The bytes are decoded with the platform default charset.
        try (var in = getClass().getResourceAsStream(path)) {
            return JsonParser.parseString(new String(in.readAllBytes())).getAsJsonObject();
        }
    }

    @Test
    void pitchfulCountsWarnsSpawnsHunts() {
        level.setDayTime(18000);
        ServerPlayer creative = player(40.5), spectator = player(-40.5);
        creative.m_143403_(GameType.CREATIVE);
        spectator.m_143403_(GameType.SPECTATOR);
        stone(-8, 63, -8); // not air: the spot above it is the first
        server.tick(50);
        // After 50 ticks of night p's counter reads 151.
        assertEquals(151, spawnTicks(p));
        var lamp = new BlockPos(1, 65, 0);
        // A lit orbtail near p puts the counter back to 200 on the next tick.
        level.m_46597_(lamp, TELEFANGHOS_ORBTAIL.get().m_49966_().m_61124_(TelefanghosOrbtailBlock.LIT, true));
        server.tick();
        assertEquals(200, spawnTicks(p));
        level.m_46597_(lamp, Blocks.f_50016_.m_49966_());
        Recorder.EVENTS.clear();
        server.tick(100);
        // From 200 the warning arrives within 100 ticks. There is still no mob after 200 ticks,
        // and the 201st tick spawns it above the block at (-8, 63, -8).
        assertTrue(Recorder.EVENTS.contains("message Player player.berserksandbosses.warn_pitchful_spawn"));
        server.tick(100);
        assertTrue(all(Pitchful.class).isEmpty());
        server.tick();
        var mob = (Pitchful) all(Pitchful.class).get(0);
        // 64.1F widens to a double, so the expected y is the float's exact value rather than 64.1.
        assertEquals(new Vec3(-8, 64.1F, -8), mob.m_20182_());
        assertEquals(1200, spawnTicks(p));
        for (int i = 0; i < 100 && mob.m_5448_() == null; i++) server.tick();
        assertSame(p, mob.m_5448_());
        for (var other : List.of(creative, spectator))
            assertThrows(RuntimeException.class, () -> spawnTicks(other));
    }

    @Test
    void pitchfulOffBySpawnrateAndVanishingInLight() throws Exception {
        var dir = Files.createTempDirectory("cfg");
        // The file takes the name of the first config and sets Spawnrate to false.
        Files.writeString(dir.resolve(ModLoader.CONFIGS.get(0).getFileName()), "[\"Config for Berserks and Bosses\"]\nSpawnrate = false\n");
        ModLoader.loadConfigs(dir);
        try {
            level.setDayTime(18000);
            server.tick(205);
            assertTrue(all(Pitchful.class).isEmpty());
            assertThrows(RuntimeException.class, () -> spawnTicks(p));
        } finally {
            // Reloading from ModLoader.configDir even when an assertion fails keeps the false
            // Spawnrate from reaching other tests.
            ModLoader.loadConfigs(ModLoader.configDir);
        }
        level.setDayTime(6000);
        var mob = EntityRegistry.PITCHFUL.get().m_20615_(level);
        mob.m_6034_(0.5, 64, 0.5);
        level.m_7967_(mob);
        Recorder.EVENTS.clear();
        server.tick();
        // At day time 6000 the Pitchful is removed on its first tick, with the cave ambient sound
        // and two particle events.
        assertTrue(mob.m_146910_());
        assertTrue(Recorder.EVENTS.contains("sound minecraft:ambient.cave"));
        assertEquals(2, Recorder.EVENTS.stream().filter(e -> e.startsWith("particle")).count());
    }
}

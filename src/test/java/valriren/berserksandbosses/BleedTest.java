/*
 * Exercises the bleed system on a StandinServer: the buildup rate under the BLEED_BUILDUP effect,
 * the burst of damage at the maximum, saving, player cloning, sync to the client through the
 * messages channel, the HUD meter and the common config file. Helpers spawn a calamity golem or a
 * player, give the effect for 2000 ticks and read the capability. ClientBleedData and the config
 * are static, so tests that change them set them back.
 */
package valriren.berserksandbosses;

import static org.junit.jupiter.api.Assertions.*;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import com.mojang.blaze3d.vertex.PoseStack;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.level.GameType;
import net.minecraftforge.client.gui.ForgeIngameGui;
import standin.ModLoader;
import standin.Recorder;
import standin.StandinServer;
import valriren.berserksandbosses.Client.hud.ClientBleedData;
import valriren.berserksandbosses.Entity.effects.ModEffects;
import valriren.berserksandbosses.Entity.effects.bleed.BleedBuildup;
import valriren.berserksandbosses.Entity.effects.bleed.EntityBleedProvider;
import valriren.berserksandbosses.Registry.EntityRegistry;
import valriren.berserksandbosses.config.ModCommonConfig;

class BleedTest {
    final StandinServer s = new StandinServer();

    static int bleed(LivingEntity e) {
        // orElse(null) makes an entity without the capability fail with a NullPointerException
        // rather than return 0.
        return e.getCapability(EntityBleedProvider.ENTITY_BLEED).orElse(null).getBleed();
    }

    Mob golem() {
        Mob m = EntityRegistry.CALAMITY_GOLEM.get().m_20615_(s.overworld);
        m.m_20242_(true);
        s.overworld.m_7967_(m);
        return m;
    }

    ServerPlayer player() {
        ServerPlayer p = s.addPlayer(s.overworld, 0, 0, 0);
        p.m_20242_(true);
        return p;
    }

    static void bleedEffect(LivingEntity e, int amplifier) {
        // 2000 ticks outlasts every tick count used here. Amplifier 0 gives 1 per tick and
        // amplifier 1 gives 2, as the tests below show.
        e.m_7292_(new MobEffectInstance(ModEffects.BLEED_BUILDUP.get(), 2000, amplifier));
    }

    static List<String> hud(int bleed) {
        ClientBleedData.set(bleed);
        Recorder.EVENTS.clear();
        new ForgeIngameGui(400, 300).render(new PoseStack(), 0);
        return Recorder.EVENTS.stream().filter(e -> e.startsWith("blit")).toList();
    }

    @Test
    void bleedBuildsUpToTheMaximumThenBurstsForDamage() {
        Mob g = golem();
        bleedEffect(g, 1);
        // At 2 per tick, 299 ticks give 598 and tick 300 reaches exactly 600 with health still
        // 100. On the next tick health drops from 100 to 92 and bleed reads 2.
        s.tick(299);
        assertEquals(598, bleed(g));
        s.tick();
        assertEquals(600, bleed(g));
        assertEquals(100, g.m_21223_());
        s.tick();
        assertEquals(2, bleed(g));
        assertEquals(92, g.m_21223_());
        // addBuildup adds directly, 2 + 200 = 202, and clamps at the maximum, so 202 + 1000 gives
        // 600.
        BleedBuildup.addBuildup(g, 200);
        assertEquals(202, bleed(g));
        BleedBuildup.addBuildup(g, 1000);
        assertEquals(600, bleed(g));
    }

    @Test
    void creativePlayerIsLeftAlone() {
        ServerPlayer p = player();
        // Five ticks in creative add nothing; the same five in survival give 5.
        p.m_143403_(GameType.CREATIVE);
        bleedEffect(p, 0);
        s.tick(5);
        assertEquals(0, bleed(p));
        p.m_143403_(GameType.SURVIVAL);
        s.tick(5);
        assertEquals(5, bleed(p));
    }

    @Test
    void bleedIsSavedWithTheEntityAndCarriedToTheClonedPlayer() {
        Mob g = golem();
        BleedBuildup.addBuildup(g, 250);
        // Saving to a tag and loading into a fresh golem keeps 250. The respawn calls then check
        // that both clone kinds, true and false, carry the value: 120, then 120 + 30 = 150.
        CompoundTag tag = g.m_20240_(new CompoundTag());
        Mob loaded = EntityRegistry.CALAMITY_GOLEM.get().m_20615_(s.overworld);
        loaded.m_20258_(tag);
        assertEquals(250, bleed(loaded));

        ServerPlayer p = player();
        BleedBuildup.addBuildup(p, 120);
        ServerPlayer dead = s.respawn(p, true);
        assertEquals(120, bleed(dead));
        BleedBuildup.addBuildup(dead, 30);
        assertEquals(150, bleed(s.respawn(dead, false)));
    }

    @Test
    void playerBleedChangesReachTheClientThroughTheChannel() {
        ClientBleedData.set(0);
        ServerPlayer p = player();
        bleedEffect(p, 0);
        Recorder.EVENTS.clear();
        // Each tick that raises the player's bleed sends one packet, so three ticks give three
        // packets and a client value of 3. addBuildup on a player also syncs, giving 203.
        s.tick(3);
        assertEquals(3, ClientBleedData.getPlayerBleed());
        assertEquals(3, Recorder.EVENTS.stream().filter(e -> e.equals("packet berserksandbosses:messages BleedDataSyncS2CPacket")).count());
        BleedBuildup.addBuildup(p, 200);
        assertEquals(203, ClientBleedData.getPlayerBleed());

        Mob g = golem();
        bleedEffect(g, 0);
        BleedBuildup.addBuildup(g, 50);
        p.m_21195_(ModEffects.BLEED_BUILDUP.get());
        Recorder.EVENTS.clear();
        // The golem's buildup and the player without the effect send no packets, so the client
        // value stays at 203 while the golem reaches 50 + 2 = 52.
        s.tick(2);
        assertEquals(52, bleed(g));
        assertTrue(Recorder.EVENTS.stream().noneMatch(e -> e.startsWith("packet")));
        assertEquals(203, ClientBleedData.getPlayerBleed());
    }

    @Test
    void hudMeterDrawsOnlyWhileBleeding() {
        assertEquals(List.of(), hud(0));
        String t = "blit berserksandbosses:textures/bleed/";
        // Bleed 0 draws nothing. At 599 of 600 the filled bar is 79 of 80 pixels wide, matching
        // 599 * 80 / 600 = 79.87 rounded down.
        assertEquals(List.of(t + "icon.png 81 210 0 0 25 24 25 24", t + "bar_empty.png 106 220 0 0 80 5 80 5",
                t + "bar_filled.png 106 220 0 0 79 5 80 5"), hud(599));
        ClientBleedData.set(0);
    }

    @Test
    void configFileIsWrittenWithDefaultsAndItsValuesAreRead(@TempDir Path dir) throws Exception {
        Path file = dir.resolve("berserksandbosses-common.toml");
        try {
            ModLoader.loadConfigs(dir);
            String text = Files.readString(file);
            assertTrue(text.contains("#Max bleed buildup at which the entity takes damage"), text);
            assertTrue(text.contains("\"Max bleed buildup before damage\" = 600"), text);
            assertTrue(text.contains("Spawnrate = true"), text);
            // Rewrites the generated file to a maximum of 100 and Spawnrate false, then reloads so
            // the static config values change.
            Files.writeString(file, text.replace("= 600", "= 100").replace("Spawnrate = true", "Spawnrate = false"));
            ModLoader.loadConfigs(dir);
            assertEquals(100, ModCommonConfig.MAX_BLEED_BUILDUP.get());
            assertFalse(ModCommonConfig.CAN_PITCHFUL_SPAWN.get());

            Mob g = golem();
            bleedEffect(g, 0);
            s.tick(100);
            // With a maximum of 100 at 1 per tick, tick 101 bursts: bleed becomes 1 and health 94.
            // The HUD bar for 50 is then 50 * 80 / 100 = 40 pixels.
            assertEquals(100, bleed(g));
            s.tick();
            assertEquals(1, bleed(g));
            assertEquals(94, g.m_21223_());
            assertEquals("blit berserksandbosses:textures/bleed/bar_filled.png 106 220 0 0 40 5 80 5", hud(50).get(2));
        } finally {
            // Reloading from the regular config directory restores 600 for the tests that follow.
            ClientBleedData.set(0);
            ModLoader.loadConfigs(ModLoader.configDir);
        }
    }
}

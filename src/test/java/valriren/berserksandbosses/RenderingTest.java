/*
 * Draws mod entities through an EntityRenderDispatcher and reads the text lines that Recorder
 * collects, checking that every entity type draws, which textures are bound, and the rotation,
 * position and scale of named model parts. The server, level and dispatcher are built once and
 * shared by every test in the class. Each draw clears Recorder.EVENTS first, so only that draw's
 * lines are read, and the spawned entities stay in the shared level.
 */
package valriren.berserksandbosses;

import static org.junit.jupiter.api.Assertions.*;

import java.util.List;
import java.util.stream.Collectors;

import net.minecraft.client.renderer.entity.EntityRenderDispatcher;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.registries.ForgeRegistries;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import standin.Recorder;
import standin.StandinServer;
import valriren.berserksandbosses.Entity.mobs.Capybara;
import valriren.berserksandbosses.Entity.mobs.FleshRaptor;
import valriren.berserksandbosses.Registry.EntityRegistry;

class RenderingTest {
    static StandinServer server;
    static ServerLevel level;
    static EntityRenderDispatcher dispatcher;

    @BeforeAll
    static void load() {
        server = new StandinServer();
        level = server.overworld;
        dispatcher = new EntityRenderDispatcher();
    }

    /**
     * Returns a copy, so later draws, which clear the shared list, cannot change it.
     */
    private static <T extends Entity> List<String> draw(T entity) {
        Recorder.EVENTS.clear();
        dispatcher.draw(entity, 0.0F);
        return List.copyOf(Recorder.EVENTS);
    }

    /**
     * Each entity is placed at (0.5, 100, 0.5) with m_20242_(true) before it joins the shared
     * level.
     */
    private static <T extends Entity> T spawn(EntityType<T> type) {
        T entity = type.m_20615_(level);
        entity.m_6034_(0.5, 100, 0.5);
        entity.m_20242_(true);
        level.m_7967_(entity);
        return entity;
    }

    /** The numbers recorded for a drawn model part: rot x y z, pos x y z (blocks), scale x y z. */
    private static float[] part(List<String> drawn, String name) {
        // The trailing space stops a name such as "leg0" from matching a longer part name; null
        // means the part was not drawn.
        String line = drawn.stream().filter(l -> l.startsWith("part " + name + " ")).findFirst().orElse(null);
        if (line == null) return null;
        String[] w = line.split(" ");
        float[] v = new float[9];
        // Reads the three floats after each rot, pos and scale word in the order found, so indexes
        // 0-2 are rotation, 3-5 position and 6-8 scale; "part body rot 1 0 0 pos 0 0.5 0 scale 1 1
        // 1" gives v[3]=0, v[4]=0.5 and v[6]=1.
        for (int i = 0, j = 0; i < w.length && j < 9; i++) {
            if (w[i].equals("rot") || w[i].equals("pos") || w[i].equals("scale")) for (int k = 1; k <= 3; k++) v[j++] = Float.parseFloat(w[i + k]);
        }
        return v;
    }

    /**
     * A suffix match, so callers may pass just the end of a texture path.
     */
    private static boolean bound(List<String> drawn, String texture) {
        return drawn.stream().anyMatch(l -> l.startsWith("buffer ") && l.endsWith(texture));
    }

    @Test
    void everyEntityTypeDrawsWithItsResources() {
        List<EntityType<?>> types = ForgeRegistries.ENTITIES.getValues().stream()
                .filter(t -> ForgeRegistries.ENTITIES.getKey(t).m_135827_().equals("berserksandbosses")).collect(Collectors.toList());
        // 31 is the 29 ids in ModLoadTest.MOBS plus its two projectile ids.
        assertEquals(31, types.size());
        for (EntityType<?> type : types) {
            List<String> drawn = draw(spawn(type));
            assertTrue(drawn.get(0).startsWith("draw "), type.toString());
        }
        Entity colossus = spawn(EntityRegistry.TECTONIC_COLOSSUS_2.get());
        // The colossus must draw a geo line naming idle and bind its own texture; the shuriken
        // projectile draws an item line.
        assertTrue(draw(colossus).stream().anyMatch(l -> l.startsWith("geo ") && l.contains("idle")));
        assertTrue(bound(draw(colossus), "berserksandbosses:textures/entity/tectonic_colossus_2.png"));
        assertTrue(draw(spawn(EntityRegistry.SHURIKEN_PROJECTILE.get())).stream().anyMatch(l -> l.startsWith("item ")));
    }

    @Test
    void capybaraTextureSizeSaddleAndLegs() {
        Capybara capybara = spawn(EntityRegistry.CAPYBARA.get());
        for (Capybara.Variants variant : Capybara.Variants.values()) {
            capybara.setCapyVariant(variant);
            // Each variant binds a file named from its lowercased enum name, for example
            // capybara_x.png for a variant X.
            assertTrue(bound(draw(capybara), "textures/entity/capybara/capybara_" + variant.name().toLowerCase() + ".png"), variant.name());
        }
        // As first drawn, no sadle part is drawn, body's x scale (v[6]) is 1 and leg0 has no x
        // rotation.
        List<String> adult = draw(capybara);
        assertNull(part(adult, "sadle"));
        assertEquals(1.0F, part(adult, "body")[6]);
        assertEquals(0.0F, part(adult, "leg0")[0], 1e-6);

        // After m_146762_(-24000), m_5853_(null) and ten ticks with velocity 0.3 on x, body's x
        // scale is 0.5, sadle is drawn and leg0 has a nonzero x rotation.
        capybara.m_146762_(-24000);
        capybara.m_5853_(null);
        capybara.m_20256_(new Vec3(0.3, 0, 0));
        for (int i = 0; i < 10; i++) capybara.m_8119_();
        List<String> baby = draw(capybara);
        assertEquals(0.5F, part(baby, "body")[6]);
        assertNotNull(part(baby, "sadle"));
        assertNotEquals(0.0F, part(baby, "leg0")[0]);
    }

    @Test
    void fleshRaptorHeadLegsSittingAndEyes() {
        FleshRaptor raptor = spawn(EntityRegistry.FLESH_RAPTOR.get());
        raptor.m_20256_(new Vec3(0.3, 0, 0));
        for (int i = 0; i < 5; i++) raptor.m_8119_();
        // f_20885_ is set 45 above f_20883_ and m_146926_ gets 30, so the head's y and x rotations
        // must be 45 and 30 degrees in radians: 45 / 57.295776 is about 0.785.
        raptor.f_20885_ = raptor.f_20883_ + 45;
        raptor.m_146926_(30);
        List<String> walking = draw(raptor);
        float[] head = part(walking, "Head");
        assertEquals(45 / 57.295776F, head[1], 1e-4);
        assertEquals(30 / 57.295776F, head[0], 1e-4);
        // The legs swing opposite each other, so the right leg's x rotation is the negative of the
        // left's, and it must not be zero.
        assertEquals(-part(walking, "LeftLeg")[0], part(walking, "RightLeg")[0], 1e-4);
        assertNotEquals(0.0F, part(walking, "LeftLeg")[0]);
        // Walking, body's x rotation is pi/2 and the head's y position (index 4) is 0; sitting,
        // body is at 1.308997 (75 degrees) and the head drops to -4/16 of a block.
        assertEquals(1.5707964F, part(walking, "body")[0], 1e-6);
        assertEquals(0.0F, head[4]);
        assertTrue(bound(walking, "berserksandbosses:textures/entity/flesh_raptor_old.png"));
        assertTrue(walking.stream().anyMatch(l -> l.startsWith("buffer eyes") && l.endsWith("flesh_raptor_old_glow.png")));

        raptor.m_21839_(true);
        List<String> sitting = draw(raptor);
        assertEquals(1.308997F, part(sitting, "body")[0], 1e-6);
        assertEquals(-4.0F / 16, part(sitting, "Head")[4]);
    }

    @Test
    void raptorEggAndMockleUseTheirBakedModelAndTexture() {
        List<String> egg = draw(spawn(EntityRegistry.RAPTOR_EGG.get()));
        // The egg must draw a part named base whose line reads cubes 8, and bind raptor_egg.png.
        assertTrue(egg.stream().anyMatch(l -> l.startsWith("part base cubes 8 ")));
        assertTrue(bound(egg, "berserksandbosses:textures/entity/raptor_egg.png"));
        List<String> mockle = draw(spawn(EntityRegistry.MOCKLE.get()));
        assertTrue(mockle.stream().anyMatch(l -> l.startsWith("part ")));
        assertTrue(bound(mockle, "berserksandbosses:textures/entity/mockle.png"));
    }
}

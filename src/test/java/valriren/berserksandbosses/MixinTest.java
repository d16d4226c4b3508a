/*
 * Checks two vanilla behaviours the mod changes: a charged creeper killed by a player may drop a
 * MARIUMS_MALICE_SWORD with odds scaled by looting, and an evoker's attack spell turns the first
 * iron golem in range into a CalamityGolem. Each helper builds its own StandinServer, so calls
 * share no world. seedWithRollIn picks seeds whose first nextDouble falls in a chosen range, and
 * the creeper's random is seeded with them so its drop roll is known.
 */
package valriren.berserksandbosses;

import static org.junit.jupiter.api.Assertions.*;

import java.util.List;
import java.util.Random;

import org.junit.jupiter.api.Test;

import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.animal.IronGolem;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.entity.monster.Creeper;
import net.minecraft.world.entity.monster.Evoker;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.enchantment.Enchantments;
import net.minecraft.world.level.block.Blocks;
import standin.StandinServer;
import valriren.berserksandbosses.Entity.mobs.CalamityGolem;
import valriren.berserksandbosses.Registry.EntityRegistry;
import valriren.berserksandbosses.Registry.ItemRegistry;

class MixinTest {
    /** A creeper killed by a player with the given looting level, its random seeded; the swords it dropped. */
    static long swordsDropped(boolean charged, int looting, long seed) {
        StandinServer server = new StandinServer();
        ServerLevel level = server.overworld;
        ServerPlayer player = server.addPlayer(level, 2, 64, 0);
        ItemStack weapon = new ItemStack(ItemRegistry.SHURIKEN.get());
        if (looting > 0) weapon.m_41663_(Enchantments.f_44982_, looting);
        player.m_21008_(InteractionHand.MAIN_HAND, weapon);
        Creeper creeper = EntityType.f_20558_.m_20615_(level);
        CompoundTag tag = new CompoundTag();
        tag.m_128379_("powered", charged);
        creeper.m_7378_(tag);
        creeper.m_6034_(0, 64, 0);
        level.m_7967_(creeper);
        // Seeded after joining the level and just before the fatal hit, so the drop roll comes
        // from this seed.
        creeper.f_19796_.setSeed(seed);
        creeper.m_6469_(DamageSource.m_19344_(player), 100.0F);
        assertTrue(creeper.m_21224_());
        return level.getAllEntities().stream().filter(e -> e instanceof ItemEntity i
                && i.m_32055_().m_41720_() == ItemRegistry.MARIUMS_MALICE_SWORD.get()).count();
    }

    /**
     * Tries seeds 0, 1, 2 and so on until a fresh Random's first nextDouble lies in [from, to); a
     * narrow range can take many tries.
     */
    static long seedWithRollIn(double from, double to) {
        long seed = 0;
        for (double r = new Random(seed).nextDouble(); r < from || r >= to; r = new Random(++seed).nextDouble()) ;
        return seed;
    }

    @Test
    void chargedCreeperDropsSwordWhenRollIsBelowChanceTimesLooting() {
        // low rolls under 0.01 and mid between 0.01 and 0.03. Against 0.01 times looting, looting
        // 3 gives 0.03 so both drop, looting 1 gives 0.01 so mid does not, looting 0 gives 0 so
        // nothing drops, and an uncharged creeper drops nothing.
        long low = seedWithRollIn(0, 0.01), mid = seedWithRollIn(0.01, 0.03);
        assertEquals(1, swordsDropped(true, 3, low));
        assertEquals(1, swordsDropped(true, 3, mid));
        assertEquals(0, swordsDropped(true, 1, mid));
        assertEquals(0, swordsDropped(true, 0, low));
        assertEquals(0, swordsDropped(false, 3, low));
    }

    /** An evoker with a player to cast at and iron golems at the given x offsets; ticks until its first attack spell hits. */
    static List<IronGolem> castNear(ServerLevel[] out, double... golemX) {
        StandinServer server = new StandinServer();
        // The level goes back to the caller through out[0], since the return value carries the
        // golems.
        ServerLevel level = out[0] = server.overworld;
        // A stone floor 41 blocks long on x and 9 on z at y 63 holds the evoker, the player and
        // the golems.
        for (int x = -20; x <= 20; x++) for (int z = -4; z <= 4; z++) level.m_46597_(new BlockPos(x, 63, z), Blocks.f_50069_.m_49966_());
        ServerPlayer player = server.addPlayer(level, 0, 64, 3);
        Evoker evoker = EntityType.f_20568_.m_20615_(level);
        evoker.m_6034_(0, 64, 0);
        level.m_7967_(evoker);
        List<IronGolem> golems = new java.util.ArrayList<>();
        for (double x : golemX) {
            IronGolem golem = EntityType.f_20460_.m_20615_(level);
            golem.m_6034_(x, 64, 0);
            level.m_7967_(golem);
            golems.add(golem);
        }
        // Ticks while the player's health is still 20, at most 60 times; the next line requires
        // exactly 14, a single 6-point hit.
        for (int t = 0; t < 60 && player.m_21223_() == 20.0F; t++) server.tick();
        assertEquals(14.0F, player.m_21223_(), "the attack spell still bites for 6");
        return golems;
    }

    static List<CalamityGolem> calamityGolems(ServerLevel level) {
        return level.getAllEntities().stream().filter(e -> e instanceof CalamityGolem).map(e -> (CalamityGolem) e).toList();
    }

    @Test
    void evokerAttackSpellTurnsFirstNearIronGolemIntoCalamityGolem() {
        ServerLevel[] level = new ServerLevel[1];
        // Golems at x 5 and x -6 are both within ten blocks of the evoker at x 0; exactly one
        // reports m_146910_, the calamity golem sits at its exact position and it is no longer in
        // the level.
        List<IronGolem> golems = castNear(level, 5, -6);
        List<CalamityGolem> calamity = calamityGolems(level[0]);
        assertEquals(1, calamity.size());
        assertSame(EntityRegistry.CALAMITY_GOLEM.get(), calamity.get(0).m_6095_());
        assertEquals(1, golems.stream().filter(Entity::m_146910_).count(), "only the first golem is converted");
        IronGolem converted = golems.stream().filter(Entity::m_146910_).findFirst().get();
        assertEquals(converted.m_20182_(), calamity.get(0).m_20182_());
        assertFalse(level[0].getAllEntities().contains(converted));
    }

    @Test
    void evokerWithNoIronGolemWithinTenBlocksConvertsNothing() {
        ServerLevel[] level = new ServerLevel[1];
        // A golem at x 15 lies beyond the ten blocks in the test name, so it stays and no calamity
        // golem appears.
        IronGolem far = castNear(level, 15).get(0);
        assertFalse(far.m_146910_());
        assertTrue(calamityGolems(level[0]).isEmpty());
    }
}

/*
 * Mod entry point. The constructor attaches each deferred register to the mod event bus, registers
 * the common config, and hooks two mod-bus listeners plus two player-tick handlers on the game
 * bus. commonSetup queues the brewing recipes, the network messages and four spawn placements as
 * main-thread work, and all of them read registered objects through get(). registerAttributes
 * pairs each registered mob type with the supplier its class builds. The tab icon stack is made
 * inside the overriding method, not when the field is created, so the sword's get() is not called
 * when the class loads.
 */
package valriren.berserksandbosses;

import valriren.berserksandbosses.Enchantment.RebellionEnchantment;
import valriren.berserksandbosses.Entity.effects.ModEffects;
import valriren.berserksandbosses.Entity.mobs.AshuraEnderCorpse;
import valriren.berserksandbosses.Entity.mobs.AshuraEnderman;
import valriren.berserksandbosses.Entity.mobs.BarrenBonerott;
import valriren.berserksandbosses.Entity.mobs.BerserkAxolotl;
import valriren.berserksandbosses.Entity.mobs.BerserkPhantom;
import valriren.berserksandbosses.Entity.mobs.BerserkStrider;
import valriren.berserksandbosses.Entity.mobs.Blizzpa;
import valriren.berserksandbosses.Entity.mobs.Bloodumbra;
import valriren.berserksandbosses.Entity.mobs.CalamityGolem;
import valriren.berserksandbosses.Entity.mobs.Chainlock;
import valriren.berserksandbosses.Entity.mobs.Crimpa;
import valriren.berserksandbosses.Entity.mobs.Crimsader;
import valriren.berserksandbosses.Entity.mobs.Devolter;
import valriren.berserksandbosses.Entity.mobs.FleshRaptor;
import valriren.berserksandbosses.Entity.mobs.FrigidBonerott;
import valriren.berserksandbosses.Entity.mobs.GuiltlockGeneral;
import valriren.berserksandbosses.Entity.mobs.MaliceSoulflame;
import valriren.berserksandbosses.Entity.mobs.Mockle;
import valriren.berserksandbosses.Entity.mobs.NetherWidow;
import valriren.berserksandbosses.Entity.mobs.Normpa;
import valriren.berserksandbosses.Entity.mobs.Pitchful;
import valriren.berserksandbosses.Entity.mobs.RaptorEgg;
import valriren.berserksandbosses.Entity.mobs.Springlock;
import valriren.berserksandbosses.Entity.mobs.TectonicColossus1;
import valriren.berserksandbosses.Entity.mobs.TectonicColossus2;
import valriren.berserksandbosses.Entity.mobs.Telefanghos;
import valriren.berserksandbosses.Entity.mobs.Warpa;
import valriren.berserksandbosses.Entity.mobs.Xenocara;
import valriren.berserksandbosses.Registry.BlockRegistry;
import valriren.berserksandbosses.Registry.BrewingRegistry;
import valriren.berserksandbosses.Registry.EnchantmentRegistry;
import valriren.berserksandbosses.Registry.EntityRegistry;
import valriren.berserksandbosses.Registry.ItemRegistry;
import valriren.berserksandbosses.Registry.PotionRegistry;
import valriren.berserksandbosses.Registry.SoundRegistry;
import valriren.berserksandbosses.Registry.StructureRegistry;
import valriren.berserksandbosses.config.ModCommonConfig;
import valriren.berserksandbosses.networking.ModMessages;

import net.minecraft.world.entity.SpawnPlacements;
import net.minecraft.world.entity.animal.horse.AbstractHorse;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.levelgen.Heightmap;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.EntityAttributeCreationEvent;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.fml.ModLoadingContext;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.config.ModConfig;
import net.minecraftforge.fml.event.lifecycle.FMLCommonSetupEvent;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;

/**
 * The id here is the same namespace used in the tab name, the model layer and the resource
 * locations, and Forge matches the mod to this class by it.
 */
@Mod("berserksandbosses")
public class BerserksAndBosses {
    /**
     * The creative tab every item of the mod is placed in.
     */
    public static final CreativeModeTab CREATIVETAB = new CreativeModeTab("berserksandbosses") {
        @Override
        public ItemStack m_6976_() {
            // A fresh stack is built on every call, and get() works only after ItemRegistry's
            // entries have been registered through the register the constructor attaches.
            return new ItemStack(ItemRegistry.MARIUMS_MALICE_SWORD.get());
        }
    };

    public BerserksAndBosses() {
        // Registration and lifecycle events arrive on the mod bus, so the deferred registers and
        // the two setup listeners go here, while gameplay events use MinecraftForge.EVENT_BUS
        // further down.
        IEventBus bus = FMLJavaModLoadingContext.get().getModEventBus();

        // EntityRegistry also adds the raptor egg's spawn egg to ItemRegistry.ITEMS, so it is
        // loaded before the items register is attached.
        BlockRegistry.BLOCKS.register(bus);
        EntityRegistry.ENTITIES.register(bus);
        ItemRegistry.ITEMS.register(bus);
        ModEffects.MOB_EFFECTS.register(bus);
        PotionRegistry.register(bus);
        EnchantmentRegistry.ENCHANTMENTS.register(bus);
        SoundRegistry.SOUND_EVENTS.register(bus);
        StructureRegistry.DEFERRED_REGISTRY_STRUCTURE.register(bus);

        // Registers ModCommonConfig.SPEC as a COMMON config, the type Forge loads on both client
        // and server.
        ModLoadingContext.get().registerConfig(ModConfig.Type.COMMON, ModCommonConfig.SPEC);

        // Forge reads the event type from each method's parameter, so commonSetup receives
        // FMLCommonSetupEvent and registerAttributes receives EntityAttributeCreationEvent. Both
        // are bound to this instance.
        bus.addListener(this::commonSetup);
        bus.addListener(this::registerAttributes);

        // Player ticks are game events, not mod lifecycle events, so these static handlers go on
        // the game bus, where they run on every player tick event.
        MinecraftForge.EVENT_BUS.addListener(Pitchful::handlePlayerTick);
        MinecraftForge.EVENT_BUS.addListener(RebellionEnchantment::handlePlayerTick);
    }

    /**
     * Deferred, because the recipes and spawn placements call get() on registered objects.
     */
    private void commonSetup(FMLCommonSetupEvent event) {
        // enqueueWork runs the lambda on the main thread after the parallel setup phase, so the
        // registry-wide calls inside do not run alongside other mods' setup.
        event.enqueueWork(() -> {
            // A BrewingRegistry instance is created only to call registerRecipes. PotionRegistry's
            // own recipes follow through the static call on the next line.
            new BrewingRegistry().registerRecipes();
            PotionRegistry.BrewingRecipes();
            // The message registration happens once, inside this queued work, alongside the recipe
            // setup.
            ModMessages.register();

            // Each placement ties an entity type to a placement kind, the heightmap used to find
            // the surface, and a spawn predicate. Berserk Axolotl uses IN_WATER, and the other
            // three use ON_GROUND.
            SpawnPlacements.m_21754_(EntityRegistry.MOCKLE.get(), SpawnPlacements.Type.ON_GROUND, Heightmap.Types.MOTION_BLOCKING_NO_LEAVES, Mockle::checkMockleSpawnRules);
            SpawnPlacements.m_21754_(EntityRegistry.FLESH_RAPTOR.get(), SpawnPlacements.Type.ON_GROUND, Heightmap.Types.MOTION_BLOCKING_NO_LEAVES, FleshRaptor::checkMonsterSpawnRules);
            SpawnPlacements.m_21754_(EntityRegistry.BERSERK_AXOLOTL.get(), SpawnPlacements.Type.IN_WATER, Heightmap.Types.MOTION_BLOCKING_NO_LEAVES, BerserkAxolotl::checkAxolotlSpawnRules);
            SpawnPlacements.m_21754_(EntityRegistry.PITCHFUL.get(), SpawnPlacements.Type.ON_GROUND, Heightmap.Types.MOTION_BLOCKING_NO_LEAVES, Pitchful::checkMobSpawnRules);
        });
    }

    /**
     * Each put pairs a type from EntityRegistry with a finished AttributeSupplier, so a new living
     * mob added to EntityRegistry needs a matching line here.
     */
    private void registerAttributes(EntityAttributeCreationEvent event) {
        event.put(EntityRegistry.ASHURA_ENDERMAN.get(), AshuraEnderman.setAttributes());
        event.put(EntityRegistry.ASHURA_ENDER_CORPSE.get(), AshuraEnderCorpse.setAttributes());
        event.put(EntityRegistry.BARREN_BONEROTT.get(), BarrenBonerott.setAttributes());
        event.put(EntityRegistry.BERSERK_AXOLOTL.get(), BerserkAxolotl.setAttributes());
        event.put(EntityRegistry.BERSERK_PHANTOM.get(), BerserkPhantom.setAttributes());
        event.put(EntityRegistry.BERSERK_STRIDER.get(), BerserkStrider.setAttributes());
        event.put(EntityRegistry.BLIZZPA.get(), Blizzpa.setAttributes());
        event.put(EntityRegistry.BLOODUMBRA.get(), Bloodumbra.setAttributes());
        event.put(EntityRegistry.CALAMITY_GOLEM.get(), CalamityGolem.setAttributes());
        // Capybara has no setAttributes of its own; as a horse it takes the horse attributes.
        event.put(EntityRegistry.CAPYBARA.get(), AbstractHorse.m_30627_().m_22265_());
        event.put(EntityRegistry.CHAINLOCK.get(), Chainlock.setAttributes());
        event.put(EntityRegistry.CRIMPA.get(), Crimpa.setAttributes());
        event.put(EntityRegistry.CRIMSADER.get(), Crimsader.setAttributes());
        event.put(EntityRegistry.DEVOLTER.get(), Devolter.setAttributes());
        event.put(EntityRegistry.FLESH_RAPTOR.get(), FleshRaptor.setAttributes());
        event.put(EntityRegistry.FRIGID_BONEROTT.get(), FrigidBonerott.setAttributes());
        event.put(EntityRegistry.GUILTLOCK_GENERAL.get(), GuiltlockGeneral.setAttributes());
        event.put(EntityRegistry.MALICE_SOULFLAME.get(), MaliceSoulflame.setAttributes());
        event.put(EntityRegistry.MOCKLE.get(), Mockle.setAttributes());
        event.put(EntityRegistry.NETHER_WIDOW.get(), NetherWidow.setAttributes());
        event.put(EntityRegistry.NORMPA.get(), Normpa.setAttributes());
        event.put(EntityRegistry.PITCHFUL.get(), Pitchful.setAttributes());
        event.put(EntityRegistry.RAPTOR_EGG.get(), RaptorEgg.setAttributes());
        event.put(EntityRegistry.SPRINGLOCK.get(), Springlock.setAttributes());
        event.put(EntityRegistry.TECTONIC_COLOSSUS_1.get(), TectonicColossus1.setAttributes());
        event.put(EntityRegistry.TECTONIC_COLOSSUS_2.get(), TectonicColossus2.setAttributes());
        event.put(EntityRegistry.TELEFANGHOS.get(), Telefanghos.setAttributes());
        event.put(EntityRegistry.WARPA.get(), Warpa.setAttributes());
        event.put(EntityRegistry.XENOCARA.get(), Xenocara.setAttributes());
    }
}

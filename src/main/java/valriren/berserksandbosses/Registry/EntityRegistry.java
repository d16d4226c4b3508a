/*
 * Declares each of the mod's entity types as a deferred entry: every field hands register a
 * builder made from the entity's constructor, a MobCategory and a float pair passed to m_20699_,
 * and register wraps the final m_20712_ call in a supplier, so no EntityType exists until the
 * register is filled. EntityGen and the tests call get() only inside methods that run later. One
 * item entry, the raptor egg spawn egg, is also declared here but goes into ItemRegistry.ITEMS; it
 * refers to RAPTOR_EGG through its RegistryObject rather than the built type.
 */
package valriren.berserksandbosses.Registry;

import valriren.berserksandbosses.BerserksAndBosses;
import valriren.berserksandbosses.Entity.mobs.AshuraEnderCorpse;
import valriren.berserksandbosses.Entity.mobs.AshuraEnderman;
import valriren.berserksandbosses.Entity.mobs.BarrenBonerott;
import valriren.berserksandbosses.Entity.mobs.BerserkAxolotl;
import valriren.berserksandbosses.Entity.mobs.BerserkPhantom;
import valriren.berserksandbosses.Entity.mobs.BerserkStrider;
import valriren.berserksandbosses.Entity.mobs.Blizzpa;
import valriren.berserksandbosses.Entity.mobs.Bloodumbra;
import valriren.berserksandbosses.Entity.mobs.CalamityGolem;
import valriren.berserksandbosses.Entity.mobs.Capybara;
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
import valriren.berserksandbosses.Entity.projectiles.ShurikenProjectile;
import valriren.berserksandbosses.Entity.projectiles.SpacefractureShurikenProjectile;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.MobCategory;
import net.minecraft.world.item.Item;
import net.minecraftforge.common.ForgeSpawnEggItem;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

public class EntityRegistry {
    /**
     * All ids share the berserksandbosses namespace and must be unique within this register, which
     * has to be attached to the mod event bus for any entry to be filled.
     */
    public static final DeferredRegister<EntityType<?>> ENTITIES = DeferredRegister.create(ForgeRegistries.ENTITIES, "berserksandbosses");

    /**
     * Both Ashura entries share the MONSTER category and the pair 0.6F and 2.9F.
     */
    public static final RegistryObject<EntityType<AshuraEnderman>> ASHURA_ENDERMAN = register("ashura_enderman",
            EntityType.Builder.m_20704_(AshuraEnderman::new, MobCategory.MONSTER).m_20699_(0.6F, 2.9F));
    public static final RegistryObject<EntityType<AshuraEnderCorpse>> ASHURA_ENDER_CORPSE = register("ashura_ender_corpse",
            EntityType.Builder.m_20704_(AshuraEnderCorpse::new, MobCategory.MONSTER).m_20699_(0.6F, 2.9F));
    /**
     * Five entries use the same pair, 0.6F and 1.99F: both bonerotts, bloodumbra, chainlock and
     * springlock.
     */
    public static final RegistryObject<EntityType<BarrenBonerott>> BARREN_BONEROTT = register("barren_bonerott",
            EntityType.Builder.m_20704_(BarrenBonerott::new, MobCategory.MONSTER).m_20699_(0.6F, 1.99F));
    /**
     * WATER_CREATURE is used by no other entry here, and it matches the water creature spawner
     * list that EntityGen adds this mob to.
     */
    public static final RegistryObject<EntityType<BerserkAxolotl>> BERSERK_AXOLOTL = register("berserk_axolotl",
            EntityType.Builder.m_20704_(BerserkAxolotl::new, MobCategory.WATER_CREATURE).m_20699_(1.0F, 0.6F));
    public static final RegistryObject<EntityType<BerserkPhantom>> BERSERK_PHANTOM = register("berserk_phantom",
            EntityType.Builder.m_20704_(BerserkPhantom::new, MobCategory.MONSTER).m_20699_(0.9F, 0.5F));
    /**
     * This and MALICE_SOULFLAME are the only two entries that call m_20719_ on the builder before
     * the float pair.
     */
    public static final RegistryObject<EntityType<BerserkStrider>> BERSERK_STRIDER = register("berserk_strider",
            EntityType.Builder.m_20704_(BerserkStrider::new, MobCategory.MONSTER).m_20719_().m_20699_(0.9F, 1.7F));
    /**
     * Blizzpa, crimpa, normpa and warpa all use the pair 0.6F and 1.8F.
     */
    public static final RegistryObject<EntityType<Blizzpa>> BLIZZPA = register("blizzpa",
            EntityType.Builder.m_20704_(Blizzpa::new, MobCategory.MONSTER).m_20699_(0.6F, 1.8F));
    public static final RegistryObject<EntityType<Bloodumbra>> BLOODUMBRA = register("bloodumbra",
            EntityType.Builder.m_20704_(Bloodumbra::new, MobCategory.MONSTER).m_20699_(0.6F, 1.99F));
    /**
     * BleedTest spawns this type as its bleed target.
     */
    public static final RegistryObject<EntityType<CalamityGolem>> CALAMITY_GOLEM = register("calamity_golem",
            EntityType.Builder.m_20704_(CalamityGolem::new, MobCategory.MONSTER).m_20699_(1.4F, 2.7F));
    /**
     * CREATURE rather than MONSTER; the raptor egg is the only other entry in that category.
     */
    public static final RegistryObject<EntityType<Capybara>> CAPYBARA = register("capybara",
            EntityType.Builder.m_20704_(Capybara::new, MobCategory.CREATURE).m_20699_(1.0F, 1.0F));
    public static final RegistryObject<EntityType<Chainlock>> CHAINLOCK = register("chainlock",
            EntityType.Builder.m_20704_(Chainlock::new, MobCategory.MONSTER).m_20699_(0.6F, 1.99F));
    public static final RegistryObject<EntityType<Crimpa>> CRIMPA = register("crimpa",
            EntityType.Builder.m_20704_(Crimpa::new, MobCategory.MONSTER).m_20699_(0.6F, 1.8F));
    public static final RegistryObject<EntityType<Crimsader>> CRIMSADER = register("crimsader",
            EntityType.Builder.m_20704_(Crimsader::new, MobCategory.MONSTER).m_20699_(1.2F, 3.0F));
    public static final RegistryObject<EntityType<Devolter>> DEVOLTER = register("devolter",
            EntityType.Builder.m_20704_(Devolter::new, MobCategory.MONSTER).m_20699_(0.6F, 1.95F));
    public static final RegistryObject<EntityType<FleshRaptor>> FLESH_RAPTOR = register("flesh_raptor",
            EntityType.Builder.m_20704_(FleshRaptor::new, MobCategory.MONSTER).m_20699_(0.8F, 1.2F));
    public static final RegistryObject<EntityType<FrigidBonerott>> FRIGID_BONEROTT = register("frigid_bonerott",
            EntityType.Builder.m_20704_(FrigidBonerott::new, MobCategory.MONSTER).m_20699_(0.6F, 1.99F));
    public static final RegistryObject<EntityType<GuiltlockGeneral>> GUILTLOCK_GENERAL = register("guiltlock_general",
            EntityType.Builder.m_20704_(GuiltlockGeneral::new, MobCategory.MONSTER).m_20699_(1.2F, 3.2F));
    /**
     * Takes the same pair as BERSERK_PHANTOM, 0.9F and 0.5F, plus the extra m_20719_ call.
     */
    public static final RegistryObject<EntityType<MaliceSoulflame>> MALICE_SOULFLAME = register("malice_soulflame",
            EntityType.Builder.m_20704_(MaliceSoulflame::new, MobCategory.MONSTER).m_20719_().m_20699_(0.9F, 0.5F));
    public static final RegistryObject<EntityType<Mockle>> MOCKLE = register("mockle",
            EntityType.Builder.m_20704_(Mockle::new, MobCategory.MONSTER).m_20699_(0.6F, 0.9F));
    public static final RegistryObject<EntityType<NetherWidow>> NETHER_WIDOW = register("nether_widow",
            EntityType.Builder.m_20704_(NetherWidow::new, MobCategory.MONSTER).m_20699_(1.4F, 0.9F));
    public static final RegistryObject<EntityType<Normpa>> NORMPA = register("normpa",
            EntityType.Builder.m_20704_(Normpa::new, MobCategory.MONSTER).m_20699_(0.6F, 1.8F));
    public static final RegistryObject<EntityType<Pitchful>> PITCHFUL = register("pitchful",
            EntityType.Builder.m_20704_(Pitchful::new, MobCategory.MONSTER).m_20699_(0.6F, 1.95F));
    /**
     * The spawn egg item for this entity is declared at the end of this class.
     */
    public static final RegistryObject<EntityType<RaptorEgg>> RAPTOR_EGG = register("raptor_egg",
            EntityType.Builder.m_20704_(RaptorEgg::new, MobCategory.CREATURE).m_20699_(0.6F, 0.95F));
    public static final RegistryObject<EntityType<Springlock>> SPRINGLOCK = register("springlock",
            EntityType.Builder.m_20704_(Springlock::new, MobCategory.MONSTER).m_20699_(0.6F, 1.99F));
    public static final RegistryObject<EntityType<TectonicColossus1>> TECTONIC_COLOSSUS_1 = register("tectonic_colossus_1",
            EntityType.Builder.m_20704_(TectonicColossus1::new, MobCategory.MONSTER).m_20699_(1.4F, 2.9F));
    /**
     * The second colossus has the largest pair in this register, 2.5F and 4.0F, against 1.4F and
     * 2.9F for the first.
     */
    public static final RegistryObject<EntityType<TectonicColossus2>> TECTONIC_COLOSSUS_2 = register("tectonic_colossus_2",
            EntityType.Builder.m_20704_(TectonicColossus2::new, MobCategory.MONSTER).m_20699_(2.5F, 4.0F));
    /**
     * Uses equal values, 0.9F and 0.9F.
     */
    public static final RegistryObject<EntityType<Telefanghos>> TELEFANGHOS = register("telefanghos",
            EntityType.Builder.m_20704_(Telefanghos::new, MobCategory.MONSTER).m_20699_(0.9F, 0.9F));
    public static final RegistryObject<EntityType<Warpa>> WARPA = register("warpa",
            EntityType.Builder.m_20704_(Warpa::new, MobCategory.MONSTER).m_20699_(0.6F, 1.8F));
    public static final RegistryObject<EntityType<Xenocara>> XENOCARA = register("xenocara",
            EntityType.Builder.m_20704_(Xenocara::new, MobCategory.MONSTER).m_20699_(0.7F, 2.4F));

    /**
     * Projectiles use MISC. The explicit type argument fixes T to the projectile class for the
     * constructor reference, so the builder's type matches the RegistryObject's.
     */
    public static final RegistryObject<EntityType<ShurikenProjectile>> SHURIKEN_PROJECTILE = register("shuriken_projectile",
            EntityType.Builder.<ShurikenProjectile>m_20704_(ShurikenProjectile::new, MobCategory.MISC).m_20699_(0.25F, 0.25F));
    /**
     * Same MISC category and 0.25F pair as SHURIKEN_PROJECTILE.
     */
    public static final RegistryObject<EntityType<SpacefractureShurikenProjectile>> SPACEFRACTURE_SHURIKEN_PROJECTILE = register("spacefracture_shuriken_projectile",
            EntityType.Builder.<SpacefractureShurikenProjectile>m_20704_(SpacefractureShurikenProjectile::new, MobCategory.MISC).m_20699_(0.25F, 0.25F));

    /**
     * An item, so it lives in ItemRegistry.ITEMS. RaptorEgg drops it when killed.
     */
    public static final RegistryObject<Item> RAPTOR_EGG_SPAWN_EGG = ItemRegistry.ITEMS.register("raptor_egg_spawn_egg",
            () -> new ForgeSpawnEggItem(RAPTOR_EGG, 0xD8C9A3, 0x8B1A1A, new Item.Properties().m_41491_(BerserksAndBosses.CREATIVETAB)));

    /**
     * The builder is only built when the register is filled, under berserksandbosses:<name>.
     */
    private static <T extends Entity> RegistryObject<EntityType<T>> register(String name, EntityType.Builder<T> builder) {
        // Each call gets its own builder, captured by the lambda. The same name serves as the
        // register key and inside the id string passed to m_20712_, so capybara, for example,
        // yields berserksandbosses:capybara in both.
        return ENTITIES.register(name, () -> builder.m_20712_(new ResourceLocation("berserksandbosses", name).toString()));
    }
}

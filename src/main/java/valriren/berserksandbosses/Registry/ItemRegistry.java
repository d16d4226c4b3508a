/*
 * Holds the mod's items in one deferred register, and each is placed in
 * BerserksAndBosses.CREATIVETAB through its Properties. The loot items and shurikens are plain
 * Item instances, while the sword and the medallion use their own classes. EntityRegistry also
 * adds the raptor egg spawn egg to ITEMS, so that entry is filled along with this register.
 */
package valriren.berserksandbosses.Registry;

import valriren.berserksandbosses.BerserksAndBosses;
import valriren.berserksandbosses.Item.MariumsMaliceSword;
import valriren.berserksandbosses.Item.TectonicMedallionItem;

import net.minecraft.world.item.Item;
import net.minecraft.world.item.Tiers;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

public class ItemRegistry {
    /**
     * Ids become berserksandbosses:<id> and must stay unique, counting the spawn egg added from
     * EntityRegistry.
     */
    public static final DeferredRegister<Item> ITEMS = DeferredRegister.create(ForgeRegistries.ITEMS, "berserksandbosses");

    /**
     * Plain items with no behaviour of their own; each supplier builds a new Item only when the
     * register fires.
     */
    public static final RegistryObject<Item> BLOODUMBRA_EYE = ITEMS.register("bloodumbra_eye",
            () -> new Item(new Item.Properties().m_41491_(BerserksAndBosses.CREATIVETAB)));
    public static final RegistryObject<Item> MOCKLE_TONGUE = ITEMS.register("mockle_tongue",
            () -> new Item(new Item.Properties().m_41491_(BerserksAndBosses.CREATIVETAB)));

    /**
     * Its durability comes from the netherite tier.
     */
    public static final RegistryObject<Item> MARIUMS_MALICE_SWORD = ITEMS.register("mariums_malice_sword",
            () -> new MariumsMaliceSword(Tiers.NETHERITE, 3, -2.4F, new Item.Properties().m_41491_(BerserksAndBosses.CREATIVETAB)));

    /**
     * The item the shuriken projectiles show in flight.
     */
    public static final RegistryObject<Item> SHURIKEN = ITEMS.register("shuriken",
            () -> new Item(new Item.Properties().m_41491_(BerserksAndBosses.CREATIVETAB)));
    public static final RegistryObject<Item> SPACEFRACTURE_SHURIKEN = ITEMS.register("spacefracture_shuriken",
            () -> new Item(new Item.Properties().m_41491_(BerserksAndBosses.CREATIVETAB)));

    /**
     * Each summon costs 1 of its 10 durability.
     */
    public static final RegistryObject<Item> TECTONIC_MEDALLION = ITEMS.register("tectonic_medallion",
            () -> new TectonicMedallionItem(new Item.Properties().m_41491_(BerserksAndBosses.CREATIVETAB).m_41503_(10)));
}

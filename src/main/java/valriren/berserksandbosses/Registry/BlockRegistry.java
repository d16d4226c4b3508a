/*
 * Declares the mod's blocks in a DeferredRegister under the berserksandbosses namespace. Every
 * block goes through registerBlock, which also queues a BlockItem with the same name in
 * ItemRegistry.ITEMS for the mod's creative tab. The suppliers only build objects when the
 * registries fire, so these static fields hold handles, not blocks.
 */
package valriren.berserksandbosses.Registry;

import valriren.berserksandbosses.BerserksAndBosses;
import valriren.berserksandbosses.Block.TelefanghosOrbtailBlock;

import java.util.function.Supplier;

import net.minecraft.world.item.BlockItem;
import net.minecraft.world.item.Item;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.material.Material;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

public class BlockRegistry {
    public static final DeferredRegister<Block> BLOCKS = DeferredRegister.create(ForgeRegistries.BLOCKS, "berserksandbosses");

    /**
     * The three bubbastone blocks share an identical property chain, including m_60999_ and the
     * values 50.0f and 1200f, whereas SCALE_PLATING passes 2f and 6f.
     */
    public static final RegistryObject<Block> BUBBASTONE = registerBlock("bubbastone",
            () -> new Block(BlockBehaviour.Properties.m_60939_(Material.f_76278_).m_60999_().m_60913_(50.0f, 1200f)));

    public static final RegistryObject<Block> BUBBASTONE_BRICKS = registerBlock("bubbastone_bricks",
            () -> new Block(BlockBehaviour.Properties.m_60939_(Material.f_76278_).m_60999_().m_60913_(50.0f, 1200f)));

    public static final RegistryObject<Block> CHISELED_BUBBASTONE = registerBlock("chiseled_bubbastone",
            () -> new Block(BlockBehaviour.Properties.m_60939_(Material.f_76278_).m_60999_().m_60913_(50.0f, 1200f)));

    public static final RegistryObject<Block> SCALE_PLATING = registerBlock("scale_plating",
            () -> new Block(BlockBehaviour.Properties.m_60939_(Material.f_76278_).m_60999_().m_60913_(2f, 6f)));

    /**
     * The one block here built from its own class and without m_60999_. It takes its m_60953_
     * value from TelefanghosOrbtailBlock.LIGHT_EMISSION.
     */
    public static final RegistryObject<Block> TELEFANGHOS_ORBTAIL = registerBlock("telefanghos_orbtail",
            () -> new TelefanghosOrbtailBlock(BlockBehaviour.Properties.m_60939_(Material.f_76278_).m_60913_(0.3f, 0.3f).m_60953_(TelefanghosOrbtailBlock.LIGHT_EMISSION)));

    private static <T extends Block> RegistryObject<T> registerBlock(String name, Supplier<T> block) {
        RegistryObject<T> toReturn = BLOCKS.register(name, block);
        // Pairing the item registration here means adding a block field is enough to give it an
        // item. The shared name must not already be used in ITEMS.
        registerBlockItem(name, toReturn);
        return toReturn;
    }

    private static <T extends Block> RegistryObject<Item> registerBlockItem(String name, RegistryObject<T> block) {

        // block.get() sits inside the item supplier, so it only runs when the item registry builds
        // the item, after Forge has registered blocks. Calling it outside the lambda would run
        // during static initialisation, before the block exists.
        return ItemRegistry.ITEMS.register(name, () -> new BlockItem(block.get(),
                new Item.Properties().m_41491_(BerserksAndBosses.CREATIVETAB)));
    }
}

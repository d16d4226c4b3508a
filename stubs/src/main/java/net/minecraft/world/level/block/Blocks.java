// Stand-in for Minecraft's Blocks (stubs/, not the real game): the vanilla blocks the mod and the host name.
package net.minecraft.world.level.block;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.level.block.state.BlockBehaviour.Properties;
import net.minecraft.world.level.material.Fluids;
import net.minecraft.world.level.material.Material;
import net.minecraftforge.registries.ForgeRegistries;

public class Blocks {
    public static final Block f_50016_ = reg("air", new Block(Properties.m_60939_(Material.f_76296_)));
    public static final Block f_50069_ = reg("stone", new Block(Properties.m_60939_(Material.f_76278_).m_60999_().m_60913_(1.5F, 6.0F)));
    public static final Block f_50493_ = reg("dirt", new Block(Properties.m_60939_(Material.f_76314_).m_60913_(0.5F, 0.5F)));
    public static final Block f_49990_ = reg("water", new LiquidBlock(Fluids.f_76193_, Properties.m_60939_(Material.f_76305_).m_60913_(100.0F, 100.0F)));
    public static final Block f_49991_ = reg("lava", new LiquidBlock(Fluids.f_76195_, Properties.m_60939_(Material.f_76307_).m_60913_(100.0F, 100.0F).m_60953_(s -> 15)));
    public static final Block f_50083_ = reg("fire", new Block(Properties.m_60939_(Material.f_76309_).m_60953_(s -> 15)));
    public static final Block f_50084_ = reg("soul_fire", new Block(Properties.m_60939_(Material.f_76309_).m_60953_(s -> 10)));
    public static final Block f_50335_ = reg("hay_block", new Block(Properties.m_60939_(Material.f_76315_).m_60913_(0.5F, 0.5F)));
    /**
     * Slime is given no friction, so it reports the stub's fixed 0.6 like every block, unlike
     * vanilla, whose slime block has friction 0.8.
     */
    public static final Block f_50374_ = reg("slime_block", new Block(Properties.m_60939_(Material.f_76313_)));

    private static Block reg(String id, Block block) {
        ForgeRegistries.BLOCKS.register(new ResourceLocation(id), block);
        return block;
    }
}

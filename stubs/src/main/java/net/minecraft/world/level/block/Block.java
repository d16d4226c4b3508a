// Stand-in for Minecraft's Block (stubs/, not the real game).
package net.minecraft.world.level.block;

import net.minecraft.world.item.Item;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.ItemLike;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.StateDefinition;
import net.minecraftforge.registries.ForgeRegistries;

public class Block extends BlockBehaviour implements ItemLike {
    private final StateDefinition<Block, BlockState> stateDefinition;
    private BlockState defaultState;

    public Block(BlockBehaviour.Properties properties) {
        super(properties);
        StateDefinition.Builder<Block, BlockState> builder = new StateDefinition.Builder<>(this);
        m_7926_(builder);
        stateDefinition = builder.create(BlockState::new);
        m_49959_(stateDefinition.m_61090_());
    }

    /** createBlockStateDefinition */
    protected void m_7926_(StateDefinition.Builder<Block, BlockState> builder) {
    }

    public StateDefinition<Block, BlockState> m_49965_() { return stateDefinition; }

    /** registerDefaultState */
    protected final void m_49959_(BlockState state) { defaultState = state; }

    public final BlockState m_49966_() { return defaultState; }

    /** getExplosionResistance */
    public float m_7325_() { return explosionResistance; }

    /** asItem: the item registered for this block, air if none. */
    public Item m_5456_() { return Item.f_41373_.getOrDefault(this, Items.f_41852_); }

    @Override
    public String toString() { return "Block{" + ForgeRegistries.BLOCKS.getKey(this) + "}"; }
}

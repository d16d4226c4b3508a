/*
 * A block that carries one boolean property, LIT, starts with LIT false, and writes a flipped copy
 * of its state back to the level each time the use handler m_6227_ runs. LIGHT_EMISSION turns a
 * state into a light level from that same flag, so flipping the flag is what changes the light
 * callers read.
 */
package valriren.berserksandbosses.Block;

import java.util.function.ToIntFunction;

import net.minecraft.core.BlockPos;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.StateDefinition;
import net.minecraft.world.level.block.state.properties.BlockStateProperties;
import net.minecraft.world.level.block.state.properties.BooleanProperty;
import net.minecraft.world.phys.BlockHitResult;

public class TelefanghosOrbtailBlock extends Block {
    public static final BooleanProperty LIT = BlockStateProperties.f_61443_;
    private static final int lightStrength = 13;
    public static final ToIntFunction<BlockState> LIGHT_EMISSION = (state) -> {
        // There are only two outcomes: lightStrength (13) when LIT reads true, and 0 otherwise,
        // with no levels in between.
        return state.m_61143_(LIT) ? lightStrength : 0;
    };

    public TelefanghosOrbtailBlock(BlockBehaviour.Properties properties){
        super(properties);
        // The default state is given LIT false, so the block starts out unlit until it is used.
        this.m_49959_(this.m_49966_().m_61124_(LIT, false));
    }

    // Toggles the lit state on every use
    @Override
    public InteractionResult m_6227_(BlockState pState, Level pLevel, BlockPos pPos, Player pPlayer, InteractionHand pHand, BlockHitResult pHit) {
        // canBeLit is true exactly when LIT is false, so an unlit block is set to true and a lit
        // one falls through to false; both paths report SUCCESS.
        if(canBeLit(pState)){
            setLit(pLevel,pState,pPos,true);
            return InteractionResult.SUCCESS;
        }
        setLit(pLevel,pState,pPos,false);
        return InteractionResult.SUCCESS;
    }

    @Override
    protected void m_7926_(StateDefinition.Builder<Block, BlockState> pBuilder) {
        // Without LIT registered here, the states this block builds would hold no LIT value for
        // m_61124_ and m_61143_ to work on.
        pBuilder.m_61104_(LIT);
    }

    protected boolean canBeLit(BlockState pState){
        return !pState.m_61143_(LIT);
    }

    private static void setLit(LevelAccessor pLevel, BlockState pState, BlockPos pPos, boolean pLit) {
        // The new state is pState with only LIT replaced, so any other values in pState carry over
        // to pPos.
        pLevel.m_7731_(pPos, pState.m_61124_(LIT, pLit), 11);
    }
}

// Stand-in for Minecraft's BlockStateProperties (stubs/, not the real game).
package net.minecraft.world.level.block.state.properties;

public class BlockStateProperties {
    /** LIT */
    public static final BooleanProperty f_61443_ = BooleanProperty.m_61465_("lit");
}

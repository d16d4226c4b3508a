// Stand-in for Minecraft's MutableComponent (stubs/, not the real game).
package net.minecraft.network.chat;

import net.minecraft.ChatFormatting;

public interface MutableComponent extends Component {
    /** withStyle */
    MutableComponent m_130944_(ChatFormatting... formats);
}

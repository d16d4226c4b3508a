// Stand-in for Minecraft's BaseComponent (stubs/, not the real game): a text with its formats.
package net.minecraft.network.chat;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import net.minecraft.ChatFormatting;

public abstract class BaseComponent implements Component {
    protected final List<ChatFormatting> formats = new ArrayList<>();

    public BaseComponent m_130944_(ChatFormatting... formats) {
        this.formats.addAll(Arrays.asList(formats));
        return this;
    }

    @Override
    public String toString() {
        return formats.isEmpty() ? getString() : getString() + formats;
    }
}

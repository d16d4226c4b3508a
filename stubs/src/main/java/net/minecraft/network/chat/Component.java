// Stand-in for Minecraft's Component (stubs/, not the real game): a chat text.
package net.minecraft.network.chat;

public interface Component {
    /** The plain text (a translatable text gives its key, see TranslatableComponent). */
    String getString();
}

// Stand-in for Minecraft's TextComponent (stubs/, not the real game).
package net.minecraft.network.chat;

public class TextComponent extends BaseComponent {
    private final String text;

    public TextComponent(String text) {
        this.text = text;
    }

    public String getString() {
        return text;
    }
}

// Stand-in for Minecraft's TranslatableComponent (stubs/, not the real game): no language is loaded, so the text is the key.
package net.minecraft.network.chat;

public class TranslatableComponent extends BaseComponent {
    private final String key;

    public TranslatableComponent(String key, Object... args) {
        this.key = key;
    }

    public String getString() {
        return key;
    }
}

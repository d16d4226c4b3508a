// Stand-in for Minecraft's TranslatableComponent (stubs/, not the real game): no language is loaded, so the text is the key.
package net.minecraft.network.chat;

public class TranslatableComponent extends BaseComponent {
    private final String key;
    private final Object[] args;

    public TranslatableComponent(String key, Object... args) {
        this.key = key;
        this.args = args;
    }

    public String m_131328_() { return key; }
    public Object[] m_131329_() { return args; }

    public String getString() {
        return key;
    }
}

// Stand-in for Minecraft's ShaderInstance (stubs/, not the real game): a named shader.
package net.minecraft.client.renderer;

public class ShaderInstance {
    private final String name;

    public ShaderInstance(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }
}

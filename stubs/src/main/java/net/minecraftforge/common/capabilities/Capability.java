// Stand-in for Forge's Capability (stubs/, not the real Forge).
package net.minecraftforge.common.capabilities;

public class Capability<T> {
    Capability(String name) {
    }
}

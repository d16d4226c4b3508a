// Stand-in for Minecraft's Registry (stubs/, not the real game); only the type that registry keys name.
package net.minecraft.core;

public abstract class Registry<T> {
}

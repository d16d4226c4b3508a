// Stand-in for Forge's IForgeRegistry (stubs/, not the real Forge).
package net.minecraftforge.registries;

import java.util.Collection;

import net.minecraft.resources.ResourceLocation;

public interface IForgeRegistry<T> extends Iterable<T> {
    /** The registry's own id, e.g. minecraft:block. */
    ResourceLocation getRegistryName();

    T getValue(ResourceLocation key);

    ResourceLocation getKey(T value);

    Collection<T> getValues();

    /** Host: adds an entry (vanilla holders and the loader's deferred registers). */
    void register(ResourceLocation key, T value);
}

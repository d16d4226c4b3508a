// Stand-in for Forge's RegistryObject (stubs/, not the real Forge).
package net.minecraftforge.registries;

import java.util.function.Supplier;

import net.minecraft.resources.ResourceLocation;

public final class RegistryObject<T> implements Supplier<T> {
    private final ResourceLocation id;
    private final IForgeRegistry<? super T> registry;

    RegistryObject(ResourceLocation id, IForgeRegistry<? super T> registry) {
        this.id = id;
        this.registry = registry;
    }

    @Override
    @SuppressWarnings("unchecked")
    public T get() {
        // The value is looked up on every call, while Forge keeps a value it refreshes after
        // registration.
        Object v = registry.getValue(id);
        if (v == null) throw new NullPointerException("Registry Object not present: " + id);
        return (T) v;
    }
}

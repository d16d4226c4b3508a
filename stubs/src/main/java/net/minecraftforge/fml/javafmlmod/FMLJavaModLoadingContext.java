// Stand-in for Forge's FMLJavaModLoadingContext (stubs/, not the real Forge).
package net.minecraftforge.fml.javafmlmod;

import net.minecraftforge.eventbus.api.IEventBus;

public class FMLJavaModLoadingContext {
    private static FMLJavaModLoadingContext current;
    private final IEventBus modBus;

    /** Host: set by the loader while it constructs a mod. */
    public FMLJavaModLoadingContext(IEventBus modBus) {
        this.modBus = modBus;
        current = this;
    }

    public static FMLJavaModLoadingContext get() {
        return current;
    }

    public IEventBus getModEventBus() {
        return modBus;
    }
}

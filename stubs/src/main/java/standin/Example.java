// Stand-in host: the start example: loads the mod, prints what it registered, runs a server with one player.
package standin;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerPlayer;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.IForgeRegistry;

public class Example {
    public static void main(String[] args) {
        ModLoader.load();
        for (IForgeRegistry<?> registry : ForgeRegistries.ALL) printIds(registry);
        StandinServer server = new StandinServer();
        ServerPlayer player = server.addPlayer(server.overworld, 0.5, 64, 0.5);
        server.tick(20);
        System.out.println("Ticked 20 times: player at " + player.m_20182_()
                + ", tick count " + player.f_19797_ + "; " + Recorder.EVENTS.size() + " recorded events");
    }

    private static <T> void printIds(IForgeRegistry<T> registry) {
        System.out.println(registry.getRegistryName() + ":");
        for (T value : registry.getValues()) {
            ResourceLocation id = registry.getKey(value);
            if (id.m_135827_().equals("berserksandbosses")) System.out.println("  " + id);
        }
    }
}

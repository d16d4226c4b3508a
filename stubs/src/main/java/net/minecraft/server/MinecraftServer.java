// Stand-in for Minecraft's MinecraftServer (stubs/, not the real game).
package net.minecraft.server;

import java.util.LinkedHashMap;
import java.util.Map;
import javax.annotation.Nullable;
import net.minecraft.resources.ResourceKey;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.level.Level;

public class MinecraftServer {
    private final Map<ResourceKey<Level>, ServerLevel> levels = new LinkedHashMap<>();

    public MinecraftServer() {}

    // Host-side: each new ServerLevel registers itself here.
    public void addLevel(ServerLevel level) { levels.put(level.m_46472_(), level); }

    @Nullable public ServerLevel m_129880_(ResourceKey<Level> dimension) { return levels.get(dimension); }
}

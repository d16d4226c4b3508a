// Stand-in host: a server with the three dimensions and its players, ticked as the game ticks them.
package standin;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.level.Level;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.event.entity.player.PlayerEvent;

public class StandinServer {
    public final MinecraftServer server;
    public final ServerLevel overworld;
    public final ServerLevel nether;
    public final ServerLevel end;
    public final List<ServerPlayer> players = new ArrayList<>();

    /** Loads the mods (once per process) and creates the server's levels. */
    public StandinServer() {
        ModLoader.load();
        server = new MinecraftServer();
        overworld = new ServerLevel(server, Level.f_46428_);
        nether = new ServerLevel(server, Level.f_46429_);
        end = new ServerLevel(server, Level.f_46430_);
    }

    /** A new player standing in the level at (x, y, z). */
    public ServerPlayer addPlayer(ServerLevel level, double x, double y, double z) {
        ServerPlayer player = new ServerPlayer(server, level);
        player.m_6034_(x, y, z);
        level.m_7967_(player);
        players.add(player);
        return player;
    }

    /** Replaces a player by a new player entity, as respawning does: the old one is removed, then Forge's clone event is posted. */
    public ServerPlayer respawn(ServerPlayer old, boolean wasDeath) {
        ServerLevel level = (ServerLevel) old.f_19853_;
        old.m_146870_();
        ServerPlayer player = new ServerPlayer(server, level);
        MinecraftForge.EVENT_BUS.post(new PlayerEvent.Clone(player, old, wasDeath));
        players.set(players.indexOf(old), player);
        level.m_7967_(player);
        return player;
    }

    /** One server tick: every level's tick (entities included), then each player's tick event. */
    public void tick() {
        for (ServerLevel level : List.of(overworld, nether, end)) level.tick(() -> true);
        for (ServerPlayer p : List.copyOf(players)) MinecraftForge.EVENT_BUS.post(new TickEvent.PlayerTickEvent(p));
    }

    public void tick(int ticks) {
        for (int i = 0; i < ticks; i++) tick();
    }
}

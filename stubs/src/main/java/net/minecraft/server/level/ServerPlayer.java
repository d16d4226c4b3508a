// Stand-in for Minecraft's ServerPlayer (stubs/, not the real game).
package net.minecraft.server.level;

import net.minecraft.core.BlockPos;
import net.minecraft.server.MinecraftServer;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.GameType;

public class ServerPlayer extends Player {
    private GameType gameMode = GameType.SURVIVAL;

    public ServerPlayer(MinecraftServer server, ServerLevel level) {
        // Always named Player at the origin; Minecraft takes the name from a GameProfile.
        super(level, BlockPos.f_121853_, 0.0F, "Player");
        gameMode.m_46398_(m_150110_());
    }

    public boolean m_143403_(GameType mode) {
        if (mode == gameMode) return false;
        gameMode = mode;
        mode.m_46398_(m_150110_());
        return true;
    }

    @Override public boolean m_5833_() { return gameMode == GameType.SPECTATOR; }
    @Override public boolean m_7500_() { return gameMode == GameType.CREATIVE; }
}

// Stand-in for Minecraft's GameType (stubs/, not the real game).
package net.minecraft.world.level;

import net.minecraft.world.entity.player.Abilities;

public enum GameType {
    SURVIVAL, CREATIVE, SPECTATOR;

    public void m_46398_(Abilities abilities) {
        abilities.f_35937_ = this == CREATIVE;
        abilities.f_35934_ = this == CREATIVE || this == SPECTATOR;
        abilities.f_35935_ = this == SPECTATOR || (abilities.f_35935_ && this == CREATIVE);
    }
}

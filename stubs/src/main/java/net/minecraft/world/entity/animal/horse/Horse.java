// Stand-in for Minecraft's Horse (stubs/, not the real game).
package net.minecraft.world.entity.animal.horse;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.animal.Animal;
import net.minecraft.world.level.Level;

public class Horse extends AbstractHorse {
    public Horse(EntityType<? extends Horse> type, Level level) { super(type, level); }

    /** Another horse, both tamed, grown, at full health, neither riding nor ridden, and in love. */
    @Override
    public boolean m_7848_(Animal other) { return other != this && other instanceof AbstractHorse h && canParent(this) && canParent(h); }

    private static boolean canParent(AbstractHorse h) {
        return h.m_30614_() && !h.m_6162_() && h.m_21223_() >= h.m_21233_() && !h.m_20160_() && !h.m_20159_() && h.m_27593_();
    }
}

// Stand-in for Minecraft's ItemCooldowns (stubs/, not the real game).
package net.minecraft.world.item;

import java.util.HashMap;
import java.util.Map;

public class ItemCooldowns {
    private final Map<Item, Integer> endTicks = new HashMap<>();
    private int tickCount;

    public boolean m_41519_(Item item) {
        Integer end = endTicks.get(item);
        return end != null && end > tickCount;
    }

    public void m_41524_(Item item, int ticks) {
        endTicks.put(item, tickCount + ticks);
    }

    /** tick: called once per player tick. */
    public void m_41518_() {
        tickCount++;
        endTicks.values().removeIf(end -> end <= tickCount);
    }
}

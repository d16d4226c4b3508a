// Stand-in for Minecraft's Tier (stubs/, not the real game).
package net.minecraft.world.item;

public interface Tier {
    int m_6609_();
}

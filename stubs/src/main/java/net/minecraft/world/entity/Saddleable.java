// Stand-in for Minecraft's Saddleable (stubs/, not the real game).
package net.minecraft.world.entity;

public interface Saddleable {
    boolean m_6254_();
}

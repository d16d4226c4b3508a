// Stand-in for Minecraft's BossEvent (stubs/, not the real game): a boss bar's title, progress, colour and look.
package net.minecraft.world;

import java.util.UUID;

import net.minecraft.network.chat.Component;

public abstract class BossEvent {
    protected Component name;
    protected float progress = 1.0F;
    protected BossBarColor color;

    /**
     * Drops the id and overlay, and m_7003_ keeps nothing; Minecraft stores all three.
     */
    public BossEvent(UUID id, Component name, BossBarColor color, BossBarOverlay overlay) {
        this.name = name;
        this.color = color;
    }

    public Component m_18861_() { return name; }
    public void m_6456_(Component name) { this.name = name; }
    public float m_142717_() { return progress; }
    public void m_142711_(float progress) { this.progress = progress; }
    public BossBarColor m_18862_() { return color; }

    public BossEvent m_7003_(boolean darkenScreen) {
        return this;
    }

    public enum BossBarColor { GREEN, YELLOW }

    public enum BossBarOverlay { NOTCHED_10 }
}

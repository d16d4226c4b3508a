// Stand-in for Minecraft's Goal (stubs/, not the real game).
package net.minecraft.world.entity.ai.goal;

import java.util.EnumSet;

public abstract class Goal {
    private final EnumSet<Flag> flags = EnumSet.noneOf(Flag.class);

    public abstract boolean m_8036_();
    public boolean m_8045_() { return this.m_8036_(); }
    public void m_8056_() {}
    public void m_8041_() {}
    public void m_8037_() {}
    public void m_7021_(EnumSet<Flag> set) { flags.clear(); flags.addAll(set); }
    public EnumSet<Flag> m_7684_() { return flags; }
    // The stand-in selector ticks every goal on every tick, so delays are not halved.
    protected int m_183277_(int ticks) { return ticks; }
    protected static int m_186073_(int ticks) { return ticks; }

    public enum Flag { MOVE, LOOK, JUMP, TARGET }
}

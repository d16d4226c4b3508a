// Stand-in for Minecraft's block state Property (stubs/, not the real game).
package net.minecraft.world.level.block.state.properties;

import java.util.Collection;

public abstract class Property<T extends Comparable<T>> {
    private final String name;

    protected Property(String name) {
        this.name = name;
    }

    /** getPossibleValues */
    public abstract Collection<T> m_6908_();

    @Override
    public String toString() { return name; }
}

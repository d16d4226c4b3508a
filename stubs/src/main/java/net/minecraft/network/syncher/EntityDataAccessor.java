// Stand-in for Minecraft's EntityDataAccessor (stubs/, not the real game).
package net.minecraft.network.syncher;

public class EntityDataAccessor<T> {
    private final int id;
    public EntityDataAccessor(int id) { this.id = id; }
    public int m_135015_() { return id; }
    @Override public boolean equals(Object o) { return o instanceof EntityDataAccessor<?> a && a.id == id; }
    @Override public int hashCode() { return id; }
}

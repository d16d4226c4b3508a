// Stand-in for Minecraft's EntityDataSerializer (stubs/, not the real game).
package net.minecraft.network.syncher;

public interface EntityDataSerializer<T> {
    default EntityDataAccessor<T> m_135021_(int id) { return new EntityDataAccessor<>(id); }
}

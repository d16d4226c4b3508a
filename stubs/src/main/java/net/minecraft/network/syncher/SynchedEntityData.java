// Stand-in for Minecraft's SynchedEntityData (stubs/, not the real game).
package net.minecraft.network.syncher;

import java.util.HashMap;
import java.util.Map;
import net.minecraft.world.entity.Entity;

public class SynchedEntityData {
    private static final Map<Class<?>, Integer> ID_COUNTS = new HashMap<>();
    private final Entity entity;
    private final Map<Integer, Object> values = new HashMap<>();

    public SynchedEntityData(Entity entity) { this.entity = entity; }

    // Ids continue from the highest id any superclass has defined, so a class never reuses its parent's ids.
    public static synchronized <T> EntityDataAccessor<T> m_135353_(Class<? extends Entity> clazz, EntityDataSerializer<T> serializer) {
        int id = -1;
        for (Class<?> c = clazz; c != null; c = c.getSuperclass()) {
            Integer n = ID_COUNTS.get(c);
            if (n != null) { id = Math.max(id, n); if (c != clazz) break; }
        }
        // No upper limit is checked here; the game rejects ids above 254.
        id++;
        ID_COUNTS.put(clazz, id);
        return serializer.m_135021_(id);
    }

    public <T> void m_135372_(EntityDataAccessor<T> key, T value) {
        if (values.containsKey(key.m_135015_())) throw new IllegalArgumentException("Duplicate id value for " + key.m_135015_() + " on " + entity);
        values.put(key.m_135015_(), value);
    }

    @SuppressWarnings("unchecked")
    public <T> T m_135370_(EntityDataAccessor<T> key) {
        if (!values.containsKey(key.m_135015_())) throw new NullPointerException("Unknown data id " + key.m_135015_() + " on " + entity);
        return (T) values.get(key.m_135015_());
    }

    /**
     * Unlike the game, this only stores the value: nothing is marked dirty and the entity's
     * onSyncedDataUpdated is not called when the value changes.
     */
    public <T> void m_135381_(EntityDataAccessor<T> key, T value) {
        if (!values.containsKey(key.m_135015_())) throw new NullPointerException("Unknown data id " + key.m_135015_() + " on " + entity);
        values.put(key.m_135015_(), value);
    }
}

// Stand-in for Minecraft's LightningBolt (stubs/, not the real game).
package net.minecraft.world.entity;

import java.util.HashSet;
import java.util.Set;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.AABB;
import standin.Recorder;

public class LightningBolt extends Entity {
    private int life = 2;
    private boolean visualOnly;
    private float damage = 5.0F;
    private final Set<Entity> hitEntities = new HashSet<>();

    public LightningBolt(EntityType<? extends LightningBolt> type, Level level) { super(type, level); }

    public float getDamage() { return damage; }
    public void setDamage(float damage) { this.damage = damage; }

    // Strikes once at its first tick: every living thing within 3 blocks is hit once; it is gone after its life runs out.
    @Override
    public void m_8119_() {
        super.m_8119_();
        if (life == 2) Recorder.record("lightning " + m_20185_() + " " + m_20186_() + " " + m_20189_());
        life--;
        if (life < 0) { m_146870_(); return; }
        if (f_19853_ instanceof ServerLevel server && !visualOnly) {
            AABB box = new AABB(m_20185_() - 3.0, m_20186_() - 3.0, m_20189_() - 3.0, m_20185_() + 3.0, m_20186_() + 6.0 + 3.0, m_20189_() + 3.0);
            for (Entity e : f_19853_.m_6249_(this, box, Entity::m_6084_)) {
                if (hitEntities.add(e)) e.m_8038_(server, this);
            }
        }
    }

    @Override protected void m_8097_() {}
    @Override protected void m_7378_(CompoundTag tag) {}
    @Override protected void m_7380_(CompoundTag tag) {}
}

// Stand-in for Minecraft's ParticleType (stubs/, not the real game); it knows its own id for the record.
package net.minecraft.core.particles;

import net.minecraft.resources.ResourceLocation;

public class ParticleType<T extends ParticleOptions> {
    private final ResourceLocation id;

    protected ParticleType(String id) {
        this.id = new ResourceLocation(id);
    }

    @Override
    public String toString() {
        return id.toString();
    }
}

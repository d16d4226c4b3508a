// Stand-in for Minecraft's DimensionType (stubs/, not the real game).
package net.minecraft.world.level.dimension;

import net.minecraft.resources.ResourceKey;
import net.minecraft.world.level.Level;

public class DimensionType {
    private final boolean hasSkyLight, bedWorks;

    private DimensionType(boolean hasSkyLight, boolean bedWorks) {
        this.hasSkyLight = hasSkyLight; this.bedWorks = bedWorks;
    }

    // Host-side: the overworld has sky light, is natural and lets beds work; the other dimensions do none of these.
    public static DimensionType of(ResourceKey<Level> dimension) {
        boolean overworld = dimension == Level.f_46428_;
        return new DimensionType(overworld, overworld);
    }

    public boolean m_63935_() { return hasSkyLight; }
    public boolean m_63961_() { return bedWorks; }

    // Light level (0-15) to brightness, with no ambient light.
    public float m_63902_(int light) {
        float f = light / 15.0F;
        return f / (4.0F - 3.0F * f);
    }
}

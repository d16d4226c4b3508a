// Stand-in for Minecraft's SimpleSoundInstance (stubs/, not the real game): a sound event at a place.
package net.minecraft.client.resources.sounds;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.sounds.SoundEvent;

public class SimpleSoundInstance implements SoundInstance {
    private final ResourceLocation location;
    private final double x, y, z;

    public SimpleSoundInstance(SoundEvent sound, double x, double y, double z) {
        this.location = sound.m_11660_();
        this.x = x; this.y = y; this.z = z;
    }

    /** A record (music) sound at a position. */
    public static SimpleSoundInstance m_119747_(SoundEvent sound, double x, double y, double z) {
        return new SimpleSoundInstance(sound, x, y, z);
    }

    @Override
    public String toString() {
        return location + " at " + x + " " + y + " " + z;
    }
}

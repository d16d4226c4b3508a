// Stand-in for Minecraft's SoundInstance (stubs/, not the real game).
package net.minecraft.client.resources.sounds;

import net.minecraft.resources.ResourceLocation;

public interface SoundInstance {
}

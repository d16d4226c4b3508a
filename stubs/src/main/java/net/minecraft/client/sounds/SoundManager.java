// Stand-in for Minecraft's SoundManager (stubs/, not the real game): playing and stopping are recorded.
package net.minecraft.client.sounds;

import java.util.ArrayList;
import java.util.List;
import net.minecraft.client.resources.sounds.SoundInstance;
import standin.Recorder;

public class SoundManager {
    private final List<SoundInstance> playing = new ArrayList<>();

    public void m_120367_(SoundInstance sound) {
        playing.add(sound);
        Recorder.record("sound play " + sound);
    }

    public void m_120399_(SoundInstance sound) {
        playing.remove(sound);
        Recorder.record("sound stop " + sound);
    }

    /** Host-side: the sounds started and not stopped. */
    public List<SoundInstance> getPlaying() {
        return playing;
    }
}

// Stand-in for Minecraft's client Minecraft (stubs/, not the real game): the client singleton and resource look-up.
package net.minecraft.client;

import java.io.IOException;
import java.io.InputStream;
import java.io.UncheckedIOException;
import java.net.URL;
import net.minecraft.client.sounds.SoundManager;
import net.minecraft.resources.ResourceLocation;

public class Minecraft {
    private static final Minecraft INSTANCE = new Minecraft();
    private final SoundManager soundManager = new SoundManager();

    public static Minecraft m_91087_() {
        return INSTANCE;
    }

    public SoundManager m_91106_() {
        return soundManager;
    }

    /** Host-side: the class-path URL of assets/&lt;ns&gt;/&lt;path&gt;; a missing resource fails. */
    public static URL checkResource(ResourceLocation loc) {
        String name = "assets/" + loc.m_135827_() + "/" + loc.m_135815_();
        ClassLoader cl = Thread.currentThread().getContextClassLoader();
        URL url = cl == null ? null : cl.getResource(name);
        if (url == null) url = Minecraft.class.getClassLoader().getResource(name);
        if (url == null) throw new IllegalStateException("missing resource " + name);
        return url;
    }

    /** Host-side: opens assets/&lt;ns&gt;/&lt;path&gt; from the class path. */
    public static InputStream openResource(ResourceLocation loc) {
        try {
            return checkResource(loc).openStream();
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }
}

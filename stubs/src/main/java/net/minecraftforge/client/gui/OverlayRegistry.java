// Stand-in for Forge's OverlayRegistry (stubs/, not the real Forge).
package net.minecraftforge.client.gui;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class OverlayRegistry {
    /** Host: a registered overlay. */
    public record OverlayEntry(IIngameOverlay overlay) {}

    private static final List<OverlayEntry> ORDER = new ArrayList<>();

    /** Puts the overlay first in the drawing order, beneath the others. */
    public static IIngameOverlay registerOverlayBottom(String displayName, IIngameOverlay overlay) {
        ORDER.add(0, new OverlayEntry(overlay));
        return overlay;
    }

    /** Host: the overlays in drawing order. */
    public static List<OverlayEntry> orderedEntries() {
        return Collections.unmodifiableList(ORDER);
    }
}

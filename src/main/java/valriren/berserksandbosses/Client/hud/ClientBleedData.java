/*
 * Holds one static bleed value, written through set and read by the HUD overlay each time it
 * draws.
 */
package valriren.berserksandbosses.Client.hud;

public class ClientBleedData {
    private static int bleed;

    public static void set(int bleed) {
        ClientBleedData.bleed = bleed;
    }

    public static int getPlayerBleed() {
        return bleed;
    }

}

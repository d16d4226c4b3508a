// Stand-in for Minecraft's Direction (stubs/, not the real game).
package net.minecraft.core;

public enum Direction {
    DOWN(0, -1, 0), UP(0, 1, 0), NORTH(0, 0, -1), SOUTH(0, 0, 1), WEST(-1, 0, 0), EAST(1, 0, 0);

    private static final Direction[] BY_2D = {SOUTH, WEST, NORTH, EAST};
    private final int stepX, stepY, stepZ;

    Direction(int stepX, int stepY, int stepZ) {
        this.stepX = stepX;
        this.stepY = stepY;
        this.stepZ = stepZ;
    }

    public int m_122429_() { return stepX; }
    public int m_122430_() { return stepY; }
    public int m_122431_() { return stepZ; }

    /** fromYRot: the horizontal facing of a yaw in degrees (0 = south, 90 = west). */
    public static Direction m_122364_(double yRot) {
        return BY_2D[Math.floorMod((int) Math.floor(yRot / 90.0D + 0.5D), 4)];
    }
}

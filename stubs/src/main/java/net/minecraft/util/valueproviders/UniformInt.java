// Stand-in for Minecraft's UniformInt (stubs/, not the real game).
package net.minecraft.util.valueproviders;

import java.util.Random;

public class UniformInt {
    private final int min;
    private final int max;

    private UniformInt(int min, int max) {
        this.min = min;
        this.max = max;
    }

    public static UniformInt m_146622_(int min, int max) {
        if (max < min) throw new IllegalArgumentException("max " + max + " below min " + min);
        return new UniformInt(min, max);
    }

    /** sample: a whole number from min to max, both included. */
    public int m_142270_(Random random) {
        return min + random.nextInt(max - min + 1);
    }

    @Override
    public String toString() {
        return "[" + min + "-" + max + "]";
    }
}

// Stand-in for Minecraft's Util (stubs/, not the real game).
package net.minecraft;

import java.util.Random;
import java.util.UUID;
import java.util.function.Consumer;

public class Util {
    public static final UUID f_137441_ = new UUID(0L, 0L);

    /** make: runs the set-up on the object and returns it. */
    public static <T> T m_137469_(T object, Consumer<T> setup) {
        setup.accept(object);
        return object;
    }

    /** getRandom: one element drawn uniformly. */
    public static <T> T m_137545_(T[] values, Random random) {
        return values[random.nextInt(values.length)];
    }
}

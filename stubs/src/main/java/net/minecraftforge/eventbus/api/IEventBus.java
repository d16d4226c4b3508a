// Stand-in for Forge's IEventBus (stubs/, not the real Forge).
package net.minecraftforge.eventbus.api;

import java.util.function.Consumer;

public interface IEventBus {
    /** A Class registers its static @SubscribeEvent methods, an object its instance ones. */
    void register(Object target);

    /** The event type is the one the consumer accepts (found when events are posted). */
    <T extends Event> void addListener(Consumer<T> listener);

    /** Host form with the event type given. */
    <T extends Event> void addListener(Class<T> type, Consumer<T> listener);

    void post(Event event);
}

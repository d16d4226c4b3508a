// Stand-in for Forge's GenericEvent (stubs/, not the real Forge).
package net.minecraftforge.eventbus.api;

public class GenericEvent<T> extends Event {

    public GenericEvent(Class<T> type) {
    }
}

// Stand-in for Forge's EventBus (stubs/, not the real Forge).
package net.minecraftforge.eventbus;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.List;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.function.Consumer;

import net.minecraftforge.eventbus.api.Event;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.eventbus.api.SubscribeEvent;

public class EventBus implements IEventBus {
    /** type null: a consumer whose type is only known by the cast it makes; refused holds the event classes its cast refused. */
    private record Listener(Class<?> type, Consumer<Event> call, Set<Class<?>> refused) {}

    private final List<Listener> listeners = new CopyOnWriteArrayList<>();

    @Override
    public void register(Object target) {
        boolean statics = target instanceof Class;
        Class<?> cls = statics ? (Class<?>) target : target.getClass();
        List<Method> methods = new ArrayList<>();
        for (Class<?> c = cls; c != null && c != Object.class; c = c.getSuperclass()) {
            for (Method m : c.getDeclaredMethods()) {
                if (m.isAnnotationPresent(SubscribeEvent.class) && Modifier.isStatic(m.getModifiers()) == statics) methods.add(m);
            }
        }
        for (Method m : methods) {
            if (m.getParameterCount() != 1 || !Event.class.isAssignableFrom(m.getParameterTypes()[0]))
                throw new IllegalArgumentException("Method " + m + " must take exactly one Event argument");
            m.setAccessible(true);
            Object owner = statics ? null : target;
            listeners.add(new Listener(m.getParameterTypes()[0], e -> invoke(m, owner, e), null));
        }
    }

    private static void invoke(Method m, Object owner, Event e) {
        try {
            m.invoke(owner, e);
        } catch (InvocationTargetException ex) {
            Throwable c = ex.getCause();
            if (c instanceof RuntimeException r) throw r;
            if (c instanceof Error err) throw err;
            throw new RuntimeException(c);
        } catch (IllegalAccessException ex) {
            throw new RuntimeException(ex);
        }
    }

    /**
     * Forge resolves the event type from the consumer's generic signature when the listener is
     * added and throws if it cannot; here the type is found only while posting.
     */
    @Override
    @SuppressWarnings("unchecked")
    public <T extends Event> void addListener(Consumer<T> listener) {
        listeners.add(new Listener(null, (Consumer<Event>) listener, ConcurrentHashMap.newKeySet()));
    }

    @Override
    @SuppressWarnings("unchecked")
    public <T extends Event> void addListener(Class<T> type, Consumer<T> listener) {
        listeners.add(new Listener(type, e -> listener.accept((T) e), null));
    }

    /**
     * Forge's post returns whether the event was cancelled and orders listeners by priority; this
     * one returns nothing and calls them in the order they were added.
     */
    @Override
    public void post(Event event) {
        for (Listener l : listeners) {
            if (l.type != null) {
                if (l.type.isInstance(event)) l.call.accept(event);
                continue;
            }
            if (l.refused.contains(event.getClass())) continue;
            try {
                l.call.accept(event);
            } catch (ClassCastException ex) {
                // the consumer's own cast refused this event type: it listens to another event; decided on this
                // first exception, which still has its stack trace, and the type is not offered to it again
                StackTraceElement[] st = ex.getStackTrace();
                String top = st.length == 0 ? "" : st[0].getClassName();
                if (!top.equals(EventBus.class.getName()) && !top.contains("$$Lambda")) throw ex;
                l.refused.add(event.getClass());
            }
        }
    }
}

// Stand-in for Forge 47's event bus: listeners found by @SubscribeEvent or added as consumers, called in order.
package net.minecraftforge.eventbus.api;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.List;
import java.util.function.Consumer;

public class EventBus implements IEventBus {
    private final List<Consumer<Event>> listeners = new ArrayList<>();

    @Override
    @SuppressWarnings("unchecked")
    public <T extends Event> void addListener(Consumer<T> listener) {
        // The event type of a lambda is not known at run time: a listener whose parameter
        // does not fit the posted event fails its cast on entry and is skipped.
        listeners.add(event -> {
            try {
                ((Consumer<Event>) listener).accept(event);
            } catch (ClassCastException e) {
                StackTraceElement[] trace = e.getStackTrace();
                if (trace.length == 0 || !trace[0].getClassName().equals(EventBus.class.getName())
                        && !trace[0].getClassName().contains("$$Lambda")) {
                    throw e;
                }
            }
        });
    }

    @Override
    public void register(Object target) {
        boolean isClass = target instanceof Class<?>;
        Class<?> type = isClass ? (Class<?>) target : target.getClass();
        for (Method method : type.getDeclaredMethods()) {
            if (!method.isAnnotationPresent(SubscribeEvent.class) || method.getParameterCount() != 1) continue;
            if (isClass != Modifier.isStatic(method.getModifiers())) continue;
            Class<?> eventType = method.getParameterTypes()[0];
            method.setAccessible(true);
            Object receiver = isClass ? null : target;
            listeners.add(event -> {
                if (!eventType.isInstance(event)) return;
                try {
                    method.invoke(receiver, event);
                } catch (InvocationTargetException e) {
                    if (e.getCause() instanceof RuntimeException runtime) throw runtime;
                    throw new IllegalStateException(e.getCause());
                } catch (IllegalAccessException e) {
                    throw new IllegalStateException(e);
                }
            });
        }
    }

    @Override
    public boolean post(Event event) {
        // Every listener runs in registration order, even after a cancel. Forge orders listeners
        // by priority and skips cancelled events for listeners not set to receive them.
        for (Consumer<Event> listener : List.copyOf(listeners)) {
            listener.accept(event);
        }
        return event.isCanceled();
    }
}

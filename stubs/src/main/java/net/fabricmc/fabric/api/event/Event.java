// Stand-in of Fabric API's Event: listeners kept in the order registered; the invoker calls them.
package net.fabricmc.fabric.api.event;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Function;

public final class Event<T> {
    private static final List<Event<?>> ALL = new ArrayList<>();
    private final List<T> listeners = new ArrayList<>();
    private final T invoker;

    /** @param invokerFactory builds the invoker over the live list of listeners */
    public Event(Function<List<T>, T> invokerFactory) {
        this.invoker = invokerFactory.apply(listeners);
        ALL.add(this);
    }

    public void register(T listener) { listeners.add(listener); }
    public T invoker() { return invoker; }

    /** Stand-in only: forgets every listener, so that a host can start the mod again in the same JVM. */
    public static void clearAll() {
        for (Event<?> event : ALL) event.listeners.clear();
    }
}

// Stand-in for Forge's event bus: keeps listeners and calls each of them on post.
package net.minecraftforge.eventbus;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Consumer;

public final class EventBus<T> {
    private final List<Consumer<T>> listeners = new ArrayList<>();

    public void addListener(Consumer<T> listener) {
        listeners.add(listener);
    }

    public T post(T event) {
        listeners.forEach(listener -> listener.accept(event));
        return event;
    }
}

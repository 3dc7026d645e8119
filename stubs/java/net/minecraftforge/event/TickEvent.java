// Stand-in for Forge's TickEvent: the host posts ClientTickEvent.Post after each client tick.
package net.minecraftforge.event;

import net.minecraftforge.eventbus.EventBus;

public class TickEvent {
    public static class ClientTickEvent extends TickEvent {
        public static final class Post extends ClientTickEvent {
            public static final EventBus<Post> BUS = new EventBus<>();
        }
    }
}

// Stand-in for Balm's entry point: its events, on a real bus that the game's stand-in fires them on.
package net.blay09.mods.balm.api;

import java.util.function.Consumer;

import net.neoforged.bus.api.BusBuilder;
import net.neoforged.bus.api.Event;
import net.neoforged.bus.api.IEventBus;

public final class Balm {
    private static final BalmEvents EVENTS = new BalmEvents();

    private Balm() {
    }

    public static BalmEvents getEvents() {
        return EVENTS;
    }

    public static final class BalmEvents {
        private final IEventBus bus = BusBuilder.builder().build();

        public <T extends Event> void onEvent(Class<T> type, Consumer<T> listener) {
            bus.addListener(type, listener);
        }

        public void fireEvent(Event event) {
            bus.post(event);
        }
    }
}

// Stand-in for KubeJS's event bus (KubeJS is not served here): scripts listen on a name, post runs their handlers in order.
package dev.latvian.kubejs.event;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Consumer;

public class EventsJS {
    private static final Map<String, List<Consumer<EventJS>>> HANDLERS = new HashMap<>();

    /** The scripts' part: a handler for every event posted under this name. */
    @SuppressWarnings("unchecked")
    public static <E extends EventJS> void listen(String name, Consumer<E> handler) {
        HANDLERS.computeIfAbsent(name, k -> new ArrayList<>()).add((Consumer<EventJS>) handler);
    }

    public static void post(String name, EventJS event) {
        HANDLERS.getOrDefault(name, Collections.emptyList()).forEach(handler -> handler.accept(event));
    }
}

// Stand-in for KubeJS's documentation event (KubeJS is not served here): keeps the event names and classes registered.
package dev.latvian.kubejs.documentation;

import java.util.LinkedHashMap;
import java.util.Map;

public class DocumentationEvent {
    private final Map<String, Class<?>> events = new LinkedHashMap<>();

    public void registerEvent(String name, Class<?> eventClass) {
        events.put(name, eventClass);
    }

    public Map<String, Class<?>> getEvents() {
        return events;
    }
}

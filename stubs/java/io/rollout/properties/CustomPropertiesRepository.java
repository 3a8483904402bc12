// Stand-in for the Rollout ROX SDK (not served by any registry): the custom properties by name.
package io.rollout.properties;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class CustomPropertiesRepository {

    private final Map<String, CustomProperty> properties = new ConcurrentHashMap<>();
    private final List<Runnable> propertyAddedListeners = new ArrayList<>();

    public void addCustomProperty(CustomProperty property) {
        properties.put(property.getName(), property);
        List<Runnable> listeners;
        synchronized (propertyAddedListeners) {
            listeners = new ArrayList<>(propertyAddedListeners);
        }
        for (Runnable listener : listeners) listener.run();
    }

    public Map<String, CustomProperty> getAllProperties() {
        return properties;
    }

    public void subscribeToPropertyAdded(Runnable listener) {
        synchronized (propertyAddedListeners) {
            propertyAddedListeners.add(listener);
        }
    }
}

// Stand-in for the Rollout ROX SDK (not served by any registry): named events with listeners.
package io.rollout.events;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class Pubsub<T> {

    private final Map<String, List<Listener<T>>> listeners = new HashMap<>();

    public synchronized void addListener(String event, Listener<T> listener) {
        List<Listener<T>> list = listeners.get(event);
        if (list == null) {
            list = new ArrayList<>();
            listeners.put(event, list);
        }
        list.add(listener);
    }

    public void publish(String event, T item) {
        List<Listener<T>> list;
        synchronized (this) {
            list = listeners.containsKey(event) ? new ArrayList<>(listeners.get(event)) : new ArrayList<>();
        }
        for (Listener<T> listener : list) {
            listener.onEvent(event, item);
        }
    }

    public interface Listener<T> {
        void onEvent(String event, T item);
    }
}

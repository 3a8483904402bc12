// Stand-in for the Applozic chat SDK (not served by any registry): hands chat events to the registered UI
// listeners on the main thread.
package com.applozic.mobicomkit.broadcast;

import android.os.Handler;
import android.os.Looper;

import com.applozic.mobicomkit.listners.ApplozicUIListener;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class AlEventManager {

    private static final AlEventManager INSTANCE = new AlEventManager();
    private final Map<String, ApplozicUIListener> uiListeners = new LinkedHashMap<>();

    public static AlEventManager getInstance() {
        return INSTANCE;
    }

    public synchronized void registerUIListener(String id, ApplozicUIListener listener) {
        uiListeners.put(id, listener);
    }

    public synchronized void unregisterUIListener(String id) {
        uiListeners.remove(id);
    }

    public synchronized void unregisterAllUIListeners() {
        uiListeners.clear();
    }

    public void post(Event event) {
        Runnable deliver = () -> {
            List<ApplozicUIListener> listeners;
            synchronized (this) {
                listeners = new ArrayList<>(uiListeners.values());
            }
            for (ApplozicUIListener listener : listeners) {
                event.sendTo(listener);
            }
        };
        if (Looper.myLooper() == Looper.getMainLooper()) {
            deliver.run();
        } else {
            new Handler(Looper.getMainLooper()).post(deliver);
        }
    }

    public interface Event {
        void sendTo(ApplozicUIListener listener);
    }
}

package com.altazo.playfield.networkcore;

import android.util.Log;

import com.altazo.playfield.networkcore.portabledata.PFPortableData;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Named messages between peers. A message is portable data holding its name and its payload; an
 * object registered for a name receives it in its public method "pf__" + name, called with the
 * payload and the sender's id.
 */
public class PFMessenger {

    private static final String TAG = PFMessenger.class.getSimpleName();
    private static final String HANDLER_PREFIX = "pf__";

    private final PFNetwork network;
    private final Map<String, List<Object>> targets = new LinkedHashMap<>();

    public PFMessenger(PFNetwork network) {
        this.network = network;
    }

    public synchronized void registerMessage(String name, Object target) {
        List<Object> list = targets.get(name);
        if (list == null) {
            list = new ArrayList<>();
            targets.put(name, list);
        }
        if (!list.contains(target)) {
            list.add(target);
        }
    }

    public synchronized void unregisterAllMessagesFor(Object target) {
        for (List<Object> list : targets.values()) {
            list.remove(target);
        }
    }

    public boolean sendReliableMessage(String name, PFPortableData data, String peerId) {
        PFPortableData message = new PFPortableData();
        message.addItem(name);
        message.addItem(data != null ? data.getBytes() : new byte[0]);
        return network.send(message.getBytes(), peerId, PFNetworkSendMode.Reliable);
    }

    /** Hands a received message to its targets; false when the data is not a message. */
    boolean receive(byte[] data, String peerId) {
        PFPortableData message = new PFPortableData(data);
        Object name = message.nextItem();
        Object payload = message.nextItem();
        if (!(name instanceof String) || !(payload instanceof byte[])) {
            return false;
        }
        List<Object> receivers;
        synchronized (this) {
            List<Object> list = targets.get(name);
            receivers = list != null ? new ArrayList<>(list) : new ArrayList<>();
        }
        for (Object target : receivers) {
            try {
                Method handler = target.getClass().getMethod(HANDLER_PREFIX + name, PFPortableData.class, String.class);
                handler.invoke(target, new PFPortableData((byte[]) payload), peerId);
            } catch (ReflectiveOperationException e) {
                Log.e(TAG, "message " + name + " to " + target, e);
            }
        }
        return true;
    }
}

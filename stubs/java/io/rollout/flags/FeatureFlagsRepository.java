// Stand-in for the Rollout ROX SDK (not served by any registry): the registered flags by name.
package io.rollout.flags;

import io.rollout.events.Pubsub;

import java.util.Hashtable;

public class FeatureFlagsRepository {

    public static final String flagAddedEvent = "flagAdded";

    private final Hashtable<String, BaseVariant> flags = new Hashtable<>();
    private final Pubsub<BaseVariant> events;

    public FeatureFlagsRepository(Pubsub<BaseVariant> events) {
        this.events = events;
    }

    public void addFeatureFlag(BaseVariant flag, String name) {
        flag.setName(name);
        flags.put(name, flag);
        events.publish(flagAddedEvent, flag);
    }

    public Hashtable<String, BaseVariant> getAllFlags() {
        return flags;
    }

    public BaseVariant getFeatureFlagByName(String name) {
        return flags.get(name);
    }
}

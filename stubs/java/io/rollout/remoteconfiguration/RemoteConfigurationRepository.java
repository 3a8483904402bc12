// Stand-in for the Rollout ROX SDK (not served by any registry): the registered remote variables by name.
package io.rollout.remoteconfiguration;

import io.rollout.events.Pubsub;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class RemoteConfigurationRepository {

    public static final String remoteVariableAddedEvent = "remoteVariableAdded";

    private final Map<String, RemoteConfigurationBase> variables = new ConcurrentHashMap<>();
    private final Pubsub<RemoteConfigurationBase> events;

    public RemoteConfigurationRepository(Pubsub<RemoteConfigurationBase> events) {
        this.events = events;
    }

    public void addRemoteVariable(RemoteConfigurationBase variable, String name) {
        variable.setName(name);
        variables.put(name, variable);
        events.publish(remoteVariableAddedEvent, variable);
    }

    public Map<String, RemoteConfigurationBase> getAllRemoteVariables() {
        return variables;
    }
}

// Stand-in for the Rollout ROX SDK (not served by any registry): a named remote variable with its default.
package io.rollout.remoteconfiguration;

public class RemoteConfigurationBase {

    private String name;
    private final Object defaultValue;

    public RemoteConfigurationBase(Object defaultValue) {
        this.defaultValue = defaultValue;
    }

    public String getName() { return name; }
    public void setName(String name) { this.name = name; }
    public Object getDefaultValue() { return defaultValue; }
}

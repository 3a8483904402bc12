// Stand-in for the Rollout ROX SDK (not served by any registry): flag values by flag name.
package io.rollout.configuration;

import java.util.Map;

public class Configuration {

    private final Map<String, String> flagValues;

    public Configuration(Map<String, String> flagValues) {
        this.flagValues = flagValues;
    }

    /** Null when the configuration names no value for the flag. */
    public String getFlagValue(String flagName) {
        return flagValues.get(flagName);
    }
}

// Stand-in for the Rollout ROX SDK (not served by any registry): a named flag with its options, a default value
// and the value the applied configuration gave it.
package io.rollout.flags;

import java.util.Arrays;
import java.util.List;

public class BaseVariant {

    private String name;
    private final String defaultValue;
    private final List<String> options;
    private volatile String value;

    public BaseVariant(String defaultValue, String[] options) {
        this.defaultValue = defaultValue;
        this.options = Arrays.asList(options);
    }

    public String getName() { return name; }
    public void setName(String name) { this.name = name; }
    public String getDefaultValue() { return defaultValue; }
    public List<String> getOptions() { return options; }

    /** The configured value, or the default one when the configuration names no value for this flag. */
    public String getValue() {
        return value != null ? value : defaultValue;
    }

    public void setValue(String value) {
        this.value = value;
    }
}

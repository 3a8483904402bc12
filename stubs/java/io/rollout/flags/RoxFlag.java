// Stand-in for the Rollout ROX SDK (not served by any registry): an on/off flag, off unless the configuration
// turns it on.
package io.rollout.flags;

public class RoxFlag extends BaseVariant {

    public RoxFlag() {
        this(false);
    }

    public RoxFlag(boolean defaultValue) {
        super(String.valueOf(defaultValue), new String[]{"false", "true"});
    }

    public boolean isEnabled() {
        return "true".equalsIgnoreCase(getValue());
    }
}

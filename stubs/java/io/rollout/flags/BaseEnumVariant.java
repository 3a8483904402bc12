// Stand-in for the Rollout ROX SDK (not served by any registry): a multi-valued flag, held through its raw variant.
package io.rollout.flags;

public class BaseEnumVariant {

    private final BaseVariant rawVariant;

    public BaseEnumVariant(String defaultValue, String[] options) {
        rawVariant = new BaseVariant(defaultValue, options);
    }

    public BaseVariant getRawVariant() {
        return rawVariant;
    }

    public String getValue() {
        return rawVariant.getValue();
    }
}

// Stand-in for the Rollout ROX SDK (not served by any registry): a named property of this device or user.
package io.rollout.properties;

public class CustomProperty {

    private final String name;
    private final String type;
    private final String externalType;
    private final Object value;

    public CustomProperty(String name, String type, String externalType, Object value) {
        this.name = name;
        this.type = type;
        this.externalType = externalType;
        this.value = value;
    }

    public String getName() { return name; }
    public String getType() { return type; }
    public String getExternalType() { return externalType; }
    public Object getValue() { return value; }
}

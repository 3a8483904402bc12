package com.belredex.allysian.domain.model;

/**
 * An experience the user belongs to (an ecosystem tag); one is the default.
 */
public class Experience {

    private final int tagId;
    private final String name;
    private final boolean isDefault;

    public Experience(int tagId, String name, boolean isDefault) {
        this.tagId = tagId;
        this.name = name;
        this.isDefault = isDefault;
    }

    public int getTagId() {
        return tagId;
    }

    public String getName() {
        return name;
    }

    public boolean isDefault() {
        return isDefault;
    }
}

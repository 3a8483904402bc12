package com.altazo.sdk.enums;

import com.altazo.sdk.interfaces.IAltazoEnum;

/**
 * Who may see an album. NULL stands for a missing value.
 */
public enum Visibility implements IAltazoEnum {
    NULL,
    PRIVATE,
    PUBLIC;

    public Visibility getDefaultValue() {
        return PUBLIC;
    }

    public Visibility getNullValue() {
        return NULL;
    }
}

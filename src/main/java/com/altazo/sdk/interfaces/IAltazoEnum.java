package com.altazo.sdk.interfaces;

/**
 * Implemented by the SDK's enums: each names its default constant and the NULL sentinel that
 * stands for a missing value.
 */
public interface IAltazoEnum {

    IAltazoEnum getDefaultValue();

    IAltazoEnum getNullValue();
}

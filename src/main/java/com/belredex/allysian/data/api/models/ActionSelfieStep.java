/*
 * Carries one field, preresized_asset, naming the uploaded image for a selfie step.
 */
package com.belredex.allysian.data.api.models;

public class ActionSelfieStep {
    public String preresized_asset;
}

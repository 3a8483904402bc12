/*
 * Carries a single account id string under the key altazoAccountId.
 */
package com.belredex.allysian.data.api.models;

public class AltazoIdResponse {
    public String altazoAccountId;
}

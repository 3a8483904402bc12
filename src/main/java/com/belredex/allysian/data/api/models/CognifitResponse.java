/*
 * Carries a single access token string under cognifit_access_token.
 */
package com.belredex.allysian.data.api.models;

public class CognifitResponse {
    public String cognifit_access_token;
}

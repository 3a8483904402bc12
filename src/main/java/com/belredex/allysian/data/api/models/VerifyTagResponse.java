/*
 * One verified flag, false whenever the reply leaves it out.
 */
package com.belredex.allysian.data.api.models;

public class VerifyTagResponse {
    public boolean verified;
}

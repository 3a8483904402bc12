/*
 * Holds one flag, success, which reads false unless the reply sets it.
 */
package com.belredex.allysian.data.api.models;

public class SuccessResponse {
    public boolean success;
}

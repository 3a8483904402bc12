/*
 * One success flag for the status update, false unless the reply sets it.
 */
package com.belredex.allysian.data.api.models;

public class UpdateOpenStatusResponse {
    public boolean success;
}

/*
 * Result of adding contacts; success reports whether the call succeeded.
 */
package com.belredex.allysian.data.api.models;

public class AddContactResponse {
    public boolean success;
}

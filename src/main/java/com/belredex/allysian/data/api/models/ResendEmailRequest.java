/*
 * Holds the address for a resend, written only through setEmail.
 */
package com.belredex.allysian.data.api.models;

public class ResendEmailRequest {

    private String email;

    public void setEmail(String email) {
        this.email = email;
    }
}

/*
 * Request body pairing a password with an email, both stored as the constructor gets them.
 */
package com.belredex.allysian.data.api.models;

public class UserChangeEmailRequest {

    public String password;

    public String email;

    public UserChangeEmailRequest(String password, String email) {
        this.password = password;
        this.email = email;
    }
}

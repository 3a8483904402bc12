/*
 * Request body holding the current and new passwords; the constructor takes them in that order, so
 * swapped arguments swap the fields.
 */
package com.belredex.allysian.data.api.models;

public class UserChangePasswordRequest {

    public String current_password;

    public String new_password;

    public UserChangePasswordRequest(String current_password, String new_password) {
        this.current_password = current_password;
        this.new_password = new_password;
    }
}

/*
 * Two public string fields, error and error_description, with no behaviour of their own.
 */
package com.belredex.allysian.presentation.auth.login;

class LoginErrorResponse {
    public String error;

    public String error_description;
}

package com.belredex.allysian.presentation.auth.login;

/**
 * Error body of the server-list request (a wrong secret code).
 */
class ServerListErrorResponse {
    public String error;
}

package com.belredex.allysian.data.enums.user;

/**
 * The user_status the server reports for an account; toString is the value it sends.
 */
public enum UserVerifiedStatus {
    CONFIRMED
}

package com.belredex.allysian.data.enums.user;

/**
 * Whether the stored user's profile is filled in (NULL: no stored user).
 */
public enum UserInfoStatus {
    NULL,
    NOTFILLED,
    FILLED
}

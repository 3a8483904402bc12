/*
 * A status string plus a Data block; every field is private with getters only, so nothing but
 * deserialization or reflection fills them.
 */
package com.belredex.allysian.data.api.models;

/**
 * The email verification state of the logged-in user (getVerifyEmail, getChangeVerifyEmail).
 */
public class VerifyEmailResponse {

    private String status;

    private Data data;

    public String getStatus() {
        return status;
    }

    public Data getData() {
        return data;
    }

    /**
     * isEmailVerified reads false whenever email_verified is absent, since a boolean field starts
     * false.
     */
    public static class Data {
        private String email;

        private boolean email_verified;

        private String user_status;

        public String getEmail() {
            return email;
        }

        public boolean isEmailVerified() {
            return email_verified;
        }

        public String getUserStatus() {
            return user_status;
        }
    }
}

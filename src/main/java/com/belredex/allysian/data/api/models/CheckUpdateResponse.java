package com.belredex.allysian.data.api.models;

/**
 * The current app version, and whether the installed one should (alert) or must (required) update.
 */
public class CheckUpdateResponse {
    public String current;
    public boolean alert;
    public boolean required;
}

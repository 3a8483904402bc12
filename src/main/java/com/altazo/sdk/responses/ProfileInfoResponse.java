/*
 * Holds a profile's account data, which ProfileResponse carries; setters let callers fill or
 * change each field, while only the account id has a getter.
 */
package com.altazo.sdk.responses;

/**
 * The account part of a profile.
 */
public class ProfileInfoResponse extends AltazoResponse {

    private static final long serialVersionUID = 1L;

    /**
     * Boxed Long, so the id can stay null when it is absent.
     */
    protected Long accountId;
    protected String accountType;
    protected String display;
    protected String locationDisplay;
    protected String username;

    public Long getAccountId() {
        return internalGetLong(accountId);
    }

    /**
     * Any value, null included, is stored as given.
     */
    public void setAccountId(Long accountId) {
        this.accountId = accountId;
    }

    public void setAccountType(String accountType) {
        this.accountType = accountType;
    }

    public void setDisplay(String display) {
        this.display = display;
    }

    public void setLocationDisplay(String locationDisplay) {
        this.locationDisplay = locationDisplay;
    }

    public void setUsername(String username) {
        this.username = username;
    }
}

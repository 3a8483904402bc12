/*
 * Holds an app icon URL and a description, both set in the constructor and only read back through
 * getters, with no way to change them.
 */
package com.belredex.allysian.ui.white_label;

public class AppInfoToShare {

    private String appIconUrl;
    private String description;

    public AppInfoToShare(String appIconUrl, String description) {
        this.appIconUrl = appIconUrl;
        this.description = description;
    }

    public String getAppIconUrl() {
        return appIconUrl;
    }

    public String getDescription() {
        return description;
    }

}

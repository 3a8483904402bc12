/*
 * Identifies the device, platform, app version and refer_id for an update check.
 */
package com.belredex.allysian.data.api.models;

public class CheckUpdateRequest {
    public String device;
    public String platform;
    public String version;
    public String refer_id;
}

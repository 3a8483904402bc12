/*
 * Registers the device's OneSignal player_id, given through the constructor.
 */
package com.belredex.allysian.data.api.models;

public class OneSignalRegistrationRequest {

    public String player_id;

    public OneSignalRegistrationRequest(String player_id) {
        this.player_id = player_id;
    }
}

/*
 * Holds one place entry, built from a LocationPlaceResponse by copying its coordinates, icon, name
 * and address.
 */
package com.belredex.allysian.data.api.models;

import java.io.Serializable;

public class LocationsPlace implements Serializable {
    public String place_id;
    public String description;
    public String main_text;
    public String secondary_text;
    public String icon;
    public String latitude;
    public String longitude;
    public String type;

    /**
     * The response's name becomes main_text and its address becomes secondary_text. place_id,
     * description and type stay null.
     */
    public LocationsPlace(LocationPlaceResponse locationPlaceResponse) {
        this.latitude = locationPlaceResponse.latitude;
        this.longitude = locationPlaceResponse.longitude;
        this.main_text = locationPlaceResponse.name;
        this.secondary_text = locationPlaceResponse.address;
        this.icon = locationPlaceResponse.icon;
    }
}

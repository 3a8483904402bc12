/*
 * A place's name, address and icon, with its coordinates kept as strings.
 */
package com.belredex.allysian.data.api.models;

public class LocationPlaceResponse {
    public String name;
    public String address;
    public String icon;
    public String latitude;
    public String longitude;
}

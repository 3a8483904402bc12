/*
 * Builds a profile-update request by copying a stored user's profile fields and adding the
 * device's current time zone ID.
 */
package com.belredex.allysian.data.api.models;

import com.belredex.allysian.data.database.user.UserDBEntity;

import java.util.Calendar;
import java.util.TimeZone;

public class UpdateProfileRequest {
    public String first_name;
    public String last_name;
    public String location;
    public String image_path;
    public String image_name;
    public String country;
    public String state;
    public String city;
    public Integer gender;
    public String generation;
    public String timezone;

    /**
     * Each field is copied as is, so nulls on the user stay null in the request. gender is an
     * Integer, so it can be absent rather than zero.
     */
    public static UpdateProfileRequest fromUser(UserDBEntity user) {
        UpdateProfileRequest request = new UpdateProfileRequest();
        request.first_name = user.first_name;
        request.last_name = user.last_name;
        request.location = user.location;
        request.image_path = user.image_path;
        request.image_name = user.image_name;
        request.country = user.country;
        request.state = user.state;
        request.city = user.city;
        request.gender = user.gender;
        request.generation = user.generation;

        // The ID comes from the default time zone, for example "Europe/Berlin". timezone stays
        // null if no ID is returned.
        Calendar cal = Calendar.getInstance();
        TimeZone tz = cal.getTimeZone();
        String timeZoneId = tz.getID();
        if (null != timeZoneId)
            request.timezone = timeZoneId;
        return request;
    }

}

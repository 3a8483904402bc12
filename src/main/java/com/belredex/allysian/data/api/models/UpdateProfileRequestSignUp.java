/*
 * Builds the sign-up variant of a profile-update request. It copies the same user fields and
 * device time zone as the plain update request, and adds phone, bio and, optionally, a language.
 * The two factory methods share all these steps: the second also sets language, while the first
 * leaves it null.
 */
package com.belredex.allysian.data.api.models;

import com.belredex.allysian.data.database.user.UserDBEntity;

import java.util.Calendar;
import java.util.TimeZone;

public class UpdateProfileRequestSignUp {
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
    public String phone;
    public String bio;
    public Language language;

    public static UpdateProfileRequestSignUp fromUser(UserDBEntity user) {
        UpdateProfileRequestSignUp request = new UpdateProfileRequestSignUp();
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
        // phone and bio are copied straight from the stored user, so a null value stays null.
        request.phone = user.phone;
        request.bio = user.bio;

        // Reads the ID of the default time zone, such as "America/New_York". timezone stays null
        // when the ID is null.
        Calendar cal = Calendar.getInstance();
        TimeZone tz = cal.getTimeZone();
        String timeZoneId = tz.getID();
        if (null != timeZoneId)
            request.timezone = timeZoneId;
        return request;
    }

    /**
     * Runs the same steps as the one-argument version and also sets language. Any change to the
     * copied fields must be made in both methods to keep them in step.
     */
    public static UpdateProfileRequestSignUp fromUser(UserDBEntity user, Language language) {
        UpdateProfileRequestSignUp request = new UpdateProfileRequestSignUp();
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
        request.phone = user.phone;
        request.bio = user.bio;
        // language is stored exactly as passed, so a null argument gives the same result as the
        // one-argument factory.
        request.language = language;

        Calendar cal = Calendar.getInstance();
        TimeZone tz = cal.getTimeZone();
        String timeZoneId = tz.getID();
        if (null != timeZoneId)
            request.timezone = timeZoneId;
        return request;
    }

}

/*
 * Serializable holder of a contest user's profile: name, bio, timezone, and image names in several
 * sizes, with snake_case fields.
 */
package com.belredex.allysian.data.api.models.selfiecontest;

import java.io.Serializable;

public class User implements Serializable {
    public String user_id;
    public String first_name;
    public String last_name;
    public String image_path;
    public String bio;
    public String timezone;
    public String image_name;
    public String image_name_med;
    public String image_name_large;
    public String image_name_small;
}

/*
 * Plain, unpersisted value object for an author, filled from one JSON object whose keys are
 * snake_case names such as first_name and hashkey. TPost and Tier build these from their stored
 * authors JSON array text.
 */
package com.belredex.allysian.data.database.training;

import org.json.JSONObject;

public class Author {
    public String firstName;
    public String lastName;
    public String image_name;
    public String image_path;
    public String image_name_small;
    public String image_name_med;
    public String image_name_large;
    public String bio;
    public String location;
    /**
     * userId has no setter, so only the JSON constructor sets it.
     */
    private String userId;
    private String hashKey;

    /**
     * Leaves every field null, unlike the JSON constructor, which never leaves one null.
     */
    public Author(){

    }

    public Author(JSONObject jsonObject){
        this.firstName = this.getString(jsonObject,"first_name");
        this.lastName = this.getString(jsonObject,"last_name");

        this.image_path = this.getString(jsonObject,"image_path");
        this.image_name = this.getString(jsonObject, "image_name");
        this.image_name_small = this.getString(jsonObject, "image_name_small");
        this.image_name_med = this.getString(jsonObject, "image_name_med");
        this.image_name_large = this.getString(jsonObject, "image_name_large");
        this.hashKey = this.getString(jsonObject, "hashkey");
        this.userId = this.getString(jsonObject,"user_id");
        this.location = this.getString(jsonObject,"location");
        this.bio = this.getString(jsonObject,"bio");
    }

    /**
     * Returns an empty string on any exception, such as a missing key or a null jsonObject. A bad
     * or partial object therefore yields blank fields rather than failing, and afterwards an
     * absent value looks the same as an empty one.
     */
    private static String getString(JSONObject jsonObject,String key){
        try{
            return jsonObject.getString(key);
        }
        catch (Exception ex){
            return "";
        }
    }


    public String getFirstName() {
        return firstName;
    }

    public void setFirstName(String firstName) {
        this.firstName = firstName;
    }

    public String getLastName() {
        return lastName;
    }

    public void setLastName(String lastName) {
        this.lastName = lastName;
    }

    public String getHashKey() {
        return hashKey;
    }

    public void setHashKey(String hashKey) {
        this.hashKey = hashKey;
    }

    public String getImage_path() {
        return image_path;
    }

    public void setImage_path(String image_path) {
        this.image_path = image_path;
    }

    public String getImage_name() {
        return image_name;
    }

    public void setImage_name(String image_name) {
        this.image_name = image_name;
    }

    public String getUserId() {
        return userId;
    }

    public String getLocation() {
        return location;
    }
}

/*
 * Name and path of an uploaded image, both plain strings.
 */
package com.belredex.allysian.data.api.models;

public class UploadPhotoResponse {
    public String image_name;
    public String image_path;
}

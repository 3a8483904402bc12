/*
 * Image name and path, parcelable through Parceler and also Java-serializable.
 */
package com.belredex.allysian.data.api.models.challenges;

import org.parceler.Parcel;

import java.io.Serializable;

@Parcel
public class DataImageSelfie implements Serializable {
    public String image_name;
    public String image_path;
}

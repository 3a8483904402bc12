package com.belredex.allysian.data.api.models.challenges;

import org.parceler.Parcel;

@Parcel
public class DataImageSelfie {
    public String image_name;
    public String image_path;
}

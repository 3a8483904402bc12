package com.belredex.allysian.data.entities;

import org.parceler.Parcel;

/**
 * Field changes need matching write and read in LinkToData$$Parcelable.
 */
@Parcel
public class LinkToData {

    public String value;
    public String title;

    public String getTitle() {
        return title;
    }

    public String getValue() {
        return value;
    }
}

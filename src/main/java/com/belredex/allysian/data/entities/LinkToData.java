/*
 * A title and value pair nested in LinkTo, parceled by LinkToData$$Parcelable and Serializable
 * along with LinkTo.
 */
package com.belredex.allysian.data.entities;

import org.parceler.Parcel;

import java.io.Serializable;

@Parcel
public class LinkToData implements Serializable {

    public String value;
    public String title;

    public String getTitle() {
        return title;
    }

    public String getValue() {
        return value;
    }
}

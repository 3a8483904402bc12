/*
 * A link with url, title and a nested linkToData (JSON key linkto_data), where value picks the
 * kind of link, and both kind checks are false when value is null or any other string.
 */
package com.belredex.allysian.data.entities;

import com.google.gson.annotations.SerializedName;

import org.parceler.Parcel;

import java.io.Serializable;

@Parcel
public class LinkTo implements Serializable {

    public String url;
    @SerializedName("linkto_data")
    public LinkToData linkToData;
    public String title;
    public String value;

    public boolean isExternalLink() {
        return "external_url".equals(this.value);
    }

    public boolean isInternalLink() {
        return "internal_url".equals(this.value);
    }

    public LinkToData getLinkToData() {
        return linkToData;
    }
}

/*
 * Parcelable tag category: hashkey, title and sort order.
 */
package com.belredex.allysian.data.database.homedata;

import org.parceler.Parcel;

@Parcel
public class TagCategory {
    public String hashkey;
    public String title;
    public int order;
}

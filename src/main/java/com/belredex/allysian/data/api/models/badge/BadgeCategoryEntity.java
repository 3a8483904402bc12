/*
 * A titled, parcelable group of badges keyed by hashkey, with a chevron flag.
 */
package com.belredex.allysian.data.api.models.badge;

import org.parceler.Parcel;

import java.util.List;

@Parcel
public class BadgeCategoryEntity {
    public List<BadgeEntity> badges;
    public String hashkey;
    public String title;
    public boolean chevron;
}

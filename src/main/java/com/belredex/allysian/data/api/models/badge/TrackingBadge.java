/*
 * A parcelable badge with its progress: percentage, earned and redeemed flags, expiry and
 * remaining days, images and icons, and a nested detail object. Parceler writes the nested
 * BadgeDetailEntity along with the rest, so that type must be one Parceler can handle.
 */
package com.belredex.allysian.data.api.models.badge;

import org.parceler.Parcel;

@Parcel
public class TrackingBadge {
    public int id;
    public String title;
    public String sub_title;
    public String description;
    public BadgeDetailEntity data;
    public int object_type;
    public int object_id;
    public int content_type;
    public int badge_type;
    public int group;
    public int user;
    public int percentage;
    public int expiration_date;
    public boolean earned;
    public boolean redeemed;
    public String redeemed_date;
    public boolean use_promo_code;
    public String remaining_days;
    public String image_name;
    public String image_path;
    public String icon_name;
    public String icon_path;
    public String modified;
}

/*
 * Converts a TrackingBadge with many scalar fields and one nested BadgeDetailEntity to and from a
 * Parcel. It uses the same identity-first scheme as the other wrappers: on first sight, an int
 * identity is followed by every field in a fixed sequence, and otherwise only the identity is
 * written. data is written inline through BadgeDetailEntity$$Parcelable with the shared
 * IdentityCollection, so its record sits between sub_title and object_type. Read consumes the
 * fields in precisely the same interleaved order of ints, strings and nested records.
 */
package com.belredex.allysian.data.api.models.badge;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class TrackingBadge$$Parcelable
    implements Parcelable, ParcelWrapper<com.belredex.allysian.data.api.models.badge.TrackingBadge>
{


    public static final Parcelable.Creator<com.belredex.allysian.data.api.models.badge.TrackingBadge$$Parcelable> CREATOR = new Parcelable.Creator<com.belredex.allysian.data.api.models.badge.TrackingBadge$$Parcelable>() {


        @Override
        public com.belredex.allysian.data.api.models.badge.TrackingBadge$$Parcelable createFromParcel(android.os.Parcel parcel$$1) {
            return new com.belredex.allysian.data.api.models.badge.TrackingBadge$$Parcelable(read(parcel$$1, new IdentityCollection()));
        }

        @Override
        public com.belredex.allysian.data.api.models.badge.TrackingBadge$$Parcelable[] newArray(int size) {
            return new com.belredex.allysian.data.api.models.badge.TrackingBadge$$Parcelable[size] ;
        }

    }
    ;
    /**
     * The wrapped badge, serialized by writeToParcel and returned unchanged by getParcel.
     */
    private com.belredex.allysian.data.api.models.badge.TrackingBadge trackingBadge$$1;

    public TrackingBadge$$Parcelable(com.belredex.allysian.data.api.models.badge.TrackingBadge trackingBadge$$2) {
        this.trackingBadge$$1 = trackingBadge$$2;
    }

    @Override
    public int describeContents() {
        return  0;
    }

    @Override
    public void writeToParcel(android.os.Parcel parcel$$1, int flags) {
        write(trackingBadge$$1, parcel$$1, flags, new IdentityCollection());
    }

    public static void write(com.belredex.allysian.data.api.models.badge.TrackingBadge trackingBadge$$2, android.os.Parcel parcel$$1, int flags, IdentityCollection identityMap$$1) {
        int identity$$1 = identityMap$$1 .getKey(trackingBadge$$2);
        if (identity$$1 != (-1)) {
            parcel$$1 .writeInt(identity$$1);
        } else {
            // From here on, each write has a matching read in the same position. Adding or
            // removing a field means changing both methods at the same spot.
            parcel$$1 .writeInt(identityMap$$1 .put(trackingBadge$$2));
            parcel$$1 .writeString(trackingBadge$$2 .sub_title);
            // The nested detail record starts right after sub_title. Its length depends on its own
            // write, and read relies on that record being exactly what
            // BadgeDetailEntity$$Parcelable.read consumes.
            com.belredex.allysian.data.api.models.badge.BadgeDetailEntity$$Parcelable.write(trackingBadge$$2 .data, parcel$$1, flags, identityMap$$1);
            parcel$$1 .writeInt(trackingBadge$$2 .object_type);
            // Each boolean field (redeemed, use_promo_code, earned) takes one int, 1 or 0.
            parcel$$1 .writeInt(((trackingBadge$$2 .redeemed) ? 1 : 0));
            parcel$$1 .writeString(trackingBadge$$2 .description);
            // expiration_date is an int field, so it takes a single int slot, whereas
            // redeemed_date and modified are written as strings.
            parcel$$1 .writeInt(trackingBadge$$2 .expiration_date);
            parcel$$1 .writeString(trackingBadge$$2 .title);
            parcel$$1 .writeString(trackingBadge$$2 .icon_name);
            parcel$$1 .writeInt(trackingBadge$$2 .object_id);
            parcel$$1 .writeInt(((trackingBadge$$2 .use_promo_code) ? 1 : 0));
            parcel$$1 .writeString(trackingBadge$$2 .redeemed_date);
            parcel$$1 .writeString(trackingBadge$$2 .image_name);
            parcel$$1 .writeInt(((trackingBadge$$2 .earned) ? 1 : 0));
            parcel$$1 .writeInt(trackingBadge$$2 .content_type);
            parcel$$1 .writeString(trackingBadge$$2 .image_path);
            parcel$$1 .writeString(trackingBadge$$2 .icon_path);
            parcel$$1 .writeInt(trackingBadge$$2 .percentage);
            parcel$$1 .writeString(trackingBadge$$2 .modified);
            // id is written after most other fields. Its position in the parcel is set by this
            // sequence, not by its role as an identifier.
            parcel$$1 .writeInt(trackingBadge$$2 .id);
            parcel$$1 .writeInt(trackingBadge$$2 .badge_type);
            parcel$$1 .writeString(trackingBadge$$2 .remaining_days);
            parcel$$1 .writeInt(trackingBadge$$2 .user);
            // group is the last value of the record. Read stops after it, leaving the parcel
            // positioned for the caller's next value.
            parcel$$1 .writeInt(trackingBadge$$2 .group);
        }
    }

    @Override
    public com.belredex.allysian.data.api.models.badge.TrackingBadge getParcel() {
        return trackingBadge$$1;
    }

    public static com.belredex.allysian.data.api.models.badge.TrackingBadge read(android.os.Parcel parcel$$1, IdentityCollection identityMap$$1) {
        int identity$$1 = parcel$$1 .readInt();
        if (identityMap$$1 .containsKey(identity$$1)) {
            if (identityMap$$1 .isReserved(identity$$1)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            return ((com.belredex.allysian.data.api.models.badge.TrackingBadge) identityMap$$1 .get(identity$$1));
        }
        // The new badge is bound to a reserved key before its fields and nested detail are read.
        // It is mapped to its parcel identity only after every field is set.
        int key$$1 = identityMap$$1 .reserve();
        com.belredex.allysian.data.api.models.badge.TrackingBadge trackingBadge$$2 = new com.belredex.allysian.data.api.models.badge.TrackingBadge();
        identityMap$$1 .put(key$$1, trackingBadge$$2);
        trackingBadge$$2 .sub_title=parcel$$1 .readString();
        // The nested read shares the identity map, so a detail instance referenced elsewhere in
        // the same parcel comes back as the same object.
        trackingBadge$$2 .data=com.belredex.allysian.data.api.models.badge.BadgeDetailEntity$$Parcelable.read(parcel$$1, identityMap$$1);
        trackingBadge$$2 .object_type=parcel$$1 .readInt();
        // For example, a stored 1 restores redeemed as true, and 0 restores it as false. Any value
        // other than 1 also decodes as false.
        trackingBadge$$2 .redeemed=(parcel$$1 .readInt()==1);
        trackingBadge$$2 .description=parcel$$1 .readString();
        trackingBadge$$2 .expiration_date=parcel$$1 .readInt();
        trackingBadge$$2 .title=parcel$$1 .readString();
        trackingBadge$$2 .icon_name=parcel$$1 .readString();
        trackingBadge$$2 .object_id=parcel$$1 .readInt();
        trackingBadge$$2 .use_promo_code=(parcel$$1 .readInt()==1);
        trackingBadge$$2 .redeemed_date=parcel$$1 .readString();
        trackingBadge$$2 .image_name=parcel$$1 .readString();
        // earned follows image_name and precedes content_type, the same interleaving as in write.
        trackingBadge$$2 .earned=(parcel$$1 .readInt()==1);
        trackingBadge$$2 .content_type=parcel$$1 .readInt();
        trackingBadge$$2 .image_path=parcel$$1 .readString();
        trackingBadge$$2 .icon_path=parcel$$1 .readString();
        trackingBadge$$2 .percentage=parcel$$1 .readInt();
        trackingBadge$$2 .modified=parcel$$1 .readString();
        trackingBadge$$2 .id=parcel$$1 .readInt();
        trackingBadge$$2 .badge_type=parcel$$1 .readInt();
        trackingBadge$$2 .remaining_days=parcel$$1 .readString();
        trackingBadge$$2 .user=parcel$$1 .readInt();
        // group is read last, matching the write side. If a read here were dropped, the next
        // reader would get this int instead of its own data.
        trackingBadge$$2 .group=parcel$$1 .readInt();
        identityMap$$1 .put(identity$$1, trackingBadge$$2);
        return trackingBadge$$2;
    }

}

/*
 * Flattens a BadgeCategoryEntity, including its list of BadgeEntity objects, into a Parcel and
 * rebuilds it. The static write and read pass one IdentityCollection down to
 * BadgeEntity$$Parcelable for every badge. A badge shared by several categories in one parcel is
 * therefore written once and restored as a single object. The record layout is: identity, badge
 * count (or -1), the badge records, hashkey, title, and chevron as 1 or 0. Read consumes the
 * values in exactly that order.
 */
package com.belredex.allysian.data.api.models.badge;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class BadgeCategoryEntity$$Parcelable
    implements Parcelable, ParcelWrapper<com.belredex.allysian.data.api.models.badge.BadgeCategoryEntity>
{


    public static final Parcelable.Creator<com.belredex.allysian.data.api.models.badge.BadgeCategoryEntity$$Parcelable> CREATOR = new Parcelable.Creator<com.belredex.allysian.data.api.models.badge.BadgeCategoryEntity$$Parcelable>() {


        @Override
        public com.belredex.allysian.data.api.models.badge.BadgeCategoryEntity$$Parcelable createFromParcel(android.os.Parcel parcel$$1) {
            return new com.belredex.allysian.data.api.models.badge.BadgeCategoryEntity$$Parcelable(read(parcel$$1, new IdentityCollection()));
        }

        @Override
        public com.belredex.allysian.data.api.models.badge.BadgeCategoryEntity$$Parcelable[] newArray(int size) {
            return new com.belredex.allysian.data.api.models.badge.BadgeCategoryEntity$$Parcelable[size] ;
        }

    }
    ;
    private com.belredex.allysian.data.api.models.badge.BadgeCategoryEntity badgeCategoryEntity$$1;

    public BadgeCategoryEntity$$Parcelable(com.belredex.allysian.data.api.models.badge.BadgeCategoryEntity badgeCategoryEntity$$2) {
        this.badgeCategoryEntity$$1 = badgeCategoryEntity$$2;
    }

    @Override
    public int describeContents() {
        return  0;
    }

    @Override
    public void writeToParcel(android.os.Parcel parcel$$1, int flags) {
        write(badgeCategoryEntity$$1, parcel$$1, flags, new IdentityCollection());
    }

    public static void write(com.belredex.allysian.data.api.models.badge.BadgeCategoryEntity badgeCategoryEntity$$2, android.os.Parcel parcel$$1, int flags, IdentityCollection identityMap$$1) {
        int identity$$1 = identityMap$$1 .getKey(badgeCategoryEntity$$2);
        if (identity$$1 != (-1)) {
            parcel$$1 .writeInt(identity$$1);
        } else {
            parcel$$1 .writeInt(identityMap$$1 .put(badgeCategoryEntity$$2));
            // A null list is written as count -1 so read can tell it apart from an empty list,
            // which is written as 0. For example, null yields just -1, while an empty list yields
            // 0 and no badge records.
            if (badgeCategoryEntity$$2 .badges == null) {
                parcel$$1 .writeInt(-1);
            } else {
                parcel$$1 .writeInt(badgeCategoryEntity$$2 .badges.size());
                // Each badge goes through BadgeEntity$$Parcelable.write with the same flags and
                // identity map. A badge that appears twice is written in full the first time and
                // as a bare identity int after that.
                for (com.belredex.allysian.data.api.models.badge.BadgeEntity badgeEntity$$1 : badgeCategoryEntity$$2 .badges) {
                    com.belredex.allysian.data.api.models.badge.BadgeEntity$$Parcelable.write(badgeEntity$$1, parcel$$1, flags, identityMap$$1);
                }
            }
            // The scalar fields come after the whole badge list, so the reader must finish the
            // list before reaching hashkey.
            parcel$$1 .writeString(badgeCategoryEntity$$2 .hashkey);
            parcel$$1 .writeString(badgeCategoryEntity$$2 .title);
            // chevron is stored as 1 or 0 and decoded by comparing with 1.
            parcel$$1 .writeInt(((badgeCategoryEntity$$2 .chevron) ? 1 : 0));
        }
    }

    @Override
    public com.belredex.allysian.data.api.models.badge.BadgeCategoryEntity getParcel() {
        return badgeCategoryEntity$$1;
    }

    public static com.belredex.allysian.data.api.models.badge.BadgeCategoryEntity read(android.os.Parcel parcel$$1, IdentityCollection identityMap$$1) {
        int identity$$1 = parcel$$1 .readInt();
        if (identityMap$$1 .containsKey(identity$$1)) {
            if (identityMap$$1 .isReserved(identity$$1)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            return ((com.belredex.allysian.data.api.models.badge.BadgeCategoryEntity) identityMap$$1 .get(identity$$1));
        }
        int key$$1 = identityMap$$1 .reserve();
        com.belredex.allysian.data.api.models.badge.BadgeCategoryEntity badgeCategoryEntity$$2 = new com.belredex.allysian.data.api.models.badge.BadgeCategoryEntity();
        identityMap$$1 .put(key$$1, badgeCategoryEntity$$2);
        ArrayList<com.belredex.allysian.data.api.models.badge.BadgeEntity> list$$1;
        int count$$1 = parcel$$1 .readInt();
        // A negative count restores null, and zero restores an empty ArrayList. For example, a
        // stream of 2, badgeA's record, badgeB's record gives a two-element list in the original
        // order.
        if (count$$1<0) {
            list$$1 = null;
        } else {
            // The list is created with the stored count as its initial capacity, since exactly
            // that many elements follow.
            list$$1 = new ArrayList<com.belredex.allysian.data.api.models.badge.BadgeEntity>(count$$1);
            for (int i$$1 = 0; i$$1<count$$1; i$$1++) {
                // Passing the same identity map lets a badge written earlier as a back-reference
                // come back as the very object already rebuilt, not a duplicate.
                com.belredex.allysian.data.api.models.badge.BadgeEntity badgeEntity$$1 = com.belredex.allysian.data.api.models.badge.BadgeEntity$$Parcelable.read(parcel$$1, identityMap$$1);
                list$$1 .add(badgeEntity$$1);
            }
        }
        // The list is assigned before hashkey, title and chevron are read, matching the write
        // order. Moving any of these reads breaks every value that follows.
        badgeCategoryEntity$$2 .badges=list$$1;
        badgeCategoryEntity$$2 .hashkey=parcel$$1 .readString();
        badgeCategoryEntity$$2 .title=parcel$$1 .readString();
        badgeCategoryEntity$$2 .chevron=(parcel$$1 .readInt()==1);
        identityMap$$1 .put(identity$$1, badgeCategoryEntity$$2);
        return badgeCategoryEntity$$2;
    }

}

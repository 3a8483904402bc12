/*
 * Serializes a BadgeDashboardEntity, whose only written content is its results object, into a
 * Parcel and back. The dashboard's own record is an identity int. On first sight, the full Results
 * record follows, produced by BadgeDashboardEntity$Results$$Parcelable with the same
 * IdentityCollection. That record in turn nests lists of BadgeCategoryEntity and their badges, so
 * one call to writeToParcel serializes the whole tree in a single pass with shared identities.
 */
package com.belredex.allysian.data.api.models.badge;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class BadgeDashboardEntity$$Parcelable
    implements Parcelable, ParcelWrapper<com.belredex.allysian.data.api.models.badge.BadgeDashboardEntity>
{


    public static final Parcelable.Creator<com.belredex.allysian.data.api.models.badge.BadgeDashboardEntity$$Parcelable> CREATOR = new Parcelable.Creator<com.belredex.allysian.data.api.models.badge.BadgeDashboardEntity$$Parcelable>() {


        @Override
        public com.belredex.allysian.data.api.models.badge.BadgeDashboardEntity$$Parcelable createFromParcel(android.os.Parcel parcel$$1) {
            return new com.belredex.allysian.data.api.models.badge.BadgeDashboardEntity$$Parcelable(read(parcel$$1, new IdentityCollection()));
        }

        @Override
        public com.belredex.allysian.data.api.models.badge.BadgeDashboardEntity$$Parcelable[] newArray(int size) {
            return new com.belredex.allysian.data.api.models.badge.BadgeDashboardEntity$$Parcelable[size] ;
        }

    }
    ;
    /**
     * The dashboard being wrapped, returned unchanged by getParcel.
     */
    private com.belredex.allysian.data.api.models.badge.BadgeDashboardEntity badgeDashboardEntity$$1;

    public BadgeDashboardEntity$$Parcelable(com.belredex.allysian.data.api.models.badge.BadgeDashboardEntity badgeDashboardEntity$$2) {
        this.badgeDashboardEntity$$1 = badgeDashboardEntity$$2;
    }

    /**
     * Returns 0, declaring that the flattened contents include no special objects such as file
     * descriptors.
     */
    @Override
    public int describeContents() {
        return  0;
    }

    @Override
    public void writeToParcel(android.os.Parcel parcel$$1, int flags) {
        // The identity map created here is threaded through every nested write below, so
        // identities are unique across the entire dashboard tree.
        write(badgeDashboardEntity$$1, parcel$$1, flags, new IdentityCollection());
    }

    public static void write(com.belredex.allysian.data.api.models.badge.BadgeDashboardEntity badgeDashboardEntity$$2, android.os.Parcel parcel$$1, int flags, IdentityCollection identityMap$$1) {
        int identity$$1 = identityMap$$1 .getKey(badgeDashboardEntity$$2);
        if (identity$$1 != (-1)) {
            parcel$$1 .writeInt(identity$$1);
        } else {
            parcel$$1 .writeInt(identityMap$$1 .put(badgeDashboardEntity$$2));
            // results is written inline through its own wrapper with the same flags and map. Its
            // record directly follows this dashboard's identity int.
            com.belredex.allysian.data.api.models.badge.BadgeDashboardEntity$Results$$Parcelable.write(badgeDashboardEntity$$2 .results, parcel$$1, flags, identityMap$$1);
        }
    }

    @Override
    public com.belredex.allysian.data.api.models.badge.BadgeDashboardEntity getParcel() {
        return badgeDashboardEntity$$1;
    }

    public static com.belredex.allysian.data.api.models.badge.BadgeDashboardEntity read(android.os.Parcel parcel$$1, IdentityCollection identityMap$$1) {
        int identity$$1 = parcel$$1 .readInt();
        if (identityMap$$1 .containsKey(identity$$1)) {
            if (identityMap$$1 .isReserved(identity$$1)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            return ((com.belredex.allysian.data.api.models.badge.BadgeDashboardEntity) identityMap$$1 .get(identity$$1));
        }
        // The dashboard is held under a reserved key while its nested results are read, before the
        // identity from the parcel is bound to it.
        int key$$1 = identityMap$$1 .reserve();
        com.belredex.allysian.data.api.models.badge.BadgeDashboardEntity badgeDashboardEntity$$2 = new com.belredex.allysian.data.api.models.badge.BadgeDashboardEntity();
        identityMap$$1 .put(key$$1, badgeDashboardEntity$$2);
        // The nested read consumes exactly the values Results' write produced: identity, then
        // three counted category lists.
        badgeDashboardEntity$$2 .results=com.belredex.allysian.data.api.models.badge.BadgeDashboardEntity$Results$$Parcelable.read(parcel$$1, identityMap$$1);
        // Only now is the dashboard mapped to its identity, so a back-reference to it can resolve
        // once it is complete.
        identityMap$$1 .put(identity$$1, badgeDashboardEntity$$2);
        return badgeDashboardEntity$$2;
    }

}

/*
 * Serializes a TrackingResponse to and from a Parcel. The record holds an int identity, then
 * image_name, image_path and text as strings, then value as an int. The fields appear only when
 * the instance has not already been written in the same pass. The CREATOR and writeToParcel each
 * use a new IdentityCollection. The static read and write accept a caller's map so that other
 * wrappers can embed this record with shared back-references.
 */
package com.belredex.allysian.data.api.models;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class TrackingResponse$$Parcelable
    implements Parcelable, ParcelWrapper<com.belredex.allysian.data.api.models.TrackingResponse>
{


    public static final Parcelable.Creator<com.belredex.allysian.data.api.models.TrackingResponse$$Parcelable> CREATOR = new Parcelable.Creator<com.belredex.allysian.data.api.models.TrackingResponse$$Parcelable>() {


        @Override
        public com.belredex.allysian.data.api.models.TrackingResponse$$Parcelable createFromParcel(android.os.Parcel parcel$$1) {
            return new com.belredex.allysian.data.api.models.TrackingResponse$$Parcelable(read(parcel$$1, new IdentityCollection()));
        }

        @Override
        public com.belredex.allysian.data.api.models.TrackingResponse$$Parcelable[] newArray(int size) {
            return new com.belredex.allysian.data.api.models.TrackingResponse$$Parcelable[size] ;
        }

    }
    ;
    private com.belredex.allysian.data.api.models.TrackingResponse trackingResponse$$1;

    /**
     * Wraps an existing instance for writing. The CREATOR path instead wraps the object it has
     * just read back.
     */
    public TrackingResponse$$Parcelable(com.belredex.allysian.data.api.models.TrackingResponse trackingResponse$$2) {
        this.trackingResponse$$1 = trackingResponse$$2;
    }

    @Override
    public int describeContents() {
        return  0;
    }

    @Override
    public void writeToParcel(android.os.Parcel parcel$$1, int flags) {
        write(trackingResponse$$1, parcel$$1, flags, new IdentityCollection());
    }

    public static void write(com.belredex.allysian.data.api.models.TrackingResponse trackingResponse$$2, android.os.Parcel parcel$$1, int flags, IdentityCollection identityMap$$1) {
        int identity$$1 = identityMap$$1 .getKey(trackingResponse$$2);
        if (identity$$1 != (-1)) {
            parcel$$1 .writeInt(identity$$1);
        } else {
            // The identity returned by put precedes the fields. A later occurrence of the same
            // instance in this pass writes only that number.
            parcel$$1 .writeInt(identityMap$$1 .put(trackingResponse$$2));
            parcel$$1 .writeString(trackingResponse$$2 .image_name);
            parcel$$1 .writeString(trackingResponse$$2 .image_path);
            parcel$$1 .writeString(trackingResponse$$2 .text);
            parcel$$1 .writeInt(trackingResponse$$2 .value);
        }
    }

    @Override
    public com.belredex.allysian.data.api.models.TrackingResponse getParcel() {
        return trackingResponse$$1;
    }

    public static com.belredex.allysian.data.api.models.TrackingResponse read(android.os.Parcel parcel$$1, IdentityCollection identityMap$$1) {
        int identity$$1 = parcel$$1 .readInt();
        if (identityMap$$1 .containsKey(identity$$1)) {
            if (identityMap$$1 .isReserved(identity$$1)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            return ((com.belredex.allysian.data.api.models.TrackingResponse) identityMap$$1 .get(identity$$1));
        }
        // A key is reserved and bound to the fresh instance before any field is read, so the map
        // holds the object while its contents are still being filled in. The identity read from
        // the parcel is bound only at the end.
        int key$$1 = identityMap$$1 .reserve();
        com.belredex.allysian.data.api.models.TrackingResponse trackingResponse$$2 = new com.belredex.allysian.data.api.models.TrackingResponse();
        identityMap$$1 .put(key$$1, trackingResponse$$2);
        trackingResponse$$2 .image_name=parcel$$1 .readString();
        trackingResponse$$2 .image_path=parcel$$1 .readString();
        trackingResponse$$2 .text=parcel$$1 .readString();
        // value is the last int of the record. Reading it out of order, or as a string, would
        // misalign everything after it.
        trackingResponse$$2 .value=parcel$$1 .readInt();
        // Registering under the identity read at the top lets a later back-reference with that
        // same int resolve to this object instead of a copy.
        identityMap$$1 .put(identity$$1, trackingResponse$$2);
        return trackingResponse$$2;
    }

}

/*
 * Writes an EarnedResponse into a Parcel and reads it back through Parceler's identity-tracking
 * scheme. Each record starts with an int identity, and the four fields follow only the first time
 * an instance is seen within one pass. The Parcelable entry points create a fresh
 * IdentityCollection per call. The static write and read instead share whatever map the caller
 * passes in. Field order is is_winner, image_name, image_path, text, and read must mirror it
 * exactly.
 */
package com.belredex.allysian.data.api.models;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class EarnedResponse$$Parcelable
    implements Parcelable, ParcelWrapper<com.belredex.allysian.data.api.models.EarnedResponse>
{


    public static final Parcelable.Creator<com.belredex.allysian.data.api.models.EarnedResponse$$Parcelable> CREATOR = new Parcelable.Creator<com.belredex.allysian.data.api.models.EarnedResponse$$Parcelable>() {


        @Override
        public com.belredex.allysian.data.api.models.EarnedResponse$$Parcelable createFromParcel(android.os.Parcel parcel$$1) {
            return new com.belredex.allysian.data.api.models.EarnedResponse$$Parcelable(read(parcel$$1, new IdentityCollection()));
        }

        @Override
        public com.belredex.allysian.data.api.models.EarnedResponse$$Parcelable[] newArray(int size) {
            return new com.belredex.allysian.data.api.models.EarnedResponse$$Parcelable[size] ;
        }

    }
    ;
    private com.belredex.allysian.data.api.models.EarnedResponse earnedResponse$$1;

    public EarnedResponse$$Parcelable(com.belredex.allysian.data.api.models.EarnedResponse earnedResponse$$2) {
        this.earnedResponse$$1 = earnedResponse$$2;
    }

    @Override
    public int describeContents() {
        return  0;
    }

    @Override
    public void writeToParcel(android.os.Parcel parcel$$1, int flags) {
        // A new identity map per call means back-references resolve only within this single parcel
        // write.
        write(earnedResponse$$1, parcel$$1, flags, new IdentityCollection());
    }

    public static void write(com.belredex.allysian.data.api.models.EarnedResponse earnedResponse$$2, android.os.Parcel parcel$$1, int flags, IdentityCollection identityMap$$1) {
        int identity$$1 = identityMap$$1 .getKey(earnedResponse$$2);
        if (identity$$1 != (-1)) {
            parcel$$1 .writeInt(identity$$1);
        } else {
            parcel$$1 .writeInt(identityMap$$1 .put(earnedResponse$$2));
            // is_winner travels as an int: 1 for true, 0 for false.
            parcel$$1 .writeInt(((earnedResponse$$2 .is_winner) ? 1 : 0));
            parcel$$1 .writeString(earnedResponse$$2 .image_name);
            parcel$$1 .writeString(earnedResponse$$2 .image_path);
            parcel$$1 .writeString(earnedResponse$$2 .text);
        }
    }

    @Override
    public com.belredex.allysian.data.api.models.EarnedResponse getParcel() {
        return earnedResponse$$1;
    }

    public static com.belredex.allysian.data.api.models.EarnedResponse read(android.os.Parcel parcel$$1, IdentityCollection identityMap$$1) {
        int identity$$1 = parcel$$1 .readInt();
        // A known identity is a back-reference to an instance already rebuilt in this pass, and it
        // is returned as is so shared references stay shared. If the identity is still marked
        // reserved, that object is still being built, and the read aborts with
        // ParcelerRuntimeException.
        if (identityMap$$1 .containsKey(identity$$1)) {
            if (identityMap$$1 .isReserved(identity$$1)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            return ((com.belredex.allysian.data.api.models.EarnedResponse) identityMap$$1 .get(identity$$1));
        }
        int key$$1 = identityMap$$1 .reserve();
        com.belredex.allysian.data.api.models.EarnedResponse earnedResponse$$2 = new com.belredex.allysian.data.api.models.EarnedResponse();
        identityMap$$1 .put(key$$1, earnedResponse$$2);
        // Only the int 1 decodes as true. A stored 0, or any other value, gives false.
        earnedResponse$$2 .is_winner=(parcel$$1 .readInt()==1);
        earnedResponse$$2 .image_name=parcel$$1 .readString();
        earnedResponse$$2 .image_path=parcel$$1 .readString();
        earnedResponse$$2 .text=parcel$$1 .readString();
        identityMap$$1 .put(identity$$1, earnedResponse$$2);
        return earnedResponse$$2;
    }

}

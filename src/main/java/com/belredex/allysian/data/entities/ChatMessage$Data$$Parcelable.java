/*
 * Moves ChatMessage.Data across Android Parcels as its identity key, then the asset list as a
 * count followed by each AssetData record, then the caption. The ChatMessage wrapper calls it
 * inline with a shared IdentityCollection, or it runs on its own through writeToParcel and CREATOR
 * with a fresh one. A null list and an empty list stay distinct in the parcel.
 */
package com.belredex.allysian.data.entities;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class ChatMessage$Data$$Parcelable
    implements Parcelable, ParcelWrapper<com.belredex.allysian.data.entities.ChatMessage.Data>
{

    private com.belredex.allysian.data.entities.ChatMessage.Data data$$0;

    public static final Parcelable.Creator<com.belredex.allysian.data.entities.ChatMessage$Data$$Parcelable> CREATOR = new Creator<com.belredex.allysian.data.entities.ChatMessage$Data$$Parcelable>() {


        @Override
        public com.belredex.allysian.data.entities.ChatMessage$Data$$Parcelable createFromParcel(Parcel parcel) {
            return new com.belredex.allysian.data.entities.ChatMessage$Data$$Parcelable(read(parcel, new IdentityCollection()));
        }

        @Override
        public com.belredex.allysian.data.entities.ChatMessage$Data$$Parcelable[] newArray(int size) {
            return new com.belredex.allysian.data.entities.ChatMessage$Data$$Parcelable[size];
        }
    };

    public ChatMessage$Data$$Parcelable(com.belredex.allysian.data.entities.ChatMessage.Data data$$2) {
        data$$0 = data$$2;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        write(data$$0, parcel, flags, new IdentityCollection());
    }

    public static void write(com.belredex.allysian.data.entities.ChatMessage.Data data$$1, Parcel parcel, int flags, IdentityCollection identityCollection) {
        // Writing the same Data twice in one pass emits only its key the second time.
        int identity = identityCollection.getKey(data$$1);
        if (identity != -1) {
            parcel.writeInt(identity);
        } else {
            parcel.writeInt(identityCollection.put(data$$1));
            // A null list is written as count -1, which read turns back into null; an empty list
            // is written as 0 and comes back as an empty list.
            if (data$$1.assets == null) {
                parcel.writeInt(-1);
            } else {
                parcel.writeInt(data$$1.assets.size());
                java.util.Iterator<com.belredex.allysian.data.entities.AssetData> iterator0 = data$$1.assets.iterator();
                while (iterator0.hasNext()) {
                    // Each asset goes through AssetData's writer with the shared collection, so an
                    // asset repeated in the list, say at positions 0 and 2 of three, is written in
                    // full once and as a bare key the second time.
                    com.belredex.allysian.data.entities.AssetData$$Parcelable.write(iterator0.next(), parcel, flags, identityCollection);
                }
            }
            parcel.writeString(data$$1.caption);
        }
    }

    @Override
    public com.belredex.allysian.data.entities.ChatMessage.Data getParcel() {
        return data$$0;
    }

    public static com.belredex.allysian.data.entities.ChatMessage.Data read(Parcel parcel, IdentityCollection identityCollection) {
        int identity = parcel.readInt();
        if (identityCollection.containsKey(identity)) {
            if (identityCollection.isReserved(identity)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            return (com.belredex.allysian.data.entities.ChatMessage.Data) identityCollection.get(identity);
        }

        int reservation = identityCollection.reserve();
        com.belredex.allysian.data.entities.ChatMessage.Data data = new com.belredex.allysian.data.entities.ChatMessage.Data();
        identityCollection.put(reservation, data);

        int i = parcel.readInt();
        java.util.List<com.belredex.allysian.data.entities.AssetData> assets0;
        // Any negative count restores null, not only -1.
        if (i < 0) {
            assets0 = null;
        } else {
            // Capacity is the stored count, and each loop pass reads exactly one asset record in
            // write order.
            assets0 = new java.util.ArrayList<com.belredex.allysian.data.entities.AssetData>(i);
            for (int i1 = 0; i1 < i; i1 ++) {
                // A bare key read here returns the AssetData instance already built, so repeated
                // entries share one object.
                assets0.add(com.belredex.allysian.data.entities.AssetData$$Parcelable.read(parcel, identityCollection));
            }
        }
        data.assets = assets0;
        data.caption = parcel.readString();
        identityCollection.put(identity, data);

        return data;
    }

    @Override
    public int describeContents() {
        return 0;
    }
}

/*
 * Moves AssetData across Android Parcels by wrapping one instance and writing or reading its
 * fields in a fixed order. Both write and read carry an IdentityCollection, so an object met twice
 * in one pass is written once, later referenced by its integer key, and read back as the same
 * instance. writeToParcel and CREATOR each start a fresh collection, while the static write and
 * read let enclosing wrappers pass in theirs. The field order in write and read must match
 * exactly, because a Parcel holds no field names.
 */
package com.belredex.allysian.data.entities;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class AssetData$$Parcelable
    implements Parcelable, ParcelWrapper<com.belredex.allysian.data.entities.AssetData>
{

    /**
     * The wrapped instance that getParcel returns and writeToParcel serializes.
     */
    private com.belredex.allysian.data.entities.AssetData assetData$$0;

    /**
     * Android rebuilds the wrapper through this static CREATOR field; createFromParcel reads a
     * whole AssetData graph starting from a new, empty identity collection.
     */
    public static final Parcelable.Creator<com.belredex.allysian.data.entities.AssetData$$Parcelable> CREATOR = new Creator<com.belredex.allysian.data.entities.AssetData$$Parcelable>() {


        @Override
        public com.belredex.allysian.data.entities.AssetData$$Parcelable createFromParcel(Parcel parcel) {
            return new com.belredex.allysian.data.entities.AssetData$$Parcelable(read(parcel, new IdentityCollection()));
        }

        @Override
        public com.belredex.allysian.data.entities.AssetData$$Parcelable[] newArray(int size) {
            return new com.belredex.allysian.data.entities.AssetData$$Parcelable[size];
        }
    };

    public AssetData$$Parcelable(com.belredex.allysian.data.entities.AssetData assetData$$2) {
        assetData$$0 = assetData$$2;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        write(assetData$$0, parcel, flags, new IdentityCollection());
    }

    public static void write(com.belredex.allysian.data.entities.AssetData assetData$$1, Parcel parcel, int flags, IdentityCollection identityCollection) {
        // A key other than -1 means this exact object was already written in this pass, so only
        // its key is emitted and the reader resolves it to the earlier instance.
        int identity = identityCollection.getKey(assetData$$1);
        if (identity != -1) {
            parcel.writeInt(identity);
        } else {
            parcel.writeInt(identityCollection.put(assetData$$1));
            parcel.writeString(assetData$$1.file_path);
            parcel.writeString(assetData$$1.file_url);
            parcel.writeString(assetData$$1.file_name_small);
            parcel.writeString(assetData$$1.file_name);
            parcel.writeString(assetData$$1.file_name_large);
            // Booleans are written as 1 or 0, and read treats only 1 as true.
            parcel.writeInt(assetData$$1.is_loaded ? 1 : 0);
            parcel.writeString(assetData$$1.local_path);
            parcel.writeString(assetData$$1.asset_id);
            parcel.writeInt(assetData$$1.type);
            parcel.writeString(assetData$$1.mime_type);
            parcel.writeInt(assetData$$1.width);
            parcel.writeInt(assetData$$1.is_local ? 1 : 0);
            parcel.writeString(assetData$$1.file_name_med);
            parcel.writeInt(assetData$$1.height);
        }
    }

    @Override
    public com.belredex.allysian.data.entities.AssetData getParcel() {
        return assetData$$0;
    }

    public static com.belredex.allysian.data.entities.AssetData read(Parcel parcel, IdentityCollection identityCollection) {
        int identity = parcel.readInt();
        // A known key returns the instance built earlier in the same pass; a key that is still
        // only reserved means the object is being requested while it is itself being built, which
        // cannot be resolved.
        if (identityCollection.containsKey(identity)) {
            if (identityCollection.isReserved(identity)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            return (com.belredex.allysian.data.entities.AssetData) identityCollection.get(identity);
        }

        // The new object is registered before its fields are read, so a nested reference back to
        // it during reading finds this instance.
        int reservation = identityCollection.reserve();
        // The no-argument constructor assigns a random asset_id, which the value read below then
        // replaces.
        com.belredex.allysian.data.entities.AssetData assetData = new com.belredex.allysian.data.entities.AssetData();
        identityCollection.put(reservation, assetData);

        assetData.file_path = parcel.readString();
        assetData.file_url = parcel.readString();
        assetData.file_name_small = parcel.readString();
        assetData.file_name = parcel.readString();
        assetData.file_name_large = parcel.readString();
        assetData.is_loaded = (parcel.readInt() == 1);
        assetData.local_path = parcel.readString();
        assetData.asset_id = parcel.readString();
        assetData.type = parcel.readInt();
        assetData.mime_type = parcel.readString();
        assetData.width = parcel.readInt();
        assetData.is_local = (parcel.readInt() == 1);
        assetData.file_name_med = parcel.readString();
        assetData.height = parcel.readInt();
        // Also files the object under the key read from the parcel, which later back-references in
        // the same parcel use.
        identityCollection.put(identity, assetData);

        return assetData;
    }

    @Override
    public int describeContents() {

        return 0;
    }
}

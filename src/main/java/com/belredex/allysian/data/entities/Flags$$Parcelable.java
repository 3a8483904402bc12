/*
 * Packs a Flags object into a Parcel as an identity key followed by four booleans stored as ints,
 * and unpacks it in the same order. The shared IdentityCollection lets a Flags instance that
 * occurs more than once in one pass be written once and come back as a single shared object.
 */
package com.belredex.allysian.data.entities;

import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

/**
 * Carries one Flags instance for Android's Parcelable API; getParcel yields it unchanged.
 */
public class Flags$$Parcelable implements Parcelable, ParcelWrapper<Flags> {

    private Flags flags$$0;

    public Flags$$Parcelable(Flags flagsItem) {
        flags$$0 = flagsItem;
    }

    @Override
    public void writeToParcel(android.os.Parcel parcel, int flags) {
        write(flags$$0, parcel, flags, new IdentityCollection());
    }

    /**
     * The int parameter flags holds Android's write flags and is unrelated to the Flags object
     * being written.
     */
    public static void write(Flags flagsItem, android.os.Parcel parcel, int flags, IdentityCollection identityMap) {
        int identity = identityMap.getKey(flagsItem);
        if (identity != -1) {
            parcel.writeInt(identity);
        } else {
            parcel.writeInt(identityMap.put(flagsItem));
            // Each boolean becomes 1 or 0. With show_name true and the rest false, the fields
            // write 1, 0, 0, 0 after the key.
            parcel.writeInt(flagsItem.show_name ? 1 : 0);
            parcel.writeInt(flagsItem.show_avatar ? 1 : 0);
            parcel.writeInt(flagsItem.show_timestamp ? 1 : 0);
            parcel.writeInt(flagsItem.show_arrow ? 1 : 0);
        }
    }

    @Override
    public Flags getParcel() {
        return flags$$0;
    }

    /**
     * Android's hook for rebuilding a standalone Flags wrapper, each time with a new identity map.
     */
    public static final Parcelable.Creator<Flags$$Parcelable> CREATOR = new Parcelable.Creator<Flags$$Parcelable>() {
        @Override
        public Flags$$Parcelable createFromParcel(android.os.Parcel parcel) {
            return new Flags$$Parcelable(read(parcel, new IdentityCollection()));
        }

        @Override
        public Flags$$Parcelable[] newArray(int size) {
            return new Flags$$Parcelable[size];
        }
    };

    public static Flags read(android.os.Parcel parcel, IdentityCollection identityMap) {
        int identity = parcel.readInt();
        // A known key returns the existing instance. A key still only reserved throws, since that
        // object is not finished.
        if (identityMap.containsKey(identity)) {
            if (identityMap.isReserved(identity)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            return (Flags) identityMap.get(identity);
        }
        int reservedKey = identityMap.reserve();
        Flags flagsItem = new Flags();
        // Registered before the four reads, so the reserved slot already holds this object.
        identityMap.put(reservedKey, flagsItem);
        // Only an exact 1 reads as true; the 0 that write emits for false, or any other int, gives
        // false.
        flagsItem.show_name = parcel.readInt() == 1;
        flagsItem.show_avatar = parcel.readInt() == 1;
        flagsItem.show_timestamp = parcel.readInt() == 1;
        flagsItem.show_arrow = parcel.readInt() == 1;
        // Binds the completed Flags to its parcel key for later back-references.
        identityMap.put(identity, flagsItem);
        return flagsItem;
    }

    @Override
    public int describeContents() {
        return 0;
    }
}

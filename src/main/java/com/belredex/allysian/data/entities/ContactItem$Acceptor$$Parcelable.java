/*
 * Writes a ContactItem.Acceptor into a Parcel as an identity key followed by ten strings, and
 * reads it back in the same field order. It works on its own through CREATOR and writeToParcel. It
 * also runs as a nested step of the ContactItem wrapper, which passes in its own
 * IdentityCollection, so an Acceptor referenced twice in one pass is written once. write and read
 * are a matched pair: the ten writeString calls and the ten readString calls must keep the same
 * sequence, or values land in the wrong fields.
 */
package com.belredex.allysian.data.entities;

import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

/**
 * Holds one Acceptor for Android's Parcelable machinery; getParcel returns it unchanged.
 */
public class ContactItem$Acceptor$$Parcelable implements Parcelable, ParcelWrapper<com.belredex.allysian.data.entities.ContactItem.Acceptor> {

    private com.belredex.allysian.data.entities.ContactItem.Acceptor acceptor$$0;

    public ContactItem$Acceptor$$Parcelable(com.belredex.allysian.data.entities.ContactItem.Acceptor acceptor) {
        acceptor$$0 = acceptor;
    }

    /**
     * A fresh IdentityCollection here means a standalone Acceptor shares no keys with anything
     * else in the parcel.
     */
    @Override
    public void writeToParcel(android.os.Parcel parcel, int flags) {
        write(acceptor$$0, parcel, flags, new IdentityCollection());
    }

    /**
     * An Acceptor already keyed in identityMap costs a single int. Otherwise the new key is
     * followed by all ten string fields.
     */
    public static void write(com.belredex.allysian.data.entities.ContactItem.Acceptor acceptor, android.os.Parcel parcel, int flags, IdentityCollection identityMap) {
        int identity = identityMap.getKey(acceptor);
        if (identity != -1) {
            parcel.writeInt(identity);
        } else {
            // The key written here is what read later uses to recognise a repeat of this same
            // instance.
            parcel.writeInt(identityMap.put(acceptor));
            // Strings go in a fixed order, from image_name through image_name_large.
            // Parcel.writeString accepts null, and readString returns null for it.
            parcel.writeString(acceptor.image_name);
            parcel.writeString(acceptor.image_name_med);
            parcel.writeString(acceptor.user_id);
            parcel.writeString(acceptor.image_path);
            parcel.writeString(acceptor.timezone);
            parcel.writeString(acceptor.last_name);
            parcel.writeString(acceptor.bio);
            parcel.writeString(acceptor.image_name_small);
            parcel.writeString(acceptor.first_name);
            parcel.writeString(acceptor.image_name_large);
        }
    }

    @Override
    public com.belredex.allysian.data.entities.ContactItem.Acceptor getParcel() {
        return acceptor$$0;
    }

    /**
     * Entry point Android uses to rebuild a standalone Acceptor wrapper; it starts a new identity
     * map each time.
     */
    public static final Parcelable.Creator<ContactItem$Acceptor$$Parcelable> CREATOR = new Parcelable.Creator<ContactItem$Acceptor$$Parcelable>() {
        @Override
        public ContactItem$Acceptor$$Parcelable createFromParcel(android.os.Parcel parcel) {
            return new ContactItem$Acceptor$$Parcelable(read(parcel, new IdentityCollection()));
        }

        @Override
        public ContactItem$Acceptor$$Parcelable[] newArray(int size) {
            return new ContactItem$Acceptor$$Parcelable[size];
        }
    };

    /**
     * Returns the existing Acceptor for a known key, or builds a new one and reads the ten strings
     * in write's order.
     */
    public static com.belredex.allysian.data.entities.ContactItem.Acceptor read(android.os.Parcel parcel, IdentityCollection identityMap) {
        int identity = parcel.readInt();
        if (identityMap.containsKey(identity)) {
            // Throws if the key is reserved but not yet filled, meaning this very instance is
            // still being built further up the call chain.
            if (identityMap.isReserved(identity)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            return (com.belredex.allysian.data.entities.ContactItem.Acceptor) identityMap.get(identity);
        }
        int reservedKey = identityMap.reserve();
        com.belredex.allysian.data.entities.ContactItem.Acceptor acceptor = new com.belredex.allysian.data.entities.ContactItem.Acceptor();
        // The blank object is registered under the reserved key before any string is read, so the
        // slot never stays a bare reservation while reading.
        identityMap.put(reservedKey, acceptor);
        // This order mirrors write exactly; a new field must be added at the same position on both
        // sides.
        acceptor.image_name = parcel.readString();
        acceptor.image_name_med = parcel.readString();
        acceptor.user_id = parcel.readString();
        acceptor.image_path = parcel.readString();
        acceptor.timezone = parcel.readString();
        acceptor.last_name = parcel.readString();
        acceptor.bio = parcel.readString();
        acceptor.image_name_small = parcel.readString();
        acceptor.first_name = parcel.readString();
        acceptor.image_name_large = parcel.readString();
        // Ties the finished Acceptor to the key read from the parcel, for any back-reference that
        // follows.
        identityMap.put(identity, acceptor);
        return acceptor;
    }

    /**
     * Returns 0 because only ints and strings are written, no file descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }
}

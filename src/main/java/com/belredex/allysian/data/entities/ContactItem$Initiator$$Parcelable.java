/*
 * Moves a ContactItem.Initiator through a Parcel as an identity key plus ten strings, restoring
 * them in the order they were written. It can be used alone through CREATOR or inside the
 * ContactItem wrapper, which supplies its IdentityCollection so repeated references to one
 * Initiator are written once. Its field list and order match the Acceptor wrapper's. Each wrapper
 * still keeps its own write and read, so a change to one class's fields does not carry over to the
 * other.
 */
package com.belredex.allysian.data.entities;

import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

/**
 * Keeps one Initiator so Android can treat it as a Parcelable; getParcel gives back that same
 * reference.
 */
public class ContactItem$Initiator$$Parcelable implements Parcelable, ParcelWrapper<com.belredex.allysian.data.entities.ContactItem.Initiator> {

    private com.belredex.allysian.data.entities.ContactItem.Initiator initiator$$0;

    public ContactItem$Initiator$$Parcelable(com.belredex.allysian.data.entities.ContactItem.Initiator initiator) {
        initiator$$0 = initiator;
    }

    /**
     * A standalone write gets a new identity map, so keys restart for this parcel alone.
     */
    @Override
    public void writeToParcel(android.os.Parcel parcel, int flags) {
        write(initiator$$0, parcel, flags, new IdentityCollection());
    }

    /**
     * For an Initiator seen earlier in this pass, only its key is written. For a new one, the key
     * is followed by the ten strings.
     */
    public static void write(com.belredex.allysian.data.entities.ContactItem.Initiator initiator, android.os.Parcel parcel, int flags, IdentityCollection identityMap) {
        int identity = identityMap.getKey(initiator);
        if (identity != -1) {
            parcel.writeInt(identity);
        } else {
            // put assigns the key that marks this instance in the parcel; read checks it before
            // reading any strings.
            parcel.writeInt(identityMap.put(initiator));
            // The sequence, from image_name down to image_name_large, is the wire format; read
            // depends on it position by position.
            parcel.writeString(initiator.image_name);
            parcel.writeString(initiator.image_name_med);
            parcel.writeString(initiator.user_id);
            parcel.writeString(initiator.image_path);
            parcel.writeString(initiator.timezone);
            parcel.writeString(initiator.last_name);
            parcel.writeString(initiator.bio);
            parcel.writeString(initiator.image_name_small);
            parcel.writeString(initiator.first_name);
            parcel.writeString(initiator.image_name_large);
        }
    }

    @Override
    public com.belredex.allysian.data.entities.ContactItem.Initiator getParcel() {
        return initiator$$0;
    }

    /**
     * Android calls this to recreate a standalone Initiator wrapper, each time with its own empty
     * identity map.
     */
    public static final Parcelable.Creator<ContactItem$Initiator$$Parcelable> CREATOR = new Parcelable.Creator<ContactItem$Initiator$$Parcelable>() {
        @Override
        public ContactItem$Initiator$$Parcelable createFromParcel(android.os.Parcel parcel) {
            return new ContactItem$Initiator$$Parcelable(read(parcel, new IdentityCollection()));
        }

        @Override
        public ContactItem$Initiator$$Parcelable[] newArray(int size) {
            return new ContactItem$Initiator$$Parcelable[size];
        }
    };

    /**
     * Either resolves the key to an Initiator already read, or constructs one and reads its ten
     * strings in write's order.
     */
    public static com.belredex.allysian.data.entities.ContactItem.Initiator read(android.os.Parcel parcel, IdentityCollection identityMap) {
        int identity = parcel.readInt();
        if (identityMap.containsKey(identity)) {
            // A reserved key with no finished object means a cycle back into an Initiator still
            // under construction, so reading stops with ParcelerRuntimeException.
            if (identityMap.isReserved(identity)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            return (com.belredex.allysian.data.entities.ContactItem.Initiator) identityMap.get(identity);
        }
        int reservedKey = identityMap.reserve();
        com.belredex.allysian.data.entities.ContactItem.Initiator initiator = new com.belredex.allysian.data.entities.ContactItem.Initiator();
        // Placed in the reserved slot before reading, so the map holds a real object during the
        // string reads.
        identityMap.put(reservedKey, initiator);
        // Same order as write; reordering only one side silently swaps field values.
        initiator.image_name = parcel.readString();
        initiator.image_name_med = parcel.readString();
        initiator.user_id = parcel.readString();
        initiator.image_path = parcel.readString();
        initiator.timezone = parcel.readString();
        initiator.last_name = parcel.readString();
        initiator.bio = parcel.readString();
        initiator.image_name_small = parcel.readString();
        initiator.first_name = parcel.readString();
        initiator.image_name_large = parcel.readString();
        // Makes the Initiator findable by its parcel key for later back-references.
        identityMap.put(identity, initiator);
        return initiator;
    }

    /**
     * Returns 0 because only ints and strings are written, no file descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }
}

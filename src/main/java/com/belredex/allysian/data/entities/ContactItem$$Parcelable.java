/*
 * Copies a ContactItem into an Android Parcel and back: an identity key comes first, then the
 * acceptor, then the initiator. The two nested objects are handled by the static write and read of
 * the ContactItem$Acceptor$$Parcelable and ContactItem$Initiator$$Parcelable wrappers. One
 * IdentityCollection is passed down through every nested call. An object already written in the
 * same pass is emitted as its key alone, and on reading that key returns the object already built
 * for it. read must consume values in exactly the order write emits them.
 */
package com.belredex.allysian.data.entities;

import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

/**
 * Wraps one ContactItem so it can go wherever Android expects a Parcelable; getParcel hands back
 * the same object the constructor received.
 */
public class ContactItem$$Parcelable implements Parcelable, ParcelWrapper<com.belredex.allysian.data.entities.ContactItem> {

    private com.belredex.allysian.data.entities.ContactItem contactItem$$0;

    public ContactItem$$Parcelable(com.belredex.allysian.data.entities.ContactItem contactItem) {
        contactItem$$0 = contactItem;
    }

    /**
     * Each top-level write starts its own IdentityCollection, so shared references are only
     * recognised within this one parcel.
     */
    @Override
    public void writeToParcel(android.os.Parcel parcel, int flags) {
        write(contactItem$$0, parcel, flags, new IdentityCollection());
    }

    /**
     * Called from writeToParcel and from any outer wrapper holding a ContactItem; in the second
     * case the caller's identityMap is reused, so keys stay unique across the whole object graph.
     */
    public static void write(com.belredex.allysian.data.entities.ContactItem contactItem, android.os.Parcel parcel, int flags, IdentityCollection identityMap) {
        // getKey gives -1 for an object not yet seen in this pass, and only that case writes the
        // fields.
        int identity = identityMap.getKey(contactItem);
        if (identity != -1) {
            // Already written: only its identity key goes into the parcel
            parcel.writeInt(identity);
        } else {
            // put registers the item and yields its key. Writing the key before the fields lets
            // read choose between building a new object and returning one it already has.
            parcel.writeInt(identityMap.put(contactItem));
            // The acceptor goes before the initiator, matching the two reads in read; swapping one
            // side alone would feed each nested reader the other's data.
            ContactItem$Acceptor$$Parcelable.write(contactItem.acceptor, parcel, flags, identityMap);
            ContactItem$Initiator$$Parcelable.write(contactItem.initiator, parcel, flags, identityMap);
        }
    }

    @Override
    public com.belredex.allysian.data.entities.ContactItem getParcel() {
        return contactItem$$0;
    }

    /**
     * Android looks up this static field to rebuild the wrapper from a parcel, and each rebuild
     * gets a new IdentityCollection.
     */
    public static final android.os.Parcelable.Creator<ContactItem$$Parcelable> CREATOR = new android.os.Parcelable.Creator<ContactItem$$Parcelable>() {
        @Override
        public ContactItem$$Parcelable createFromParcel(android.os.Parcel parcel) {
            return new ContactItem$$Parcelable(read(parcel, new IdentityCollection()));
        }

        @Override
        public ContactItem$$Parcelable[] newArray(int size) {
            return new ContactItem$$Parcelable[size];
        }
    };

    /**
     * Mirrors write: it reads the key, then either resolves it as a back-reference or builds a new
     * ContactItem and fills its two fields.
     */
    public static com.belredex.allysian.data.entities.ContactItem read(android.os.Parcel parcel, IdentityCollection identityMap) {
        int identity = parcel.readInt();
        if (identityMap.containsKey(identity)) {
            // A key that is still only reserved belongs to an object whose fields are being read
            // right now, so there is no finished instance to return.
            if (identityMap.isReserved(identity)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            return (com.belredex.allysian.data.entities.ContactItem) identityMap.get(identity);
        }
        // Reserve a slot so nested references to this instance can be resolved while reading
        int reservedKey = identityMap.reserve();
        com.belredex.allysian.data.entities.ContactItem contactItem = new com.belredex.allysian.data.entities.ContactItem();
        // The empty ContactItem is stored before its fields are read, so during the nested reads
        // the slot holds an object rather than a bare reservation.
        identityMap.put(reservedKey, contactItem);
        contactItem.acceptor = ContactItem$Acceptor$$Parcelable.read(parcel, identityMap);
        contactItem.initiator = ContactItem$Initiator$$Parcelable.read(parcel, identityMap);
        // Records the finished item under the key taken from the parcel, so later reads of that
        // key return this same instance.
        identityMap.put(identity, contactItem);
        return contactItem;
    }

    /**
     * Returns 0 because nothing in this object graph writes file descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }
}

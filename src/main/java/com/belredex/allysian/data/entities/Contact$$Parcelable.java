/*
 * Writes a Contact into an Android Parcel and reads it back, through Parceler's ParcelWrapper
 * contract. write gives each Contact an identity number from an IdentityCollection: the first time
 * a contact appears, its fields follow the number, and later appearances write only the number.
 * read mirrors that: a known number returns the stored instance, and a new one is read field by
 * field in the order first_name, phone, isSelected. CREATOR and writeToParcel each start a fresh
 * IdentityCollection, so identities are shared only within one write or one read.
 */
package com.belredex.allysian.data.entities;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class Contact$$Parcelable
    implements Parcelable, ParcelWrapper<com.belredex.allysian.data.entities.Contact>
{

    private com.belredex.allysian.data.entities.Contact contact$$0;

    public static final Parcelable.Creator<com.belredex.allysian.data.entities.Contact$$Parcelable> CREATOR = new Creator<com.belredex.allysian.data.entities.Contact$$Parcelable>() {


        @Override
        public com.belredex.allysian.data.entities.Contact$$Parcelable createFromParcel(Parcel parcel) {
            return new com.belredex.allysian.data.entities.Contact$$Parcelable(read(parcel, new IdentityCollection()));
        }

        @Override
        public com.belredex.allysian.data.entities.Contact$$Parcelable[] newArray(int size) {
            return new com.belredex.allysian.data.entities.Contact$$Parcelable[size];
        }
    };

    public Contact$$Parcelable(com.belredex.allysian.data.entities.Contact contact$$2) {
        contact$$0 = contact$$2;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        write(contact$$0, parcel, flags, new IdentityCollection());
    }

    public static void write(com.belredex.allysian.data.entities.Contact contact$$1, Parcel parcel, int flags, IdentityCollection identityCollection) {
        // getKey gives -1 when this instance has not been written yet in this operation. Any other
        // key means it has, and only that key goes into the parcel, so the reader hands back the
        // same instance.
        int identity = identityCollection.getKey(contact$$1);
        if (identity != -1) {
            parcel.writeInt(identity);
        } else {
            // put assigns the new key, which is written ahead of the fields. The field order below
            // must match the order read uses.
            parcel.writeInt(identityCollection.put(contact$$1));
            parcel.writeString(contact$$1.first_name);
            parcel.writeString(contact$$1.phone);
            // The boolean travels as an int, 1 for true and 0 for false.
            parcel.writeInt(contact$$1.isSelected ? 1 : 0);
        }
    }

    @Override
    public com.belredex.allysian.data.entities.Contact getParcel() {
        return contact$$0;
    }

    public static com.belredex.allysian.data.entities.Contact read(Parcel parcel, IdentityCollection identityCollection) {
        int identity = parcel.readInt();
        if (identityCollection.containsKey(identity)) {
            // A reserved key belongs to an instance that is still being built, so meeting it again
            // means a loop.
            if (identityCollection.isReserved(identity)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            return (com.belredex.allysian.data.entities.Contact) identityCollection.get(identity);
        }

        // A slot is reserved and filled with the bare contact before its fields are read.
        // Afterwards the contact is stored under the identity read from the parcel, so later
        // occurrences of that number return this instance.
        int reservation = identityCollection.reserve();
        com.belredex.allysian.data.entities.Contact contact = new com.belredex.allysian.data.entities.Contact();
        identityCollection.put(reservation, contact);

        contact.first_name = parcel.readString();
        contact.phone = parcel.readString();
        // Any value other than 1 reads as false.
        contact.isSelected = (parcel.readInt() == 1);
        identityCollection.put(identity, contact);

        return contact;
    }

    @Override
    public int describeContents() {

        return 0;
    }
}

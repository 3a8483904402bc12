/*
 * Writes a LinkToData to a Parcel as an identity key, followed by title and then value the first
 * time that instance is seen, and reads it back in the same order. When nested inside
 * LinkTo$$Parcelable, the IdentityCollection comes from the caller. Through writeToParcel and
 * CREATOR, it is new for each call.
 */
package com.belredex.allysian.data.entities;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class LinkToData$$Parcelable
        implements Parcelable, ParcelWrapper<LinkToData> {

    private LinkToData linkToData$$0;

    public static final Parcelable.Creator<LinkToData$$Parcelable> CREATOR = new Parcelable.Creator<LinkToData$$Parcelable>() {
        @Override
        public LinkToData$$Parcelable createFromParcel(Parcel parcel$$1) {
            return new LinkToData$$Parcelable(read(parcel$$1, new IdentityCollection()));
        }

        @Override
        public LinkToData$$Parcelable[] newArray(int size) {
            return new LinkToData$$Parcelable[size];
        }
    };

    public LinkToData$$Parcelable(LinkToData linkToData$$2) {
        this.linkToData$$0 = linkToData$$2;
    }

    @Override
    public void writeToParcel(Parcel parcel$$0, int flags) {
        write(linkToData$$0, parcel$$0, flags, new IdentityCollection());
    }

    /**
     * If getKey finds the instance, only its key is written. Otherwise the new key from put is
     * written, then title and value.
     */
    public static void write(LinkToData instance, Parcel parcel$$1, int flags,
                             IdentityCollection identityMap$$0) {
        int identity$$0 = identityMap$$0.getKey(instance);
        if (identity$$0 != -1) {
            parcel$$1.writeInt(identity$$0);
        } else {
            parcel$$1.writeInt(identityMap$$0.put(instance));
            LinkToData linkToData$$5 = instance;
            parcel$$1.writeString(linkToData$$5.title);
            parcel$$1.writeString(linkToData$$5.value);
        }
    }

    @Override
    public LinkToData getParcel() {
        return linkToData$$0;
    }

    /**
     * An unknown key reserves a slot, which the new empty LinkToData fills before its strings are
     * read. A known key returns the stored object, unless its slot still holds only a reservation,
     * in which case it throws ParcelerRuntimeException.
     */
    public static LinkToData read(Parcel parcel$$3, IdentityCollection identityMap$$1) {
        int identity$$1 = parcel$$3.readInt();
        if (identityMap$$1.containsKey(identity$$1)) {
            if (identityMap$$1.isReserved(identity$$1)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            return (LinkToData) identityMap$$1.get(identity$$1);
        }
        int reservation$$0 = identityMap$$1.reserve();
        LinkToData linkToData$$8 = new LinkToData();
        identityMap$$1.put(reservation$$0, linkToData$$8);
        linkToData$$8.title = parcel$$3.readString();
        linkToData$$8.value = parcel$$3.readString();
        identityMap$$1.put(identity$$1, linkToData$$8);
        return linkToData$$8;
    }

    @Override
    public int describeContents() {
        return 0;
    }
}

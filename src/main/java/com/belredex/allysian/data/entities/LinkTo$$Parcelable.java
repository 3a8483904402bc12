/*
 * Writes a LinkTo to a Parcel and reads it back, tagging each instance with an identity key from
 * Parceler's IdentityCollection. The nested linkToData goes first, through LinkToData$$Parcelable
 * with the same map, followed by title, value and url as strings. read takes them in that same
 * order.
 */
package com.belredex.allysian.data.entities;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class LinkTo$$Parcelable
        implements Parcelable, ParcelWrapper<LinkTo> {

    private LinkTo linkTo$$0;

    /**
     * Each unparceled LinkTo starts its own IdentityCollection, so keys never resolve across
     * separate parcels.
     */
    public static final Parcelable.Creator<LinkTo$$Parcelable> CREATOR = new Parcelable.Creator<LinkTo$$Parcelable>() {
        @Override
        public LinkTo$$Parcelable createFromParcel(Parcel parcel$$1) {
            return new LinkTo$$Parcelable(read(parcel$$1, new IdentityCollection()));
        }

        @Override
        public LinkTo$$Parcelable[] newArray(int size) {
            return new LinkTo$$Parcelable[size];
        }
    };

    public LinkTo$$Parcelable(LinkTo linkTo$$2) {
        this.linkTo$$0 = linkTo$$2;
    }

    @Override
    public void writeToParcel(Parcel parcel$$0, int flags) {
        write(linkTo$$0, parcel$$0, flags, new IdentityCollection());
    }

    /**
     * An instance already in identityMap is written as its key alone. Otherwise put assigns a new
     * key, which is written before the fields.
     */
    public static void write(LinkTo instance, Parcel parcel$$1, int flags,
                             IdentityCollection identityMap$$0) {
        int identity$$0 = identityMap$$0.getKey(instance);
        if (identity$$0 != -1) {
            parcel$$1.writeInt(identity$$0);
        } else {
            parcel$$1.writeInt(identityMap$$0.put(instance));
            LinkTo linkTo$$5 = instance;
            LinkToData$$Parcelable.write(linkTo$$5.linkToData, parcel$$1, flags, identityMap$$0);
            parcel$$1.writeString(linkTo$$5.title);
            parcel$$1.writeString(linkTo$$5.value);
            parcel$$1.writeString(linkTo$$5.url);
        }
    }

    @Override
    public LinkTo getParcel() {
        return linkTo$$0;
    }

    /**
     * A known key returns the stored instance, or throws if its slot still holds only a
     * reservation. A new key reserves a slot and fills it with the empty LinkTo before linkToData
     * is read. The finished object is then recorded under the key that was read.
     */
    public static LinkTo read(Parcel parcel$$3, IdentityCollection identityMap$$1) {
        int identity$$1 = parcel$$3.readInt();
        if (identityMap$$1.containsKey(identity$$1)) {
            if (identityMap$$1.isReserved(identity$$1)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            return (LinkTo) identityMap$$1.get(identity$$1);
        }
        int reservation$$0 = identityMap$$1.reserve();
        LinkTo linkTo$$8 = new LinkTo();
        identityMap$$1.put(reservation$$0, linkTo$$8);
        linkTo$$8.linkToData = LinkToData$$Parcelable.read(parcel$$3, identityMap$$1);
        linkTo$$8.title = parcel$$3.readString();
        linkTo$$8.value = parcel$$3.readString();
        linkTo$$8.url = parcel$$3.readString();
        identityMap$$1.put(identity$$1, linkTo$$8);
        return linkTo$$8;
    }

    @Override
    public int describeContents() {
        return 0;
    }
}

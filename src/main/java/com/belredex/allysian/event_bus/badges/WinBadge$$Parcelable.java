/*
 * Wraps a WinBadge so Android can pass it in a Parcel. write emits an identity int and then the
 * fields, and read consumes them in the same order. A shared IdentityCollection, new for each
 * top-level write or read, lets an object met twice be written once and read back as one instance.
 */
package com.belredex.allysian.event_bus.badges;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

/**
 * Parcel form of WinBadge: type, then badge by Java serialization.
 */
public class WinBadge$$Parcelable
        implements Parcelable, ParcelWrapper<WinBadge> {

    private WinBadge winBadge$$0;

    public static final Parcelable.Creator<WinBadge$$Parcelable> CREATOR = new Parcelable.Creator<WinBadge$$Parcelable>() {
        @Override
        public WinBadge$$Parcelable createFromParcel(Parcel parcel$$1) {
            // Each parcel is read with a fresh IdentityCollection, so ids match only inside that
            // one parcel.
            return new WinBadge$$Parcelable(read(parcel$$1, new IdentityCollection()));
        }

        @Override
        public WinBadge$$Parcelable[] newArray(int size) {
            return new WinBadge$$Parcelable[size];
        }
    };

    public WinBadge$$Parcelable(WinBadge winBadge$$2) {
        this.winBadge$$0 = winBadge$$2;
    }

    @Override
    public void writeToParcel(Parcel parcel$$0, int flags) {
        write(winBadge$$0, parcel$$0, flags, new IdentityCollection());
    }

    public static void write(WinBadge instance, Parcel parcel$$1, int flags,
                             IdentityCollection identityMap$$0) {
        // getKey gives -1 for an instance not yet written in this pass. Any other value, say 3,
        // means only 3 is written, and the reader maps 3 back to the object it already built.
        int identity$$0 = identityMap$$0.getKey(instance);
        if (identity$$0 != -1) {
            parcel$$1.writeInt(identity$$0);
        } else {
            parcel$$1.writeInt(identityMap$$0.put(instance));
            parcel$$1.writeString(instance.type);
            // badge goes through Java serialization because WinBadge.Badge implements
            // Serializable. It must be read back at the same position, after type.
            parcel$$1.writeSerializable(instance.badge);
        }
    }

    @Override
    public WinBadge getParcel() {
        return winBadge$$0;
    }

    public static WinBadge read(Parcel parcel$$3, IdentityCollection identityMap$$1) {
        int identity$$1 = parcel$$3.readInt();
        if (identityMap$$1.containsKey(identity$$1)) {
            // A reserved id marks an object still being read, so meeting it again means a loop and
            // reading stops with an exception.
            if (identityMap$$1.isReserved(identity$$1)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            return (WinBadge) identityMap$$1.get(identity$$1);
        }
        int reservation$$0 = identityMap$$1.reserve();
        WinBadge winBadge$$4 = new WinBadge();
        // The new instance is registered under the reservation before its fields are read, and
        // under its own id once they are.
        identityMap$$1.put(reservation$$0, winBadge$$4);
        winBadge$$4.type = parcel$$3.readString();
        winBadge$$4.badge = (WinBadge.Badge) parcel$$3.readSerializable();
        identityMap$$1.put(identity$$1, winBadge$$4);
        return winBadge$$4;
    }

    @Override
    public int describeContents() {
        return 0;
    }
}

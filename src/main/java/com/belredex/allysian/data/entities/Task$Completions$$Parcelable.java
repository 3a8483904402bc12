/*
 * Moves a Task.Completions, two ints, through an Android Parcel with Parceler. It is used directly
 * through CREATOR and writeToParcel, and from Task and Category wrappers that pass their shared
 * IdentityCollection. Through that shared map, one Completions object referenced from several
 * places is written once and restored as a single shared instance. Count is written before points,
 * and read follows the same order.
 */
package com.belredex.allysian.data.entities;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class Task$Completions$$Parcelable implements Parcelable, ParcelWrapper<Task.Completions> {

    @SuppressWarnings("UnusedDeclaration")
    public static final Parcelable.Creator<Task$Completions$$Parcelable> CREATOR = new Creator<Task$Completions$$Parcelable>() {
        public Task$Completions$$Parcelable createFromParcel(Parcel parcel) {
            // Starts a new identity map because this Parcel holds a Completions as its top-level
            // object.
            return new Task$Completions$$Parcelable(read(parcel, new IdentityCollection()));
        }

        public Task$Completions$$Parcelable[] newArray(int size) {
            return new Task$Completions$$Parcelable[size];
        }
    };
    private Task.Completions completions$$0;

    public Task$Completions$$Parcelable(Task.Completions completions$$2) {
        completions$$0 = completions$$2;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        write(completions$$0, parcel, flags, new IdentityCollection());
    }

    public static void write(Task.Completions completions$$1, Parcel parcel, int flags, IdentityCollection identityMap) {
        int identity = identityMap.getKey(completions$$1);
        // getKey returns -1 for an unseen object; a seen one costs a single int holding its key.
        if (identity != -1) {
            parcel.writeInt(identity);
        } else {
            // The new key precedes the two fields so the reader can register the object before
            // reading them.
            parcel.writeInt(identityMap.put(completions$$1));
            parcel.writeInt(completions$$1.count);
            parcel.writeInt(completions$$1.points);
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public Task.Completions getParcel() {
        return completions$$0;
    }

    public static Task.Completions read(Parcel parcel, IdentityCollection identityMap) {
        int identity = parcel.readInt();
        // A key present and finished returns the earlier object, so objects that shared one
        // Completions before parcelling share it again afterward.
        if (identityMap.containsKey(identity)) {
            // With only two ints, a Completions has no field that could lead back to itself. The
            // check still runs because the key may refer to any object in the shared map.
            if (identityMap.isReserved(identity)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            return (Task.Completions) identityMap.get(identity);
        }
        Task.Completions completions$$3;
        int key = identityMap.reserve();
        completions$$3 = new Task.Completions();
        // The new object goes into the reserved slot first and into the Parcel's key after both
        // ints are read.
        identityMap.put(key, completions$$3);
        completions$$3.count = parcel.readInt();
        completions$$3.points = parcel.readInt();
        identityMap.put(identity, completions$$3);
        return completions$$3;
    }
}

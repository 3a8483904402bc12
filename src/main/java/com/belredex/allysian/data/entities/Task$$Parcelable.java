/*
 * Lets a Task cross an Android Parcel through Parceler, recording every instance in an
 * IdentityCollection so it is written at most once per map. Task$Category$$Parcelable calls the
 * static write and read with its own map, so tasks and their Completions objects are shared across
 * a whole category graph. The top-level entry points writeToParcel and CREATOR start a new map
 * instead. The sequence of writes forms a positional format that read must mirror field for field.
 */
package com.belredex.allysian.data.entities;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class Task$$Parcelable implements Parcelable, ParcelWrapper<Task> {

    @SuppressWarnings("UnusedDeclaration")
    public static final Parcelable.Creator<Task$$Parcelable> CREATOR = new Creator<Task$$Parcelable>() {
        public Task$$Parcelable createFromParcel(Parcel parcel) {
            // A new map per unparcel, so identity keys are resolved only within this Parcel.
            return new Task$$Parcelable(read(parcel, new IdentityCollection()));
        }

        public Task$$Parcelable[] newArray(int size) {
            return new Task$$Parcelable[size];
        }
    };
    private Task task$$0;

    public Task$$Parcelable(Task task$$2) {
        task$$0 = task$$2;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        write(task$$0, parcel, flags, new IdentityCollection());
    }

    public static void write(Task task$$1, Parcel parcel, int flags, IdentityCollection identityMap) {
        // -1 marks an object not yet written through this map; a repeat writes only its key.
        int identity = identityMap.getKey(task$$1);
        if (identity != -1) {
            parcel.writeInt(identity);
        } else {
            parcel.writeInt(identityMap.put(task$$1));
            // Parcel has no boolean writer here, so true and false travel as 1 and 0. On the way
            // back only exactly 1 becomes true.
            parcel.writeInt(task$$1.show_counter_bubble ? 1 : 0);
            parcel.writeString(task$$1.period);
            parcel.writeInt(task$$1.audience);
            parcel.writeString(task$$1.hashKey);
            parcel.writeString(task$$1.imageName);
            parcel.writeString(task$$1.imagePath);
            // Passes the same identityMap, so a Completions instance shared between this task and
            // its category or other tasks is written once and referenced afterward.
            Task$Completions$$Parcelable.write(task$$1.completions, parcel, flags, identityMap);
            parcel.writeInt(task$$1.completed);
            parcel.writeString(task$$1.title);
            // points is a double, unlike the int points in Completions, so it is written with
            // writeDouble.
            parcel.writeDouble(task$$1.points);
            parcel.writeInt(task$$1.maxCompletions);
            parcel.writeString(task$$1.png_icon_name);
            parcel.writeString(task$$1.interval);
            parcel.writeInt(task$$1.id);
            parcel.writeInt(task$$1.order);
            parcel.writeString(task$$1.png_icon_path);
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public Task getParcel() {
        return task$$0;
    }

    /**
     * Each read below must stay in the same position as its write counterpart. Swapping two string
     * fields would silently put values in the wrong fields, and moving an int among strings would
     * desynchronise everything after it.
     */
    public static Task read(Parcel parcel, IdentityCollection identityMap) {
        int identity = parcel.readInt();
        if (identityMap.containsKey(identity)) {
            if (identityMap.isReserved(identity)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            return (Task) identityMap.get(identity);
        }
        Task task$$3;
        // Registering the empty Task under a reserved key before reading lets nested reads see it
        // as in progress. Reaching it again while reserved raises the instance-loop exception.
        int key = identityMap.reserve();
        task$$3 = new Task();
        identityMap.put(key, task$$3);
        task$$3.show_counter_bubble = parcel.readInt() == 1;
        task$$3.period = parcel.readString();
        task$$3.audience = parcel.readInt();
        task$$3.hashKey = parcel.readString();
        task$$3.imageName = parcel.readString();
        task$$3.imagePath = parcel.readString();
        task$$3.completions = Task$Completions$$Parcelable.read(parcel, identityMap);
        task$$3.completed = parcel.readInt();
        task$$3.title = parcel.readString();
        task$$3.points = parcel.readDouble();
        task$$3.maxCompletions = parcel.readInt();
        task$$3.png_icon_name = parcel.readString();
        task$$3.interval = parcel.readString();
        task$$3.id = parcel.readInt();
        task$$3.order = parcel.readInt();
        task$$3.png_icon_path = parcel.readString();
        // Stored under the key read from the Parcel, so a later reference to that key in the
        // stream returns this same object.
        identityMap.put(identity, task$$3);
        return task$$3;
    }
}

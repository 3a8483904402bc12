/*
 * Carries a Task.Category, including its Completions and its list of tasks, through an Android
 * Parcel with Parceler. Every nested object goes through one IdentityCollection via the static
 * write and read of Task$$Parcelable and Task$Completions$$Parcelable. A Task or Completions
 * object reached more than once is therefore sent once and restored as the same shared instance.
 * Read must follow the write sequence exactly, including the length prefix of the tasks list.
 */
package com.belredex.allysian.data.entities;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class Task$Category$$Parcelable implements Parcelable, ParcelWrapper<Task.Category> {

    @SuppressWarnings("UnusedDeclaration")
    public static final Parcelable.Creator<Task$Category$$Parcelable> CREATOR = new Creator<Task$Category$$Parcelable>() {
        public Task$Category$$Parcelable createFromParcel(Parcel parcel) {
            return new Task$Category$$Parcelable(read(parcel, new IdentityCollection()));
        }

        public Task$Category$$Parcelable[] newArray(int size) {
            return new Task$Category$$Parcelable[size];
        }
    };
    private Task.Category category$$0;

    public Task$Category$$Parcelable(Task.Category category$$2) {
        category$$0 = category$$2;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        write(category$$0, parcel, flags, new IdentityCollection());
    }

    public static void write(Task.Category category$$1, Parcel parcel, int flags, IdentityCollection identityMap) {
        // A Category already written through this map is sent as its key alone.
        int identity = identityMap.getKey(category$$1);
        if (identity != -1) {
            parcel.writeInt(identity);
        } else {
            parcel.writeInt(identityMap.put(category$$1));
            parcel.writeString(category$$1.image_name);
            parcel.writeString(category$$1.imagePath);
            // Completions is written inline at this position via the shared map, so read must
            // fetch it at the same point.
            Task$Completions$$Parcelable.write(category$$1.completions, parcel, flags, identityMap);
            parcel.writeString(category$$1.description);
            parcel.writeInt(category$$1.id);
            parcel.writeString(category$$1.title);
            // A length of -1 marks a null list, while 0 marks an empty one, so read can tell the
            // two apart.
            if (category$$1.tasks == null) {
                parcel.writeInt(-1);
            } else {
                parcel.writeInt(category$$1.tasks.size());
                // Each task goes through the shared map. The same Task object appearing twice in
                // the list, or reachable elsewhere in the graph, is written in full only the first
                // time.
                for (Task task$$1 : category$$1.tasks) {
                    Task$$Parcelable.write(task$$1, parcel, flags, identityMap);
                }
            }
            parcel.writeString(category$$1.group);
            parcel.writeInt(category$$1.order);
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public Task.Category getParcel() {
        return category$$0;
    }

    public static Task.Category read(Parcel parcel, IdentityCollection identityMap) {
        int identity = parcel.readInt();
        if (identityMap.containsKey(identity)) {
            if (identityMap.isReserved(identity)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            return (Task.Category) identityMap.get(identity);
        }
        Task.Category category$$3;
        int key = identityMap.reserve();
        // The object is registered before its fields and tasks are read, so a nested read that
        // reaches it again is caught as a loop while it is still reserved.
        category$$3 = new Task.Category();
        identityMap.put(key, category$$3);
        category$$3.image_name = parcel.readString();
        category$$3.imagePath = parcel.readString();
        category$$3.completions = Task$Completions$$Parcelable.read(parcel, identityMap);
        category$$3.description = parcel.readString();
        category$$3.id = parcel.readInt();
        category$$3.title = parcel.readString();
        int count;
        ArrayList<Task> task$Categorys = null;
        count = parcel.readInt();
        // Any negative count restores null. Otherwise the count sizes the list: 3 gives an
        // ArrayList of capacity 3 filled by three Task reads, and 0 gives an empty list rather
        // than null.
        if (count < 0) {
            task$Categorys = null;
        } else {
            task$Categorys = new ArrayList<Task>(count);
            for (int index = 0; index < count; index++) {
                task$Categorys.add(Task$$Parcelable.read(parcel, identityMap));
            }
        }
        category$$3.tasks = task$Categorys;
        category$$3.group = parcel.readString();
        category$$3.order = parcel.readInt();
        // Final registration under the Parcel's own key, used by later back-references in the same
        // stream.
        identityMap.put(identity, category$$3);
        return category$$3;
    }
}

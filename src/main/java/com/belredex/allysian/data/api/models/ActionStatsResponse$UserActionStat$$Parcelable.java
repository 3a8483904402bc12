/*
 * Carries an ActionStatsResponse.UserActionStat across Android Parcel boundaries using Parceler's
 * ParcelWrapper. The write path records each object in an IdentityCollection, so an object met
 * twice is written once and then referenced by its key. read mirrors write field by field and
 * looks keys up in the same kind of collection. The order of writes and reads must stay identical;
 * adding, removing or reordering a field on one side without the other corrupts every value read
 * after it. Nested tasks go through Task$$Parcelable with the shared collection, so repeated tasks
 * are also deduplicated.
 */
package com.belredex.allysian.data.api.models;

import android.os.Parcel;
import android.os.Parcelable;

import com.belredex.allysian.data.entities.Task;
import com.belredex.allysian.data.entities.Task$$Parcelable;

import java.util.ArrayList;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class ActionStatsResponse$UserActionStat$$Parcelable implements Parcelable,
        ParcelWrapper<com.belredex.allysian.data.api.models.ActionStatsResponse.UserActionStat> {
    private com.belredex.allysian.data.api.models.ActionStatsResponse.UserActionStat userActionStat;

    /**
     * Android requires this static CREATOR to rebuild the wrapper from a Parcel.
     */
    public static final Parcelable.Creator<ActionStatsResponse$UserActionStat$$Parcelable> CREATOR = new Creator<ActionStatsResponse$UserActionStat$$Parcelable>() {
        public ActionStatsResponse$UserActionStat$$Parcelable createFromParcel(Parcel parcel) {
            // Each top-level read starts with an empty IdentityCollection, so back-references
            // resolve only within this one parcel.
            return new ActionStatsResponse$UserActionStat$$Parcelable(ActionStatsResponse$UserActionStat$$Parcelable.read(parcel, new IdentityCollection()));
        }

        public ActionStatsResponse$UserActionStat$$Parcelable[] newArray(int i) {
            return new ActionStatsResponse$UserActionStat$$Parcelable[i];
        }
    };

    public ActionStatsResponse$UserActionStat$$Parcelable(com.belredex.allysian.data.api.models.ActionStatsResponse.UserActionStat stat) {
        this.userActionStat = stat;
    }

    public com.belredex.allysian.data.api.models.ActionStatsResponse.UserActionStat getParcel() {
        return this.userActionStat;
    }

    /**
     * Each top-level write starts with its own IdentityCollection, matching the fresh one used
     * when reading.
     */
    public void writeToParcel(Parcel parcel, int i) {
        write(this.userActionStat, parcel, i, new IdentityCollection());
    }

    /**
     * Writes one int key, then the fields only if the object has not been written before in this
     * identity collection.
     */
    public static void write(com.belredex.allysian.data.api.models.ActionStatsResponse.UserActionStat stat, Parcel parcel, int i, IdentityCollection identityCollection) {
        // A result of -1 means the object has not been seen yet. Any other value is its earlier
        // key, and writing that key alone lets the reader return the same instance.
        int key = identityCollection.getKey(stat);
        if (key != -1) {
            parcel.writeInt(key);
            return;
        }
        // Registers the object before its fields are written. A task list that leads back to this
        // same stat then writes a key instead of recursing without end.
        parcel.writeInt(identityCollection.put(stat));
        parcel.writeString(stat.imgFilename);
        parcel.writeString(stat.title);
        parcel.writeString(stat.png_icon_name);
        parcel.writeString(stat.png_stats_icon_path);
        parcel.writeString(stat.imgPath);
        parcel.writeInt(stat.totalAction);
        parcel.writeString(stat.png_stats_icon_name);
        parcel.writeString(stat.iconPath);
        parcel.writeString(stat.iconFilename);
        // The list length doubles as a null marker: -1 stands for null, and 0 for an empty list.
        // For example, two tasks write 2 and then each task.
        if (stat.tasks == null) {
            parcel.writeInt(-1);
        } else {
            parcel.writeInt(stat.tasks.size());
            for (Task task : stat.tasks) {
                Task$$Parcelable.write(task, parcel, i, identityCollection);
            }
        }
        parcel.writeInt(stat.categoryId);
        parcel.writeString(stat.group);
        parcel.writeString(stat.png_icon_path);
    }

    /**
     * Reads the key written first. A key already present returns the existing instance, and a new
     * key builds a fresh object.
     */
    public static com.belredex.allysian.data.api.models.ActionStatsResponse.UserActionStat read(Parcel parcel, IdentityCollection identityCollection) {
        int readInt = parcel.readInt();
        // Example: if the same stat was written twice, the second occurrence has only its key, so
        // it is found here and the same object is returned.
        if (identityCollection.containsKey(readInt)) {
            if (!identityCollection.isReserved(readInt)) {
                return (com.belredex.allysian.data.api.models.ActionStatsResponse.UserActionStat) identityCollection.get(readInt);
            }
            // A key that is still reserved means its object is in the middle of being built
            // further up the current read.
            throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
        }
        // Reserves a slot and stores the new object in it before reading fields, so nested reads
        // that reach this key see the partly filled instance.
        int reserve = identityCollection.reserve();
        com.belredex.allysian.data.api.models.ActionStatsResponse.UserActionStat stat = new com.belredex.allysian.data.api.models.ActionStatsResponse.UserActionStat();
        identityCollection.put(reserve, stat);
        stat.imgFilename = parcel.readString();
        stat.title = parcel.readString();
        stat.png_icon_name = parcel.readString();
        stat.png_stats_icon_path = parcel.readString();
        stat.imgPath = parcel.readString();
        stat.totalAction = parcel.readInt();
        stat.png_stats_icon_name = parcel.readString();
        stat.iconPath = parcel.readString();
        stat.iconFilename = parcel.readString();
        // Any negative count restores a null list, mirroring the -1 written for null. Otherwise
        // exactly that many tasks are read in order.
        int taskCount = parcel.readInt();
        if (taskCount < 0) {
            stat.tasks = null;
        } else {
            ArrayList<Task> tasks = new ArrayList<>(taskCount);
            for (int i = 0; i < taskCount; i++) {
                tasks.add(Task$$Parcelable.read(parcel, identityCollection));
            }
            stat.tasks = tasks;
        }
        stat.categoryId = parcel.readInt();
        stat.group = parcel.readString();
        stat.png_icon_path = parcel.readString();
        // Records the finished object under the key read from the stream, so later references to
        // that key resolve to it.
        identityCollection.put(readInt, stat);
        return stat;
    }

    /**
     * Returns 0 because the parcel carries no file descriptors.
     */
    public int describeContents() {
        return 0;
    }
}

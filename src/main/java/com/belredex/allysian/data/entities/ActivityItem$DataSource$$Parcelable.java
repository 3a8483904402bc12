/*
 * Writes an ActivityItem.DataSource into an Android Parcel and reads it back, either on its own
 * through CREATOR and writeToParcel or nested inside an ActivityItem through the static read and
 * write with the caller's IdentityCollection. Each instance is prefixed by a key, so a DataSource
 * already written in the same parcel is sent as its key alone and read back as the same object.
 */
package com.belredex.allysian.data.entities;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class ActivityItem$DataSource$$Parcelable
        implements Parcelable, ParcelWrapper<ActivityItem.DataSource>
{

    public static final Creator<ActivityItem$DataSource$$Parcelable> CREATOR = new Creator<ActivityItem$DataSource$$Parcelable>()
    {

        public ActivityItem$DataSource$$Parcelable createFromParcel(Parcel parcel)
        {
            return new ActivityItem$DataSource$$Parcelable(ActivityItem$DataSource$$Parcelable.read(parcel, new IdentityCollection()));
        }

        public ActivityItem$DataSource$$Parcelable[] newArray(int i)
        {
            return new ActivityItem$DataSource$$Parcelable[i];
        }

    };
    private ActivityItem.DataSource dataSource$$0;

    public ActivityItem$DataSource$$Parcelable(ActivityItem.DataSource datasource)
    {
        dataSource$$0 = datasource;
    }

    public static ActivityItem.DataSource read(Parcel parcel, IdentityCollection identitycollection)
    {
        // The key is the first int of every DataSource entry and decides between returning a known
        // instance and reading a full body.
        int key = parcel.readInt();
        if (identitycollection.containsKey(key))
        {
            if (identitycollection.isReserved(key))
            {
                // A reserved key means the object is still being built further up the call stack,
                // so the read stops here rather than return it half-filled.
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            } else
            {
                return (ActivityItem.DataSource)identitycollection.get(key);
            }
        } else
        {
            // Reserving and storing the empty instance first lets a reference back to it from
            // inside user resolve without recursion.
            int reservedKey = identitycollection.reserve();
            ActivityItem.DataSource datasource = new ActivityItem.DataSource();
            identitycollection.put(reservedKey, datasource);
            // Five values follow in the same order write emits them: active as 1 or 0, id, text,
            // user, timestamp.
            datasource.active = parcel.readInt() == 1;
            datasource.id = parcel.readInt();
            datasource.text = parcel.readString();
            // The nested UserEntity uses the same collection, so a user also listed in
            // ActivityItem.users is one instance after reading.
            datasource.user = UserEntity$$Parcelable.read(parcel, identitycollection);
            datasource.timestamp = parcel.readString();
            identitycollection.put(key, datasource);
            return datasource;
        }
    }

    public static void write(ActivityItem.DataSource datasource, Parcel parcel, int i, IdentityCollection identitycollection)
    {
        int key = identitycollection.getKey(datasource);
        if (key != -1)
        {
            parcel.writeInt(key);
        } else
        {
            parcel.writeInt(identitycollection.put(datasource));
            // Only 1 reads back as true, so the flag is written as exactly 1 or 0.
            parcel.writeInt(datasource.active ? 1 : 0);
            parcel.writeInt(datasource.id);
            parcel.writeString(datasource.text);
            UserEntity$$Parcelable.write(datasource.user, parcel, i, identitycollection);
            parcel.writeString(datasource.timestamp);
        }
    }

    public int describeContents()
    {
        return 0;
    }

    public ActivityItem.DataSource getParcel()
    {
        return dataSource$$0;
    }

    public void writeToParcel(Parcel parcel, int i)
    {
        // Fresh collection: keys are scoped to this single parcel write.
        write(dataSource$$0, parcel, i, new IdentityCollection());
    }

}

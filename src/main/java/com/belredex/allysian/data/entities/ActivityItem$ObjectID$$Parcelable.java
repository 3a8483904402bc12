/*
 * Moves an ActivityItem.ObjectID through an Android Parcel as a key followed by nine strings.
 * ActivityItem's wrapper calls the static read and write with its shared IdentityCollection, and
 * CREATOR and writeToParcel handle an ObjectID alone with a fresh one. An ObjectID already written
 * in the same parcel is sent as its key only and comes back as the same instance.
 */
package com.belredex.allysian.data.entities;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class ActivityItem$ObjectID$$Parcelable
        implements Parcelable, ParcelWrapper<ActivityItem.ObjectID>
{

    public static final Creator<ActivityItem$ObjectID$$Parcelable> CREATOR = new Creator<ActivityItem$ObjectID$$Parcelable>()
    {

        public ActivityItem$ObjectID$$Parcelable createFromParcel(Parcel parcel)
        {
            return new ActivityItem$ObjectID$$Parcelable(ActivityItem$ObjectID$$Parcelable.read(parcel, new IdentityCollection()));
        }

        public ActivityItem$ObjectID$$Parcelable[] newArray(int i)
        {
            return new ActivityItem$ObjectID$$Parcelable[i];
        }

    };
    private ActivityItem.ObjectID objectID$$0;

    public ActivityItem$ObjectID$$Parcelable(ActivityItem.ObjectID objectid)
    {
        objectID$$0 = objectid;
    }

    public static ActivityItem.ObjectID read(Parcel parcel, IdentityCollection identitycollection)
    {
        // The leading key selects between reusing a known ObjectID and reading a full body.
        int key = parcel.readInt();
        if (identitycollection.containsKey(key))
        {
            if (identitycollection.isReserved(key))
            {
                // A reserved key marks an ObjectID still being built, so the read aborts rather
                // than return it.
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            } else
            {
                return (ActivityItem.ObjectID)identitycollection.get(key);
            }
        } else
        {
            // Registered before its strings are read, so a repeat key met meanwhile resolves to
            // it.
            int reservedKey = identitycollection.reserve();
            ActivityItem.ObjectID objectid = new ActivityItem.ObjectID();
            identitycollection.put(reservedKey, objectid);
            // Nine strings follow: channel_title, post_id, level_id, label, type, tier_id,
            // tier_title, channel_id, url; the write method must keep this exact order or later
            // strings land in the wrong fields.
            objectid.channel_title = parcel.readString();
            objectid.post_id = parcel.readString();
            objectid.level_id = parcel.readString();
            objectid.label = parcel.readString();
            objectid.type = parcel.readString();
            objectid.tier_id = parcel.readString();
            objectid.tier_title = parcel.readString();
            objectid.channel_id = parcel.readString();
            objectid.url = parcel.readString();
            // Stored under the key the writer sent.
            identitycollection.put(key, objectid);
            return objectid;
        }
    }

    public static void write(ActivityItem.ObjectID objectid, Parcel parcel, int i, IdentityCollection identitycollection)
    {
        int key = identitycollection.getKey(objectid);
        if (key != -1)
        {
            parcel.writeInt(key);
        } else
        {
            // The new key goes out before the strings so read sees it first.
            parcel.writeInt(identitycollection.put(objectid));
            // Null strings round-trip as null, so the type checks on ObjectID give the same
            // answers after parceling.
            parcel.writeString(objectid.channel_title);
            parcel.writeString(objectid.post_id);
            parcel.writeString(objectid.level_id);
            parcel.writeString(objectid.label);
            parcel.writeString(objectid.type);
            parcel.writeString(objectid.tier_id);
            parcel.writeString(objectid.tier_title);
            parcel.writeString(objectid.channel_id);
            parcel.writeString(objectid.url);
        }
    }

    public int describeContents()
    {
        return 0;
    }

    public ActivityItem.ObjectID getParcel()
    {
        return objectID$$0;
    }

    public void writeToParcel(Parcel parcel, int i)
    {
        // Fresh collection: keys are scoped to this single parcel write.
        write(objectID$$0, parcel, i, new IdentityCollection());
    }

}

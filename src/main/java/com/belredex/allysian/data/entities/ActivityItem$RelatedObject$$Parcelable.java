/*
 * Moves an ActivityItem.RelatedObject through an Android Parcel as a key, then a
 * BadgeDetailEntity, then a type string. The badge is handled by its own wrapper from the badge
 * models package, which receives the same IdentityCollection, so a badge that appears twice in one
 * parcel is written once and rebuilt as one instance. CREATOR and writeToParcel handle a
 * RelatedObject on its own with a fresh collection.
 */
package com.belredex.allysian.data.entities;

import android.os.Parcel;
import android.os.Parcelable;

import com.belredex.allysian.data.api.models.badge.BadgeDetailEntity$$Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class ActivityItem$RelatedObject$$Parcelable
        implements Parcelable, ParcelWrapper<ActivityItem.RelatedObject>
{

    public static final Creator<ActivityItem$RelatedObject$$Parcelable> CREATOR = new Creator<ActivityItem$RelatedObject$$Parcelable>()
    {

        public ActivityItem$RelatedObject$$Parcelable createFromParcel(Parcel parcel)
        {
            return new ActivityItem$RelatedObject$$Parcelable(ActivityItem$RelatedObject$$Parcelable.read(parcel, new IdentityCollection()));
        }

        public ActivityItem$RelatedObject$$Parcelable[] newArray(int i)
        {
            return new ActivityItem$RelatedObject$$Parcelable[i];
        }

    };
    private ActivityItem.RelatedObject relatedObject$$0;

    public ActivityItem$RelatedObject$$Parcelable(ActivityItem.RelatedObject relatedobject)
    {
        relatedObject$$0 = relatedobject;
    }

    public static ActivityItem.RelatedObject read(Parcel parcel, IdentityCollection identitycollection)
    {
        int key = parcel.readInt();
        // The leading key selects between reusing a known RelatedObject and reading a full body.
        if (identitycollection.containsKey(key))
        {
            if (identitycollection.isReserved(key))
            {
                // A reserved key marks an object still being built, so the read aborts instead of
                // returning it.
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            } else
            {
                return (ActivityItem.RelatedObject)identitycollection.get(key);
            }
        } else
        {
            // Registered before the badge is read, so a reference back to it from inside the badge
            // resolves without recursion.
            int reservedKey = identitycollection.reserve();
            ActivityItem.RelatedObject relatedobject = new ActivityItem.RelatedObject();
            identitycollection.put(reservedKey, relatedobject);
            // object_data comes first and BadgeDetailEntity's wrapper consumes exactly what its
            // own write produced; object_type is read only after it returns, so the badge layout
            // has to stay in step with its write as well.
            relatedobject.object_data = BadgeDetailEntity$$Parcelable.read(parcel, identitycollection);
            relatedobject.object_type = parcel.readString();
            // Stored under the key the writer sent.
            identitycollection.put(key, relatedobject);
            return relatedobject;
        }
    }

    public static void write(ActivityItem.RelatedObject relatedobject, Parcel parcel, int i, IdentityCollection identitycollection)
    {
        int key = identitycollection.getKey(relatedobject);
        if (key != -1)
        {
            parcel.writeInt(key);
        } else
        {
            parcel.writeInt(identitycollection.put(relatedobject));
            // Badge before type, matching the read order.
            BadgeDetailEntity$$Parcelable.write(relatedobject.object_data, parcel, i, identitycollection);
            parcel.writeString(relatedobject.object_type);
        }
    }

    public int describeContents()
    {
        return 0;
    }

    public ActivityItem.RelatedObject getParcel()
    {
        return relatedObject$$0;
    }

    public void writeToParcel(Parcel parcel, int i)
    {
        // Fresh collection: keys are scoped to this single parcel write.
        write(relatedObject$$0, parcel, i, new IdentityCollection());
    }

}

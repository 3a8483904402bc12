/*
 * Moves an ActivityItem.LinkTo through an Android Parcel as a key followed by seven strings.
 * ActivityItem's wrapper calls the static read and write with its shared IdentityCollection;
 * CREATOR and writeToParcel handle a LinkTo on its own with a fresh collection. A LinkTo already
 * written in the same parcel goes out as its key alone and is read back as the same instance.
 */
package com.belredex.allysian.data.entities;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class ActivityItem$LinkTo$$Parcelable
        implements Parcelable, ParcelWrapper<ActivityItem.LinkTo>
{

    public static final Creator<ActivityItem$LinkTo$$Parcelable> CREATOR = new Creator<ActivityItem$LinkTo$$Parcelable>()
    {

        public ActivityItem$LinkTo$$Parcelable createFromParcel(Parcel parcel)
        {
            return new ActivityItem$LinkTo$$Parcelable(ActivityItem$LinkTo$$Parcelable.read(parcel, new IdentityCollection()));
        }

        public ActivityItem$LinkTo$$Parcelable[] newArray(int i)
        {
            return new ActivityItem$LinkTo$$Parcelable[i];
        }

    };
    private ActivityItem.LinkTo linkTo$$0;

    public ActivityItem$LinkTo$$Parcelable(ActivityItem.LinkTo linkto)
    {
        linkTo$$0 = linkto;
    }

    public static ActivityItem.LinkTo read(Parcel parcel, IdentityCollection identitycollection)
    {
        // The leading key selects between reusing a known LinkTo and reading a full body.
        int key = parcel.readInt();
        if (identitycollection.containsKey(key))
        {
            if (identitycollection.isReserved(key))
            {
                // A reserved key marks a LinkTo still being built, so the read aborts instead of
                // handing it out.
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            } else
            {
                return (ActivityItem.LinkTo)identitycollection.get(key);
            }
        } else
        {
            // Registered before its strings are read, so a repeat key met meanwhile finds it.
            int reservedKey = identitycollection.reserve();
            ActivityItem.LinkTo linkto = new ActivityItem.LinkTo();
            identitycollection.put(reservedKey, linkto);
            // Seven strings follow in the order post_id, level_id, title, tier_id, value,
            // tier_title, url; write uses the same order, and any change must be made in both
            // places.
            linkto.post_id = parcel.readString();
            linkto.level_id = parcel.readString();
            linkto.title = parcel.readString();
            linkto.tier_id = parcel.readString();
            linkto.value = parcel.readString();
            linkto.tier_title = parcel.readString();
            linkto.url = parcel.readString();
            // Stored under the key the writer sent.
            identitycollection.put(key, linkto);
            return linkto;
        }
    }

    public static void write(ActivityItem.LinkTo linkto, Parcel parcel, int i, IdentityCollection identitycollection)
    {
        int key = identitycollection.getKey(linkto);
        if (key != -1)
        {
            parcel.writeInt(key);
        } else
        {
            // The new key goes out before the strings so read sees it first.
            parcel.writeInt(identitycollection.put(linkto));
            // Null strings round-trip as null, so the predicates on LinkTo see the same empty
            // values after parceling.
            parcel.writeString(linkto.post_id);
            parcel.writeString(linkto.level_id);
            parcel.writeString(linkto.title);
            parcel.writeString(linkto.tier_id);
            parcel.writeString(linkto.value);
            parcel.writeString(linkto.tier_title);
            parcel.writeString(linkto.url);
        }
    }

    public int describeContents()
    {
        return 0;
    }

    public ActivityItem.LinkTo getParcel()
    {
        return linkTo$$0;
    }

    public void writeToParcel(Parcel parcel, int i)
    {
        // Fresh collection: keys are scoped to this single parcel write.
        write(linkTo$$0, parcel, i, new IdentityCollection());
    }

}

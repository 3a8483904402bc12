/*
 * Moves an ActivityItem.Icon through an Android Parcel as a key followed by four strings. The
 * static read and write are used by ActivityItem's wrapper with its shared IdentityCollection,
 * while CREATOR and writeToParcel handle an Icon on its own with a fresh collection. An Icon
 * already written in the same parcel is sent as its key alone and comes back as the same instance.
 */
package com.belredex.allysian.data.entities;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class ActivityItem$Icon$$Parcelable
        implements Parcelable, ParcelWrapper<ActivityItem.Icon>
{

    public static final Creator<ActivityItem$Icon$$Parcelable> CREATOR = new Creator<ActivityItem$Icon$$Parcelable>()
    {

        public ActivityItem$Icon$$Parcelable createFromParcel(Parcel parcel)
        {
            return new ActivityItem$Icon$$Parcelable(ActivityItem$Icon$$Parcelable.read(parcel, new IdentityCollection()));
        }

        public ActivityItem$Icon$$Parcelable[] newArray(int i)
        {
            return new ActivityItem$Icon$$Parcelable[i];
        }

    };
    private ActivityItem.Icon icon$$0;

    public ActivityItem$Icon$$Parcelable(ActivityItem.Icon icon)
    {
        icon$$0 = icon;
    }

    public static ActivityItem.Icon read(Parcel parcel, IdentityCollection identitycollection)
    {
        int key = parcel.readInt();
        // A key seen before returns the existing Icon; a key that is only reserved means it is
        // still under construction, and the read fails.
        if (identitycollection.containsKey(key))
        {
            if (identitycollection.isReserved(key))
            {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            } else
            {
                return (ActivityItem.Icon)identitycollection.get(key);
            }
        } else
        {
            // The empty Icon is stored before its fields are read so a repeat key arriving during
            // its read can find it.
            int reservedKey = identitycollection.reserve();
            ActivityItem.Icon icon = new ActivityItem.Icon();
            identitycollection.put(reservedKey, icon);
            // The strings are read as svg_name, png_name, png_path, svg_path, which is not their
            // declaration order but must stay identical to the order in write.
            icon.svg_name = parcel.readString();
            icon.png_name = parcel.readString();
            icon.png_path = parcel.readString();
            icon.svg_path = parcel.readString();
            // Stored under the writer's key so later repeat keys resolve to this Icon.
            identitycollection.put(key, icon);
            return icon;
        }
    }

    public static void write(ActivityItem.Icon icon, Parcel parcel, int i, IdentityCollection identitycollection)
    {
        int key = identitycollection.getKey(icon);
        if (key != -1)
        {
            parcel.writeInt(key);
        } else
        {
            parcel.writeInt(identitycollection.put(icon));
            // Null strings round-trip as null through writeString and readString, so absent names
            // stay absent.
            parcel.writeString(icon.svg_name);
            parcel.writeString(icon.png_name);
            parcel.writeString(icon.png_path);
            parcel.writeString(icon.svg_path);
        }
    }

    public int describeContents()
    {
        return 0;
    }

    public ActivityItem.Icon getParcel()
    {
        return icon$$0;
    }

    public void writeToParcel(Parcel parcel, int i)
    {
        // Fresh collection: keys are scoped to this single parcel write.
        write(icon$$0, parcel, i, new IdentityCollection());
    }

}

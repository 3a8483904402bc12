/*
 * Lets a TagCategory travel through an Android Parcel by wrapping it as a Parcelable, using
 * Parceler's IdentityCollection to track instances. Writing goes from writeToParcel into write,
 * and reading goes from CREATOR.createFromParcel into read. read must consume the identity int,
 * hashkey, title and order in exactly the order write emits them.
 */
package com.belredex.allysian.data.database.homedata;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class TagCategory$$Parcelable
    implements Parcelable, ParcelWrapper<TagCategory>
{

    private TagCategory tagCategory$$0;
    /**
     * Android calls this to rebuild the wrapper from a parcel; newArray only sizes an empty array
     * and reads nothing.
     */
    public static final Creator<TagCategory$$Parcelable> CREATOR = new Creator<TagCategory$$Parcelable>() {


        public TagCategory$$Parcelable createFromParcel(Parcel parcel)
        {
            return new TagCategory$$Parcelable(read(parcel, new IdentityCollection()));
        }

        public TagCategory$$Parcelable[] newArray(int i)
        {
            return new TagCategory$$Parcelable[i];
        }

    };

    public TagCategory$$Parcelable(TagCategory category)
    {
        tagCategory$$0 = category;
    }

    public int describeContents()
    {
        // No file descriptors are written, so the content flags are 0.
        return 0;
    }

    public TagCategory getParcel()
    {
        return tagCategory$$0;
    }

    public void writeToParcel(Parcel parcel, int i)
    {
        write(tagCategory$$0, parcel, i, new IdentityCollection());
    }

    public static void write(TagCategory category, Parcel parcel, int i, IdentityCollection identitycollection)
    {
        // A key of -1 means this instance has not been written with this collection yet; otherwise
        // only its key goes out, so a repeated reference costs one int and no fields.
        int key = identitycollection.getKey(category);
        if(key != -1)
            parcel.writeInt(key);
        else
        {
            // put registers the instance and returns its new key, which is written ahead of the
            // fields so read can bind it.
            parcel.writeInt(identitycollection.put(category));
            parcel.writeString(category.hashkey);
            parcel.writeString(category.title);
            parcel.writeInt(category.order);
        }
    }

    public static TagCategory read(Parcel parcel, IdentityCollection identitycollection)
    {
        int identity = parcel.readInt();
        if(identitycollection.containsKey(identity))
        {
            if(identitycollection.isReserved(identity))
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            else
                return (TagCategory)identitycollection.get(identity);
        }
        // The new instance is stored in a reserved entry before any field is read, and is bound to
        // the identity from the stream only after the last field.
        int reserved = identitycollection.reserve();
        TagCategory category = new TagCategory();
        identitycollection.put(reserved, category);
        category.hashkey = parcel.readString();
        category.title = parcel.readString();
        category.order = parcel.readInt();
        identitycollection.put(identity, category);
        return category;
    }
}

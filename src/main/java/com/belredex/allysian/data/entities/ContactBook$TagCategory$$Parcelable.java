/*
 * Wraps the nested ContactBook.TagCategory type for Android Parcel transport, writing an identity
 * int followed by hashkey, title and order and reading them back in that sequence. Its static
 * write and read are also called directly by the Tag wrapper with a shared identity collection, so
 * they may run partway through a parcel rather than at its start. Its layout matches the homedata
 * TagCategory wrapper, but the two produce and return different classes.
 */
package com.belredex.allysian.data.entities;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class ContactBook$TagCategory$$Parcelable
    implements Parcelable, ParcelWrapper<com.belredex.allysian.data.entities.ContactBook.TagCategory>
{

    private com.belredex.allysian.data.entities.ContactBook.TagCategory tagCategory$$0;
    /**
     * Used when this category is itself the top-level parcelable; each call reads with a fresh
     * collection.
     */
    public static final Creator<ContactBook$TagCategory$$Parcelable> CREATOR = new Creator<ContactBook$TagCategory$$Parcelable>() {


        public ContactBook$TagCategory$$Parcelable createFromParcel(Parcel parcel)
        {
            return new ContactBook$TagCategory$$Parcelable(read(parcel, new IdentityCollection()));
        }

        public ContactBook$TagCategory$$Parcelable[] newArray(int i)
        {
            return new ContactBook$TagCategory$$Parcelable[i];
        }

    };

    public ContactBook$TagCategory$$Parcelable(com.belredex.allysian.data.entities.ContactBook.TagCategory tagcategory)
    {
        tagCategory$$0 = tagcategory;
    }

    public int describeContents()
    {
        return 0;
    }

    public com.belredex.allysian.data.entities.ContactBook.TagCategory getParcel()
    {
        return tagCategory$$0;
    }

    public void writeToParcel(Parcel parcel, int i)
    {
        write(tagCategory$$0, parcel, i, new IdentityCollection());
    }

    public static void write(com.belredex.allysian.data.entities.ContactBook.TagCategory tagcategory, Parcel parcel, int i, IdentityCollection identitycollection)
    {
        // When the Tag wrapper passes in a collection that has already seen this category, only
        // its key is written.
        int key = identitycollection.getKey(tagcategory);
        if(key != -1)
            parcel.writeInt(key);
        else
        {
            // The key returned by put precedes the fields, and read takes it before anything else.
            parcel.writeInt(identitycollection.put(tagcategory));
            parcel.writeString(tagcategory.hashkey);
            parcel.writeString(tagcategory.title);
            parcel.writeInt(tagcategory.order);
        }
    }

    public static com.belredex.allysian.data.entities.ContactBook.TagCategory read(Parcel parcel, IdentityCollection identitycollection)
    {
        int identity = parcel.readInt();
        if(identitycollection.containsKey(identity))
        {
            if(identitycollection.isReserved(identity))
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            else
                return (com.belredex.allysian.data.entities.ContactBook.TagCategory)identitycollection.get(identity);
        }
        // A reserved entry holds the new category while its three fields are read.
        int reserved = identitycollection.reserve();
        com.belredex.allysian.data.entities.ContactBook.TagCategory tagcategory = new com.belredex.allysian.data.entities.ContactBook.TagCategory();
        identitycollection.put(reserved, tagcategory);
        tagcategory.hashkey = parcel.readString();
        tagcategory.title = parcel.readString();
        tagcategory.order = parcel.readInt();
        // After binding, a later key that refers to this identity in the same read resolves to
        // this instance.
        identitycollection.put(identity, tagcategory);
        return tagcategory;
    }
}

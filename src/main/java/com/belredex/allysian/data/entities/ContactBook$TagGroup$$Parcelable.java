/*
 * Wraps ContactBook.TagGroup for Android Parcel transport with an identity int followed by
 * hashkey, title and order. The Tag wrapper reads and writes it right after the category, sharing
 * one identity collection, so this type's read must take exactly the four values its write emits.
 * If it took more or fewer, the Tag's later fields would be misread.
 */
package com.belredex.allysian.data.entities;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class ContactBook$TagGroup$$Parcelable
    implements Parcelable, ParcelWrapper<com.belredex.allysian.data.entities.ContactBook.TagGroup>
{

    private com.belredex.allysian.data.entities.ContactBook.TagGroup tagGroup$$0;
    /**
     * Rebuilds this wrapper when the group is parcelled on its own; the reading collection is new
     * for each call.
     */
    public static final Creator<ContactBook$TagGroup$$Parcelable> CREATOR = new Creator<ContactBook$TagGroup$$Parcelable>() {


        public ContactBook$TagGroup$$Parcelable createFromParcel(Parcel parcel)
        {
            return new ContactBook$TagGroup$$Parcelable(read(parcel, new IdentityCollection()));
        }

        public ContactBook$TagGroup$$Parcelable[] newArray(int i)
        {
            return new ContactBook$TagGroup$$Parcelable[i];
        }

    };

    public ContactBook$TagGroup$$Parcelable(com.belredex.allysian.data.entities.ContactBook.TagGroup taggroup)
    {
        tagGroup$$0 = taggroup;
    }

    public int describeContents()
    {
        return 0;
    }

    public com.belredex.allysian.data.entities.ContactBook.TagGroup getParcel()
    {
        return tagGroup$$0;
    }

    public void writeToParcel(Parcel parcel, int i)
    {
        // Only the top-level path creates a collection here; nested use supplies the caller's
        // collection.
        write(tagGroup$$0, parcel, i, new IdentityCollection());
    }

    public static void write(com.belredex.allysian.data.entities.ContactBook.TagGroup taggroup, Parcel parcel, int i, IdentityCollection identitycollection)
    {
        // -1 marks an unseen group; any other value is an existing key and replaces the whole
        // field block.
        int key = identitycollection.getKey(taggroup);
        if(key != -1)
            parcel.writeInt(key);
        else
        {
            parcel.writeInt(identitycollection.put(taggroup));
            parcel.writeString(taggroup.hashkey);
            parcel.writeString(taggroup.title);
            // order is written as an int last, so it must also be read last.
            parcel.writeInt(taggroup.order);
        }
    }

    public static com.belredex.allysian.data.entities.ContactBook.TagGroup read(Parcel parcel, IdentityCollection identitycollection)
    {
        int identity = parcel.readInt();
        if(identitycollection.containsKey(identity))
        {
            // A reserved identity means the instance is not finished, so it cannot be returned and
            // reading fails.
            if(identitycollection.isReserved(identity))
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            else
                return (com.belredex.allysian.data.entities.ContactBook.TagGroup)identitycollection.get(identity);
        }
        // Reserving first puts the new group in the collection before its fields are read.
        int reserved = identitycollection.reserve();
        com.belredex.allysian.data.entities.ContactBook.TagGroup taggroup = new com.belredex.allysian.data.entities.ContactBook.TagGroup();
        identitycollection.put(reserved, taggroup);
        taggroup.hashkey = parcel.readString();
        taggroup.title = parcel.readString();
        taggroup.order = parcel.readInt();
        // Binding the stream identity last makes repeated references in the same parcel return
        // this one instance.
        identitycollection.put(identity, taggroup);
        return taggroup;
    }
}

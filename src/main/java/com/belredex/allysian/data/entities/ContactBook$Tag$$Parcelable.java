/*
 * Serializes a ContactBook.Tag, whose category and group are nested objects, into an Android
 * Parcel. write emits the Tag's identity, passes tag_category and tag_group to their own wrappers'
 * write with the same identity collection, and then writes the tag id, title and type. read calls
 * the matching read methods in the same order. Because the collection is passed down, a nested
 * instance already seen by that collection is written as a key instead of in full.
 */
package com.belredex.allysian.data.entities;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class ContactBook$Tag$$Parcelable
    implements Parcelable, ParcelWrapper<com.belredex.allysian.data.entities.ContactBook.Tag>
{

    private com.belredex.allysian.data.entities.ContactBook.Tag tag$$0;
    public static final Creator<ContactBook$Tag$$Parcelable> CREATOR = new Creator<ContactBook$Tag$$Parcelable>() {


        public ContactBook$Tag$$Parcelable createFromParcel(Parcel parcel)
        {
            return new ContactBook$Tag$$Parcelable(read(parcel, new IdentityCollection()));
        }

        public ContactBook$Tag$$Parcelable[] newArray(int i)
        {
            return new ContactBook$Tag$$Parcelable[i];
        }

    };

    public ContactBook$Tag$$Parcelable(com.belredex.allysian.data.entities.ContactBook.Tag tag)
    {
        tag$$0 = tag;
    }

    public int describeContents()
    {
        return 0;
    }

    public com.belredex.allysian.data.entities.ContactBook.Tag getParcel()
    {
        return tag$$0;
    }

    public void writeToParcel(Parcel parcel, int i)
    {
        // A new collection here scopes identities to this single Tag write and everything nested
        // in it.
        write(tag$$0, parcel, i, new IdentityCollection());
    }

    public static void write(com.belredex.allysian.data.entities.ContactBook.Tag tag, Parcel parcel, int i, IdentityCollection identitycollection)
    {
        int key = identitycollection.getKey(tag);
        if(key != -1)
            parcel.writeInt(key);
        else
        {
            parcel.writeInt(identitycollection.put(tag));
            // The category's identity and fields sit between the Tag's identity and the group, so
            // category must come before group both here and in read.
            ContactBook$TagCategory$$Parcelable.write(tag.tag_category, parcel, i, identitycollection);
            ContactBook$TagGroup$$Parcelable.write(tag.tag_group, parcel, i, identitycollection);
            // The Tag's own scalars follow the nested objects, and read expects them only after
            // both nested reads are done.
            parcel.writeInt(tag.tag_id);
            parcel.writeString(tag.title);
            parcel.writeString(tag.type);
        }
    }

    public static com.belredex.allysian.data.entities.ContactBook.Tag read(Parcel parcel, IdentityCollection identitycollection)
    {
        int identity = parcel.readInt();
        if(identitycollection.containsKey(identity))
        {
            if(identitycollection.isReserved(identity))
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            else
                return (com.belredex.allysian.data.entities.ContactBook.Tag)identitycollection.get(identity);
        }
        int reserved = identitycollection.reserve();
        com.belredex.allysian.data.entities.ContactBook.Tag tag = new com.belredex.allysian.data.entities.ContactBook.Tag();
        // The Tag is registered before its children are read, so it is already known to the
        // collection while the nested reads run.
        identitycollection.put(reserved, tag);
        // Each nested read consumes its own identity int and fields from the current parcel
        // position, leaving the position at the group and then at tag_id.
        tag.tag_category = ContactBook$TagCategory$$Parcelable.read(parcel, identitycollection);
        tag.tag_group = ContactBook$TagGroup$$Parcelable.read(parcel, identitycollection);
        tag.tag_id = parcel.readInt();
        tag.title = parcel.readString();
        tag.type = parcel.readString();
        // The stream identity is bound only after every field, so a completed Tag can be returned
        // for later back-references.
        identitycollection.put(identity, tag);
        return tag;
    }
}

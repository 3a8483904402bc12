/*
 * Moves a ContactBook, including its list of UserEntity results, through an Android Parcel. write
 * emits an identity int, the three strings and count, then the list as a size followed by each
 * element via UserEntity$$Parcelable, and read mirrors that sequence. The book and its elements
 * share one identity collection, so everything written in one call uses a single identity space.
 */
package com.belredex.allysian.data.entities;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class ContactBook$$Parcelable
    implements Parcelable, ParcelWrapper<ContactBook>
{

    private ContactBook contactBook$$0;
    public static final Creator<ContactBook$$Parcelable> CREATOR = new Creator<ContactBook$$Parcelable>() {


        public ContactBook$$Parcelable createFromParcel(Parcel parcel)
        {
            return new ContactBook$$Parcelable(read(parcel, new IdentityCollection()));
        }

        public ContactBook$$Parcelable[] newArray(int i)
        {
            return new ContactBook$$Parcelable[i];
        }

    };

    public ContactBook$$Parcelable(ContactBook book)
    {
        contactBook$$0 = book;
    }

    public int describeContents()
    {
        return 0;
    }

    public ContactBook getParcel()
    {
        return contactBook$$0;
    }

    public void writeToParcel(Parcel parcel, int i)
    {
        // Each top-level write starts a new collection, and createFromParcel likewise starts one
        // for reading, so keys never span two parcels.
        write(contactBook$$0, parcel, i, new IdentityCollection());
    }

    public static void write(ContactBook book, Parcel parcel, int i, IdentityCollection identitycollection)
    {
        int key = identitycollection.getKey(book);
        if(key != -1)
            parcel.writeInt(key);
        else
        {
            parcel.writeInt(identitycollection.put(book));
            parcel.writeString(book.next);
            parcel.writeString(book.search);
            parcel.writeString(book.previous);
            parcel.writeInt(book.count);
            // A null list is marked with size -1, which keeps it distinct from an empty list; an
            // empty list writes size 0 and no elements.
            if(book.results == null)
                parcel.writeInt(-1);
            else
            {
                parcel.writeInt(book.results.size());
                // Elements are written in list order with the shared collection and the caller's
                // flags, and are read back in that same order.
                for(UserEntity userentity : book.results)
                    UserEntity$$Parcelable.write(userentity, parcel, i, identitycollection);

            }
        }
    }

    public static ContactBook read(Parcel parcel, IdentityCollection identitycollection)
    {
        int identity = parcel.readInt();
        if(identitycollection.containsKey(identity))
        {
            if(identitycollection.isReserved(identity))
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            else
                return (ContactBook)identitycollection.get(identity);
        }
        int reserved = identitycollection.reserve();
        ContactBook contactbook = new ContactBook();
        identitycollection.put(reserved, contactbook);
        contactbook.next = parcel.readString();
        contactbook.search = parcel.readString();
        contactbook.previous = parcel.readString();
        contactbook.count = parcel.readInt();
        // The size is read right after count because write puts it there.
        int size = parcel.readInt();
        ArrayList<UserEntity> arraylist;
        // Any negative size restores null. For example, -1 gives null results, 0 gives an empty
        // ArrayList, and 3 reads three elements one after another.
        if(size < 0)
            arraylist = null;
        else
        {
            // The capacity comes from the written size, but each element is still read from the
            // parcel one at a time.
            arraylist = new ArrayList<>(size);
            for(int index = 0; index < size; index++)
                arraylist.add(UserEntity$$Parcelable.read(parcel, identitycollection));

        }
        contactbook.results = arraylist;
        // The book is bound to its stream identity only after its list is filled.
        identitycollection.put(identity, contactbook);
        return contactbook;
    }
}

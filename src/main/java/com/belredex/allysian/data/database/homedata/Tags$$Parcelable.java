/*
 * Moves a Tags object through an Android Parcel by writing its ints, its 1/0 booleans and its
 * strings. Its category and group are handed to their own wrappers' static write and read methods
 * along with the same IdentityCollection. Because that one collection is shared through the nested
 * calls, every object in the graph gets a key unique within the parcel. An instance met again is
 * written as its key alone. read pulls values in exactly the sequence write emitted them, and
 * writeToParcel and CREATOR each begin with a fresh collection.
 */
package com.belredex.allysian.data.database.homedata;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class Tags$$Parcelable
    implements Parcelable, ParcelWrapper<com.belredex.allysian.data.database.homedata.Tags>
{

    /**
     * Tags instance supplied at construction or rebuilt by CREATOR, returned by getParcel.
     */
    private com.belredex.allysian.data.database.homedata.Tags tags$$0;
    public final static Creator<com.belredex.allysian.data.database.homedata.Tags$$Parcelable> CREATOR = new Creator<com.belredex.allysian.data.database.homedata.Tags$$Parcelable>() {


        @Override
        public com.belredex.allysian.data.database.homedata.Tags$$Parcelable createFromParcel(Parcel parcel) {
            return new com.belredex.allysian.data.database.homedata.Tags$$Parcelable(read(parcel, new IdentityCollection()));
        }

        @Override
        public com.belredex.allysian.data.database.homedata.Tags$$Parcelable[] newArray(int size) {
            return new com.belredex.allysian.data.database.homedata.Tags$$Parcelable[size] ;
        }

    }
    ;

    public Tags$$Parcelable(com.belredex.allysian.data.database.homedata.Tags tags) {
        this.tags$$0 = tags;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        write(tags$$0, parcel, flags, new IdentityCollection());
    }

    public static void write(com.belredex.allysian.data.database.homedata.Tags tags, Parcel parcel, int flags, IdentityCollection collection) {
        // -1 means this Tags has not yet been written with this collection.
        int key = collection.getKey(tags);
        if (key != -1) {
            // A repeated instance is written as its key alone, and read returns the object it
            // already built.
            parcel .writeInt(key);
        } else {
            // The new key precedes the fields so read can tell a first occurrence from a
            // back-reference.
            parcel .writeInt(collection.put(tags));
            parcel .writeInt(tags.userCount);
            parcel .writeInt(tags.tagId);
            parcel .writeInt(tags.tagged ? 1 : 0);
            // Passing the same collection on means the category gets its key from the same counter
            // as this Tags, so keys stay unique across the whole parcel.
            com.belredex.allysian.data.database.homedata.Tags$TagCategory$$Parcelable.write(tags.tag_category, parcel, flags, collection);
            // The group is written right after the category, and read must call the group reader
            // at the same point.
            com.belredex.allysian.data.database.homedata.Tags$TagGroup$$Parcelable.write(tags.tag_group, parcel, flags, collection);
            parcel .writeString(tags.title);
            parcel .writeString(tags.type);
            parcel .writeInt(tags.isChecked ? 1 : 0);
            parcel .writeInt(tags.order);
        }
    }

    @Override
    public com.belredex.allysian.data.database.homedata.Tags getParcel() {
        return tags$$0;
    }

    public static com.belredex.allysian.data.database.homedata.Tags read(Parcel parcel, IdentityCollection collection) {
        int identity = parcel .readInt();
        // A known identity means this Tags was already read from this parcel, so no field data
        // follows it.
        if (collection .containsKey(identity))
        {
            // A reserved identity is an object still being filled in. Throwing here stops a
            // half-built Tags from being returned.
            if (collection .isReserved(identity)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            return ((com.belredex.allysian.data.database.homedata.Tags) collection .get(identity));
        } else {
            // Reserving before the nested reads means a reference back to this Tags from inside
            // its category or group would hit the loop check.
            int reservation = collection .reserve();
            com.belredex.allysian.data.database.homedata.Tags tags = new com.belredex.allysian.data.database.homedata.Tags();
            collection .put(reservation, tags);
            tags .userCount = parcel .readInt();
            tags .tagId = parcel .readInt();
            tags .tagged = (parcel .readInt() == 1);
            // The nested readers take the same collection, so their keys line up with the ones
            // write assigned.
            tags .tag_category = com.belredex.allysian.data.database.homedata.Tags$TagCategory$$Parcelable.read(parcel, collection);
            tags .tag_group = com.belredex.allysian.data.database.homedata.Tags$TagGroup$$Parcelable.read(parcel, collection);
            tags .title = parcel .readString();
            tags .type = parcel .readString();
            tags .isChecked = (parcel .readInt() == 1);
            tags .order = parcel .readInt();
            // Registered under its written identity so later keys in the parcel resolve to this
            // instance.
            collection .put(identity, tags);
            return tags;
        }
    }

    @Override
    public int describeContents() {
        // No special contents are reported.
        return 0;
    }

}

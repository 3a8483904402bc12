/*
 * Moves a Tags.TagCategory through an Android Parcel, writing hashkey, title and order and reading
 * them back in the same sequence. The static write and read methods are called both directly and
 * from the Tags wrapper with a shared IdentityCollection. That shared collection lets a category
 * already handled in the same parcel be sent as just its integer key. writeToParcel and CREATOR
 * start from an empty collection.
 */
package com.belredex.allysian.data.database.homedata;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class Tags$TagCategory$$Parcelable
    implements Parcelable, ParcelWrapper<com.belredex.allysian.data.database.homedata.Tags.TagCategory>
{

    /**
     * Category held by this wrapper and returned unchanged by getParcel.
     */
    private com.belredex.allysian.data.database.homedata.Tags.TagCategory tagCategory$$0;
    public final static Creator<com.belredex.allysian.data.database.homedata.Tags$TagCategory$$Parcelable> CREATOR = new Creator<com.belredex.allysian.data.database.homedata.Tags$TagCategory$$Parcelable>() {


        @Override
        public com.belredex.allysian.data.database.homedata.Tags$TagCategory$$Parcelable createFromParcel(Parcel parcel) {
            // A fresh collection per top-level unparcel keeps identity keys local to this parcel.
            return new com.belredex.allysian.data.database.homedata.Tags$TagCategory$$Parcelable(read(parcel, new IdentityCollection()));
        }

        @Override
        public com.belredex.allysian.data.database.homedata.Tags$TagCategory$$Parcelable[] newArray(int size) {
            return new com.belredex.allysian.data.database.homedata.Tags$TagCategory$$Parcelable[size] ;
        }

    }
    ;

    public Tags$TagCategory$$Parcelable(com.belredex.allysian.data.database.homedata.Tags.TagCategory category) {
        this.tagCategory$$0 = category;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        write(tagCategory$$0, parcel, flags, new IdentityCollection());
    }

    public static void write(com.belredex.allysian.data.database.homedata.Tags.TagCategory category, Parcel parcel, int flags, IdentityCollection collection) {
        // -1 signals a category not yet written with this collection.
        int key = collection.getKey(category);
        if (key != -1) {
            // A repeat is written as a single int key, and the reader returns the object built
            // earlier.
            parcel .writeInt(key);
        } else {
            // The assigned key is written before the three fields, so the reader knows fields
            // follow an unknown key.
            parcel .writeInt(collection.put(category));
            parcel .writeString(category.hashkey);
            parcel .writeString(category.title);
            parcel .writeInt(category.order);
        }
    }

    @Override
    public com.belredex.allysian.data.database.homedata.Tags.TagCategory getParcel() {
        return tagCategory$$0;
    }

    public static com.belredex.allysian.data.database.homedata.Tags.TagCategory read(Parcel parcel, IdentityCollection collection) {
        int identity = parcel .readInt();
        // A known identity means this category was already built from this parcel, so no fields
        // follow it.
        if (collection .containsKey(identity))
        {
            // A still-reserved identity points at an unfinished object, so read stops rather than
            // return it.
            if (collection .isReserved(identity)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            return ((com.belredex.allysian.data.database.homedata.Tags.TagCategory) collection .get(identity));
        } else {
            // The reservation is taken before fields are read, so the loop check above can catch a
            // reference to this category made while it is being built.
            int reservation = collection .reserve();
            com.belredex.allysian.data.database.homedata.Tags.TagCategory category = new com.belredex.allysian.data.database.homedata.Tags.TagCategory();
            collection .put(reservation, category);
            category .hashkey = parcel .readString();
            category .title = parcel .readString();
            category .order = parcel .readInt();
            // Mapping the written identity to the category lets later keys resolve to it.
            collection .put(identity, category);
            return category;
        }
    }

    @Override
    public int describeContents() {
        // No file descriptors or other special contents.
        return 0;
    }

}

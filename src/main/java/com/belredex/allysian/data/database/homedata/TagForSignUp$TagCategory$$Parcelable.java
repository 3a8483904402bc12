/*
 * Moves a TagForSignUp.TagCategory through an Android Parcel by writing its hashkey, title and
 * order and reading them back in that same sequence. The static write and read methods take an
 * IdentityCollection from the caller, which tracks instances already handled in one parcel. An
 * instance seen a second time is written as just its integer key, and the reader turns that key
 * back into the object it built earlier. writeToParcel and CREATOR each start a fresh collection,
 * and read must consume values exactly as write produced them.
 */
package com.belredex.allysian.data.database.homedata;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class TagForSignUp$TagCategory$$Parcelable
    implements Parcelable, ParcelWrapper<com.belredex.allysian.data.database.homedata.TagForSignUp.TagCategory>
{

    /**
     * Instance handed in at construction or built by CREATOR, and returned unchanged by getParcel.
     */
    private com.belredex.allysian.data.database.homedata.TagForSignUp.TagCategory tagCategory$$0;
    public final static Creator<com.belredex.allysian.data.database.homedata.TagForSignUp$TagCategory$$Parcelable> CREATOR = new Creator<com.belredex.allysian.data.database.homedata.TagForSignUp$TagCategory$$Parcelable>() {


        @Override
        public com.belredex.allysian.data.database.homedata.TagForSignUp$TagCategory$$Parcelable createFromParcel(Parcel parcel) {
            // A new collection per top-level parcel means identity keys from other parcels never
            // mix with this one.
            return new com.belredex.allysian.data.database.homedata.TagForSignUp$TagCategory$$Parcelable(read(parcel, new IdentityCollection()));
        }

        @Override
        public com.belredex.allysian.data.database.homedata.TagForSignUp$TagCategory$$Parcelable[] newArray(int size) {
            return new com.belredex.allysian.data.database.homedata.TagForSignUp$TagCategory$$Parcelable[size] ;
        }

    }
    ;

    public TagForSignUp$TagCategory$$Parcelable(com.belredex.allysian.data.database.homedata.TagForSignUp.TagCategory category) {
        this.tagCategory$$0 = category;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        write(tagCategory$$0, parcel, flags, new IdentityCollection());
    }

    public static void write(com.belredex.allysian.data.database.homedata.TagForSignUp.TagCategory category, Parcel parcel, int flags, IdentityCollection collection) {
        // A result of -1 means this instance has not yet been written with this collection.
        int key = collection.getKey(category);
        if (key != -1) {
            // Only the key goes out here; read finds it in its own collection and returns the
            // object it already built.
            parcel .writeInt(key);
        } else {
            // The freshly assigned key is written ahead of the fields. When read meets a key it
            // does not know, it takes that as a signal to read the three fields that follow.
            parcel .writeInt(collection.put(category));
            parcel .writeString(category.hashkey);
            parcel .writeString(category.title);
            parcel .writeInt(category.order);
        }
    }

    @Override
    public com.belredex.allysian.data.database.homedata.TagForSignUp.TagCategory getParcel() {
        return tagCategory$$0;
    }

    public static com.belredex.allysian.data.database.homedata.TagForSignUp.TagCategory read(Parcel parcel, IdentityCollection collection) {
        int identity = parcel .readInt();
        // A known identity means the object was already read earlier in this parcel, so no field
        // data follows it.
        if (collection .containsKey(identity))
        {
            // An identity that is still only reserved belongs to an object that is
            // mid-construction. Returning it would hand back a half-filled instance, so read fails
            // instead.
            if (collection .isReserved(identity)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            return ((com.belredex.allysian.data.database.homedata.TagForSignUp.TagCategory) collection .get(identity));
        } else {
            // The slot is reserved before any field is read, which lets a reference back to this
            // object during the read be caught by the check above.
            int reservation = collection .reserve();
            com.belredex.allysian.data.database.homedata.TagForSignUp.TagCategory category = new com.belredex.allysian.data.database.homedata.TagForSignUp.TagCategory();
            collection .put(reservation, category);
            category .hashkey = parcel .readString();
            category .title = parcel .readString();
            category .order = parcel .readInt();
            // Registering under the identity written by write lets later keys in the parcel
            // resolve to this same instance.
            collection .put(identity, category);
            return category;
        }
    }

    @Override
    public int describeContents() {
        // No special contents such as file descriptors are reported, so the value is 0.
        return 0;
    }

}

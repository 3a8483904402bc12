/*
 * Moves a TagForSignUp.TagGroup through an Android Parcel as a fixed sequence of its fields, with
 * the booleans stored as int 1 or 0. The static write and read methods share an IdentityCollection
 * with the caller, so a group already written in the same parcel is sent again only as its integer
 * key. writeToParcel and CREATOR start a fresh collection each time. Any field added to or moved
 * in write must be mirrored at the same position in read, or every value after it is read into the
 * wrong field.
 */
package com.belredex.allysian.data.database.homedata;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class TagForSignUp$TagGroup$$Parcelable
    implements Parcelable, ParcelWrapper<com.belredex.allysian.data.database.homedata.TagForSignUp.TagGroup>
{

    /**
     * Group held by this wrapper; getParcel returns it unchanged.
     */
    private com.belredex.allysian.data.database.homedata.TagForSignUp.TagGroup tagGroup$$0;
    public final static Creator<com.belredex.allysian.data.database.homedata.TagForSignUp$TagGroup$$Parcelable> CREATOR = new Creator<com.belredex.allysian.data.database.homedata.TagForSignUp$TagGroup$$Parcelable>() {


        @Override
        public com.belredex.allysian.data.database.homedata.TagForSignUp$TagGroup$$Parcelable createFromParcel(Parcel parcel) {
            // Each top-level unparcel starts with an empty collection, so keys only refer to
            // objects in this parcel.
            return new com.belredex.allysian.data.database.homedata.TagForSignUp$TagGroup$$Parcelable(read(parcel, new IdentityCollection()));
        }

        @Override
        public com.belredex.allysian.data.database.homedata.TagForSignUp$TagGroup$$Parcelable[] newArray(int size) {
            return new com.belredex.allysian.data.database.homedata.TagForSignUp$TagGroup$$Parcelable[size] ;
        }

    }
    ;

    public TagForSignUp$TagGroup$$Parcelable(com.belredex.allysian.data.database.homedata.TagForSignUp.TagGroup group) {
        this.tagGroup$$0 = group;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        write(tagGroup$$0, parcel, flags, new IdentityCollection());
    }

    public static void write(com.belredex.allysian.data.database.homedata.TagForSignUp.TagGroup group, Parcel parcel, int flags, IdentityCollection collection) {
        // -1 marks a group not yet written in this collection, which takes the full branch below.
        int key = collection.getKey(group);
        if (key != -1) {
            // A repeat reference costs a single int, and the reader returns the instance it built
            // the first time.
            parcel .writeInt(key);
        } else {
            // The key assigned by put comes first so the reader can tell a new object from a
            // back-reference.
            parcel .writeInt(collection.put(group));
            // Booleans become ints, e.g. true is written as 1, and the reader tests for == 1, so
            // any other stored int reads back as false.
            parcel .writeInt(group.show_on_profile ? 1 : 0);
            parcel .writeString(group.hashkey);
            parcel .writeInt(group.show_on_onboarding ? 1 : 0);
            parcel .writeInt(group.is_ecosystem_group ? 1 : 0);
            parcel .writeString(group.title);
            parcel .writeInt(group.experience);
            parcel .writeInt(group.is_multiple ? 1 : 0);
            parcel .writeInt(group.show_company ? 1 : 0);
            parcel .writeInt(group.is_required ? 1 : 0);
            parcel .writeInt(group.id);
            parcel .writeInt(group.limit_by_language ? 1 : 0);
            parcel .writeInt(group.order);
            // shown_in_tab is the last value written for a group, and read takes it last as well.
            parcel .writeString(group.shown_in_tab);
        }
    }

    @Override
    public com.belredex.allysian.data.database.homedata.TagForSignUp.TagGroup getParcel() {
        return tagGroup$$0;
    }

    public static com.belredex.allysian.data.database.homedata.TagForSignUp.TagGroup read(Parcel parcel, IdentityCollection collection) {
        int identity = parcel .readInt();
        // A known identity means this group was already built from this parcel, so no fields
        // follow it.
        if (collection .containsKey(identity))
        {
            // A reserved identity means construction of that group has not finished. Failing here
            // avoids returning a partly filled object.
            if (collection .isReserved(identity)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            return ((com.belredex.allysian.data.database.homedata.TagForSignUp.TagGroup) collection .get(identity));
        } else {
            // The reservation is made before fields are read, so a back-reference arriving while
            // reading them is caught as a loop.
            int reservation = collection .reserve();
            com.belredex.allysian.data.database.homedata.TagForSignUp.TagGroup group = new com.belredex.allysian.data.database.homedata.TagForSignUp.TagGroup();
            collection .put(reservation, group);
            // Reads follow write's sequence exactly: show_on_profile, hashkey, show_on_onboarding,
            // is_ecosystem_group, title, experience, and so on through shown_in_tab.
            group .show_on_profile = (parcel .readInt() == 1);
            group .hashkey = parcel .readString();
            group .show_on_onboarding = (parcel .readInt() == 1);
            group .is_ecosystem_group = (parcel .readInt() == 1);
            group .title = parcel .readString();
            group .experience = parcel .readInt();
            group .is_multiple = (parcel .readInt() == 1);
            group .show_company = (parcel .readInt() == 1);
            group .is_required = (parcel .readInt() == 1);
            group .id = parcel .readInt();
            group .limit_by_language = (parcel .readInt() == 1);
            group .order = parcel .readInt();
            group .shown_in_tab = parcel .readString();
            // Mapping the written identity to the finished group lets later back-references
            // resolve to it.
            collection .put(identity, group);
            return group;
        }
    }

    @Override
    public int describeContents() {
        // No file descriptors or other special contents are reported.
        return 0;
    }

}

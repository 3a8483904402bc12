/*
 * Moves a Tags.TagGroup through an Android Parcel as a fixed sequence of its fields, with booleans
 * stored as int 1 or 0. The static write and read methods are used directly and from the Tags
 * wrapper. They share an IdentityCollection so that a group already seen in the parcel is sent
 * again only as its integer key. writeToParcel and CREATOR each start a new collection. Any change
 * to the field sequence in write must be mirrored in read, or all later values land in the wrong
 * fields.
 */
package com.belredex.allysian.data.database.homedata;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class Tags$TagGroup$$Parcelable
    implements Parcelable, ParcelWrapper<com.belredex.allysian.data.database.homedata.Tags.TagGroup>
{

    /**
     * Group held by this wrapper and returned by getParcel.
     */
    private com.belredex.allysian.data.database.homedata.Tags.TagGroup tagGroup$$0;
    public final static Creator<com.belredex.allysian.data.database.homedata.Tags$TagGroup$$Parcelable> CREATOR = new Creator<com.belredex.allysian.data.database.homedata.Tags$TagGroup$$Parcelable>() {


        @Override
        public com.belredex.allysian.data.database.homedata.Tags$TagGroup$$Parcelable createFromParcel(Parcel parcel) {
            // An empty collection for each top-level unparcel keeps keys local to that parcel.
            return new com.belredex.allysian.data.database.homedata.Tags$TagGroup$$Parcelable(read(parcel, new IdentityCollection()));
        }

        @Override
        public com.belredex.allysian.data.database.homedata.Tags$TagGroup$$Parcelable[] newArray(int size) {
            return new com.belredex.allysian.data.database.homedata.Tags$TagGroup$$Parcelable[size] ;
        }

    }
    ;

    public Tags$TagGroup$$Parcelable(com.belredex.allysian.data.database.homedata.Tags.TagGroup group) {
        this.tagGroup$$0 = group;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        write(tagGroup$$0, parcel, flags, new IdentityCollection());
    }

    public static void write(com.belredex.allysian.data.database.homedata.Tags.TagGroup group, Parcel parcel, int flags, IdentityCollection collection) {
        // -1 means this group has not been written with this collection yet.
        int key = collection.getKey(group);
        if (key != -1) {
            // A repeated group costs one int, and read hands back the instance it built the first
            // time.
            parcel .writeInt(key);
        } else {
            // The new key is written first so read can tell a fresh group from a back-reference.
            parcel .writeInt(collection.put(group));
            // true is written as 1 and false as 0. read tests for == 1, so any other stored int
            // becomes false.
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
    public com.belredex.allysian.data.database.homedata.Tags.TagGroup getParcel() {
        return tagGroup$$0;
    }

    public static com.belredex.allysian.data.database.homedata.Tags.TagGroup read(Parcel parcel, IdentityCollection collection) {
        int identity = parcel .readInt();
        // A known identity means no field data follows, and the earlier object is reused.
        if (collection .containsKey(identity))
        {
            // A reserved identity belongs to a group still being filled, so read fails instead of
            // returning it partly built.
            if (collection .isReserved(identity)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            return ((com.belredex.allysian.data.database.homedata.Tags.TagGroup) collection .get(identity));
        } else {
            // The reservation comes before the field reads so that a back-reference during them
            // trips the loop check.
            int reservation = collection .reserve();
            com.belredex.allysian.data.database.homedata.Tags.TagGroup group = new com.belredex.allysian.data.database.homedata.Tags.TagGroup();
            collection .put(reservation, group);
            // The field sequence matches write: show_on_profile, hashkey, show_on_onboarding,
            // is_ecosystem_group, title, experience, is_multiple, show_company, is_required, id,
            // limit_by_language, order, shown_in_tab.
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
            // The finished group is stored under its written identity so later keys resolve to it.
            collection .put(identity, group);
            return group;
        }
    }

    @Override
    public int describeContents() {
        // No special contents are reported.
        return 0;
    }

}

/*
 * Carries a TagGroup across an Android Parcel as a Parcelable wrapper: write emits an identity int
 * and then the twelve fields, and read consumes them back in the identical sequence. The field
 * order is neither alphabetical nor grouped by type, so adding or moving a field means changing
 * write and read at the same position. Otherwise every later field is taken from the wrong slot.
 */
package com.belredex.allysian.data.database.homedata;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class TagGroup$$Parcelable
    implements Parcelable, ParcelWrapper<TagGroup>
{

    private TagGroup tagGroup$$0;
    public static final Creator<TagGroup$$Parcelable> CREATOR = new Creator<TagGroup$$Parcelable>() {


        public TagGroup$$Parcelable createFromParcel(Parcel parcel)
        {
            return new TagGroup$$Parcelable(read(parcel, new IdentityCollection()));
        }

        public TagGroup$$Parcelable[] newArray(int i)
        {
            return new TagGroup$$Parcelable[i];
        }

    };

    public TagGroup$$Parcelable(TagGroup taggroup)
    {
        tagGroup$$0 = taggroup;
    }

    public int describeContents()
    {
        return 0;
    }

    public TagGroup getParcel()
    {
        return tagGroup$$0;
    }

    public void writeToParcel(Parcel parcel, int i)
    {
        // A fresh collection for each top-level write means identity keys are only meaningful
        // inside this one parcel.
        write(tagGroup$$0, parcel, i, new IdentityCollection());
    }

    public static void write(TagGroup taggroup, Parcel parcel, int i, IdentityCollection identitycollection)
    {
        int key = identitycollection.getKey(taggroup);
        // This instance was already written in this pass, so just its key is emitted and no fields
        // follow.
        if(key != -1)
            parcel.writeInt(key);
        else
        {
            parcel.writeInt(identitycollection.put(taggroup));
            // Booleans go out as ints; for example, show_on_profile true writes 1 and false writes
            // 0.
            parcel.writeInt(taggroup.show_on_profile ? 1 : 0);
            parcel.writeString(taggroup.hashkey);
            parcel.writeInt(taggroup.show_on_onboarding ? 1 : 0);
            parcel.writeInt(taggroup.is_required ? 1 : 0);
            parcel.writeInt(taggroup.is_ecosystem_group ? 1 : 0);
            parcel.writeInt(taggroup.id);
            parcel.writeInt(taggroup.limit_by_language ? 1 : 0);
            parcel.writeString(taggroup.title);
            parcel.writeInt(taggroup.is_multiple ? 1 : 0);
            parcel.writeInt(taggroup.order);
            parcel.writeInt(taggroup.show_company ? 1 : 0);
            parcel.writeString(taggroup.shown_in_tab);
        }
    }

    public static TagGroup read(Parcel parcel, IdentityCollection identitycollection)
    {
        int identity = parcel.readInt();
        if(identitycollection.containsKey(identity))
        {
            // A known identity that is still marked reserved cannot be handed back as a finished
            // instance, so reading stops with an exception.
            if(identitycollection.isReserved(identity))
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            else
                return (TagGroup)identitycollection.get(identity);
        }
        int reserved = identitycollection.reserve();
        TagGroup taggroup = new TagGroup();
        identitycollection.put(reserved, taggroup);
        // Only exactly 1 reads as true; any other int, including 0, becomes false.
        taggroup.show_on_profile = parcel.readInt() == 1;
        taggroup.hashkey = parcel.readString();
        taggroup.show_on_onboarding = parcel.readInt() == 1;
        taggroup.is_required = parcel.readInt() == 1;
        taggroup.is_ecosystem_group = parcel.readInt() == 1;
        // id is a plain int sitting between two boolean ints, so a missing or extra boolean read
        // here would shift it.
        taggroup.id = parcel.readInt();
        taggroup.limit_by_language = parcel.readInt() == 1;
        taggroup.title = parcel.readString();
        taggroup.is_multiple = parcel.readInt() == 1;
        taggroup.order = parcel.readInt();
        taggroup.show_company = parcel.readInt() == 1;
        taggroup.shown_in_tab = parcel.readString();
        // Binding the stream identity after all fields lets a later back-reference to this
        // identity return this same instance.
        identitycollection.put(identity, taggroup);
        return taggroup;
    }
}

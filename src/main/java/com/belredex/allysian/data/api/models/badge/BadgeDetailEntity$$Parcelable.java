/*
 * Flattens a BadgeDetailEntity into an Android Parcel and rebuilds it, so it can go anywhere a
 * Parcelable is accepted through the Parceler runtime. The wrapper holds one instance.
 * writeToParcel and CREATOR each open a fresh IdentityCollection and hand it to the static write
 * and read, which other wrappers also call directly with their own shared collection. Each object
 * is recorded in that collection, so an instance already handled in the same pass travels as just
 * its integer key. The field sequence in write and read is the wire format: both must list the
 * same fields in the same order with the same types, or every later value is misread.
 */
package com.belredex.allysian.data.api.models.badge;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class BadgeDetailEntity$$Parcelable
    implements Parcelable, ParcelWrapper<com.belredex.allysian.data.api.models.badge.BadgeDetailEntity>
{

    /**
     * The wrapped instance. The constructor sets it, getParcel returns it and writeToParcel
     * serializes it.
     */
    private com.belredex.allysian.data.api.models.badge.BadgeDetailEntity badgeDetailEntity$$0;
    /**
     * Android calls this to rebuild wrappers from a Parcel. Each rebuilt wrapper owns a
     * BadgeDetailEntity decoded from that Parcel.
     */
    public final static Creator<BadgeDetailEntity$$Parcelable> CREATOR = new Creator<BadgeDetailEntity$$Parcelable>() {


        @Override
        public BadgeDetailEntity$$Parcelable createFromParcel(Parcel parcel) {
            // A new collection per call means back-references resolve only within this one read,
            // never across separate Parcels.
            return new BadgeDetailEntity$$Parcelable(read(parcel, new IdentityCollection()));
        }

        @Override
        public BadgeDetailEntity$$Parcelable[] newArray(int size) {
            return new BadgeDetailEntity$$Parcelable[size] ;
        }

    }
    ;

    /**
     * Stores the reference as given, so changes made to the entity before writeToParcel runs are
     * what get written.
     */
    public BadgeDetailEntity$$Parcelable(BadgeDetailEntity badgeDetailEntity$$2) {
        badgeDetailEntity$$0 = badgeDetailEntity$$2;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        // Starting an empty collection makes this instance the first entry, so its full field list
        // is always written here.
        write(badgeDetailEntity$$0, parcel, flags, new IdentityCollection());
    }

    /**
     * Writes an integer key and then, only the first time this instance appears in the collection,
     * all of its fields. A repeat writes only the key, which read resolves to the same object.
     */
    public static void write(BadgeDetailEntity badgeDetailEntity$$1, Parcel parcel, int flags, IdentityCollection identityCollection) {
        // getKey returns -1 for an instance not yet recorded in this pass.
        int identity = identityCollection.getKey(badgeDetailEntity$$1);
        if (identity != (- 1)) {
            // Back-reference only: no fields follow, and read must find this key already
            // registered.
            parcel.writeInt(identity);
        } else {
            // put records the instance and returns its new key. The key goes out before the fields
            // so that read can register the object before decoding them.
            parcel.writeInt(identityCollection.put(badgeDetailEntity$$1));
            // Booleans travel as int 1 or 0, and read turns them back with == 1.
            parcel.writeInt(((badgeDetailEntity$$1 .show_prize_info_title)? 1 : 0));
            parcel.writeString(badgeDetailEntity$$1 .prize_info_instructions);
            parcel.writeString(badgeDetailEntity$$1 .description);
            parcel.writeInt(((badgeDetailEntity$$1 .show_prize_info_after_redeem_instructions)? 1 : 0));
            parcel.writeString(badgeDetailEntity$$1 .badge_name);
            parcel.writeString(badgeDetailEntity$$1 .prize_info_description);
            parcel.writeString(badgeDetailEntity$$1 .image_name_large);
            parcel.writeInt(((badgeDetailEntity$$1 .use_promo_code)? 1 : 0));
            parcel.writeInt(((badgeDetailEntity$$1 .show_phone_number)? 1 : 0));
            parcel.writeString(badgeDetailEntity$$1 .image_name);
            parcel.writeString(badgeDetailEntity$$1 .image_name_med);
            parcel.writeInt(((badgeDetailEntity$$1 .is_program)? 1 : 0));
            parcel.writeString(badgeDetailEntity$$1 .gmap_link);
            parcel.writeString(badgeDetailEntity$$1 .prize_info_after_redeem_instructions);
            // Ints such as number_of_actions and badge_type are written raw, with no range check,
            // and read back unchanged.
            parcel.writeInt(badgeDetailEntity$$1 .number_of_actions);
            parcel.writeString(badgeDetailEntity$$1 .id);
            parcel.writeString(badgeDetailEntity$$1 .badge_set_title);
            parcel.writeString(badgeDetailEntity$$1 .address_link_name);
            parcel.writeString(badgeDetailEntity$$1 .custom_url);
            parcel.writeString(badgeDetailEntity$$1 .address);
            parcel.writeString(badgeDetailEntity$$1 .term_and_condition_link);
            parcel.writeString(badgeDetailEntity$$1 .sub_title);
            parcel.writeInt(((badgeDetailEntity$$1 .show_prize_info_instructions)? 1 : 0));
            parcel.writeString(badgeDetailEntity$$1 .operation_hours);
            parcel.writeString(badgeDetailEntity$$1 .url_display_name);
            parcel.writeInt(((badgeDetailEntity$$1 .show_url_link)? 1 : 0));
            parcel.writeString(badgeDetailEntity$$1 .condition);
            parcel.writeString(badgeDetailEntity$$1 .prize_info_title);
            parcel.writeString(badgeDetailEntity$$1 .image_path);
            parcel.writeInt(((badgeDetailEntity$$1 .show_address)? 1 : 0));
            parcel.writeString(badgeDetailEntity$$1 .phone_number);
            parcel.writeString(badgeDetailEntity$$1 .phone_link_name);
            parcel.writeInt(badgeDetailEntity$$1 .badge_type);
            parcel.writeString(badgeDetailEntity$$1 .image_name_small);
        }
    }

    @Override
    public int describeContents() {
        // 0 reports no special contents, such as file descriptors, in what this writes.
        return  0;
    }

    @Override
    public com.belredex.allysian.data.api.models.badge.BadgeDetailEntity getParcel() {
        // Returns the wrapped object itself, not a copy.
        return badgeDetailEntity$$0;
    }

    /**
     * Reads the key, then either returns an instance decoded earlier in this pass or builds a new
     * one field by field, in exactly the order write used.
     */
    public static com.belredex.allysian.data.api.models.badge.BadgeDetailEntity read(Parcel parcel, IdentityCollection identityCollection) {
        int identity = parcel.readInt();
        if (identityCollection.containsKey(identity)) {
            // A reserved key marks an object whose fields are still being read. Reaching it again
            // means a cycle that this construction cannot finish, so decoding stops with an
            // exception.
            if (identityCollection.isReserved(identity)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            // The shared instance from earlier in the pass, so two references written to the same
            // object come back as one object.
            return ((BadgeDetailEntity) identityCollection.get(identity));
        } else {
            // Reserving and then storing the new object before its fields are read lets any nested
            // read that points back to it receive this same instance.
            int key = identityCollection.reserve();
            BadgeDetailEntity badgeDetailEntity$$2 = new BadgeDetailEntity();
            identityCollection.put(key, badgeDetailEntity$$2);
            // Any int other than 1 reads as false, so a shifted or corrupt field silently turns a
            // flag off.
            badgeDetailEntity$$2 .show_prize_info_title = (parcel.readInt() == 1);
            badgeDetailEntity$$2 .prize_info_instructions = parcel.readString();
            badgeDetailEntity$$2 .description = parcel.readString();
            badgeDetailEntity$$2 .show_prize_info_after_redeem_instructions = (parcel.readInt() == 1);
            badgeDetailEntity$$2 .badge_name = parcel.readString();
            badgeDetailEntity$$2 .prize_info_description = parcel.readString();
            badgeDetailEntity$$2 .image_name_large = parcel.readString();
            badgeDetailEntity$$2 .use_promo_code = (parcel.readInt() == 1);
            badgeDetailEntity$$2 .show_phone_number = (parcel.readInt() == 1);
            badgeDetailEntity$$2 .image_name = parcel.readString();
            badgeDetailEntity$$2 .image_name_med = parcel.readString();
            badgeDetailEntity$$2 .is_program = (parcel.readInt() == 1);
            badgeDetailEntity$$2 .gmap_link = parcel.readString();
            badgeDetailEntity$$2 .prize_info_after_redeem_instructions = parcel.readString();
            badgeDetailEntity$$2 .number_of_actions = parcel.readInt();
            badgeDetailEntity$$2 .id = parcel.readString();
            badgeDetailEntity$$2 .badge_set_title = parcel.readString();
            badgeDetailEntity$$2 .address_link_name = parcel.readString();
            badgeDetailEntity$$2 .custom_url = parcel.readString();
            badgeDetailEntity$$2 .address = parcel.readString();
            badgeDetailEntity$$2 .term_and_condition_link = parcel.readString();
            badgeDetailEntity$$2 .sub_title = parcel.readString();
            badgeDetailEntity$$2 .show_prize_info_instructions = (parcel.readInt() == 1);
            badgeDetailEntity$$2 .operation_hours = parcel.readString();
            badgeDetailEntity$$2 .url_display_name = parcel.readString();
            badgeDetailEntity$$2 .show_url_link = (parcel.readInt() == 1);
            badgeDetailEntity$$2 .condition = parcel.readString();
            badgeDetailEntity$$2 .prize_info_title = parcel.readString();
            badgeDetailEntity$$2 .image_path = parcel.readString();
            badgeDetailEntity$$2 .show_address = (parcel.readInt() == 1);
            badgeDetailEntity$$2 .phone_number = parcel.readString();
            badgeDetailEntity$$2 .phone_link_name = parcel.readString();
            badgeDetailEntity$$2 .badge_type = parcel.readInt();
            badgeDetailEntity$$2 .image_name_small = parcel.readString();
            // Also stores the finished instance under the key read from the Parcel, which is the
            // key later back-references will carry.
            identityCollection.put(identity, badgeDetailEntity$$2);
            return badgeDetailEntity$$2;
        }
    }

}

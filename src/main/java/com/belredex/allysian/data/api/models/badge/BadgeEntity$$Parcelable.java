/*
 * Flattens a BadgeEntity and its nested BadgeDetailEntity into an Android Parcel and rebuilds
 * them, using the same Parceler wrapper pattern. writeToParcel and CREATOR start a fresh
 * IdentityCollection. The static write and read record each instance in it and pass it on to
 * BadgeDetailEntity$$Parcelable, so the outer and nested objects share one key space and repeats
 * become integer back-references. The nested detail is written right after the outer key and read
 * back at the same point. Both field lists must keep matching order and types.
 */
package com.belredex.allysian.data.api.models.badge;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class BadgeEntity$$Parcelable
    implements Parcelable, ParcelWrapper<com.belredex.allysian.data.api.models.badge.BadgeEntity>
{

    /**
     * The wrapped instance. The constructor sets it, getParcel returns it and writeToParcel
     * serializes it.
     */
    private com.belredex.allysian.data.api.models.badge.BadgeEntity badgeEntity$$0;
    public final static Creator<BadgeEntity$$Parcelable> CREATOR = new Creator<BadgeEntity$$Parcelable>() {


        @Override
        public BadgeEntity$$Parcelable createFromParcel(Parcel parcel) {
            // A fresh collection per Parcel, so keys from one Parcel never resolve objects from
            // another.
            return new BadgeEntity$$Parcelable(read(parcel, new IdentityCollection()));
        }

        @Override
        public BadgeEntity$$Parcelable[] newArray(int size) {
            return new BadgeEntity$$Parcelable[size] ;
        }

    }
    ;

    public BadgeEntity$$Parcelable(BadgeEntity badgeEntity$$2) {
        badgeEntity$$0 = badgeEntity$$2;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        // An empty collection means this entity and its detail are both written in full.
        write(badgeEntity$$0, parcel, flags, new IdentityCollection());
    }

    /**
     * Writes this entity's key and, on its first appearance in the collection, its nested detail
     * and fields. A repeat writes only the key.
     */
    public static void write(BadgeEntity badgeEntity$$1, Parcel parcel, int flags, IdentityCollection identityCollection) {
        // getKey returns -1 for an instance not yet recorded.
        int identity = identityCollection.getKey(badgeEntity$$1);
        if (identity != (- 1)) {
            parcel.writeInt(identity);
        } else {
            // The outer key is registered before the nested write, so the detail gets the next key
            // in the shared collection.
            parcel.writeInt(identityCollection.put(badgeEntity$$1));
            // Passing the same collection lets a detail already written in this pass go out as a
            // back-reference instead of a second copy.
            BadgeDetailEntity$$Parcelable.write(badgeEntity$$1 .data, parcel, flags, identityCollection);
            parcel.writeInt(badgeEntity$$1 .object_type);
            parcel.writeInt(((badgeEntity$$1 .redeemed)? 1 : 0));
            parcel.writeString(badgeEntity$$1 .description);
            parcel.writeInt(((badgeEntity$$1 .training)? 1 : 0));
            // Dates go out as longs and percent as a float. read must call readLong and readFloat
            // at the same positions.
            parcel.writeLong(badgeEntity$$1 .expiration_date);
            parcel.writeFloat(badgeEntity$$1 .percent);
            parcel.writeInt(((badgeEntity$$1 .prize)? 1 : 0));
            parcel.writeInt(((badgeEntity$$1 .redeemable)? 1 : 0));
            parcel.writeLong(badgeEntity$$1 .redeemed_date);
            parcel.writeInt(((badgeEntity$$1 .earned)? 1 : 0));
            parcel.writeInt(badgeEntity$$1 .total_completed);
            parcel.writeInt(((badgeEntity$$1 .expired)? 1 : 0));
            parcel.writeString(badgeEntity$$1 .modified);
            parcel.writeString(badgeEntity$$1 .id);
            parcel.writeString(badgeEntity$$1 .text_color);
            parcel.writeString(badgeEntity$$1 .remaining_days);
            parcel.writeString(badgeEntity$$1 .user);
        }
    }

    @Override
    public int describeContents() {
        return  0;
    }

    @Override
    public com.belredex.allysian.data.api.models.badge.BadgeEntity getParcel() {
        return badgeEntity$$0;
    }

    public static com.belredex.allysian.data.api.models.badge.BadgeEntity read(Parcel parcel, IdentityCollection identityCollection) {
        // Mirrors write: the key, then either a known instance or the nested detail followed by
        // the fields.
        int identity = parcel.readInt();
        if (identityCollection.containsKey(identity)) {
            // A reserved key belongs to an object still being decoded. Hitting it again means a
            // cycle, and decoding aborts.
            if (identityCollection.isReserved(identity)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            return ((BadgeEntity) identityCollection.get(identity));
        } else {
            // Registering the new entity before reading its detail lets a nested reference back to
            // it resolve to this instance.
            int key = identityCollection.reserve();
            BadgeEntity badgeEntity$$2 = new BadgeEntity();
            identityCollection.put(key, badgeEntity$$2);
            // Must be read here, right after the key, because write placed the nested detail
            // before every other field.
            badgeEntity$$2 .data = BadgeDetailEntity$$Parcelable.read(parcel, identityCollection);
            badgeEntity$$2 .object_type = parcel.readInt();
            // Any int other than 1 reads as false.
            badgeEntity$$2 .redeemed = (parcel.readInt() == 1);
            badgeEntity$$2 .description = parcel.readString();
            badgeEntity$$2 .training = (parcel.readInt() == 1);
            badgeEntity$$2 .expiration_date = parcel.readLong();
            badgeEntity$$2 .percent = parcel.readFloat();
            badgeEntity$$2 .prize = (parcel.readInt() == 1);
            badgeEntity$$2 .redeemable = (parcel.readInt() == 1);
            badgeEntity$$2 .redeemed_date = parcel.readLong();
            badgeEntity$$2 .earned = (parcel.readInt() == 1);
            badgeEntity$$2 .total_completed = parcel.readInt();
            badgeEntity$$2 .expired = (parcel.readInt() == 1);
            badgeEntity$$2 .modified = parcel.readString();
            badgeEntity$$2 .id = parcel.readString();
            badgeEntity$$2 .text_color = parcel.readString();
            badgeEntity$$2 .remaining_days = parcel.readString();
            badgeEntity$$2 .user = parcel.readString();
            // Also stores the instance under the key taken from the Parcel, which later
            // back-references use.
            identityCollection.put(identity, badgeEntity$$2);
            return badgeEntity$$2;
        }
    }

}

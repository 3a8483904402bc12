/*
 * Flattens a ChallengeStep into an Android Parcel and rebuilds it, using Parceler's
 * IdentityCollection to give each object an int key the first time it is met. write emits that
 * key, then every field in a fixed order, and passes the nested data object to
 * DataImageSelfie$$Parcelable.write with the same map. read consumes the key, then the fields in
 * exactly that order. The map is created once per top-level writeToParcel or createFromParcel call
 * and is passed through every nested call, so an object reached twice in one parcel is written in
 * full only once.
 */
package com.belredex.allysian.data.api.models.challenges;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class ChallengeStep$$Parcelable
    implements Parcelable, ParcelWrapper<ChallengeStep> {

  /**
   * The wrapped instance that writeToParcel serializes and getParcel hands back.
   */
  private ChallengeStep challengeStep$$0;

  public ChallengeStep$$Parcelable(ChallengeStep challengeStep$$2) {
    challengeStep$$0 = challengeStep$$2;
  }

  @Override
  public void writeToParcel(Parcel parcel$$0, int flags) {
    // A fresh IdentityCollection per top-level write scopes keys to this one parcel; nested
    // writers must receive this map rather than create their own.
    write(challengeStep$$0, parcel$$0, flags, new IdentityCollection());
  }

  public static void write(ChallengeStep challengeStep$$1, Parcel parcel$$1, int flags, IdentityCollection identityMap$$0) {
    // getKey gives -1 for an object not yet in the map, which selects the full write. Any other
    // value means the object was already written earlier in this parcel, so only its key goes out
    // and the reader resolves it to the same instance.
    int identity$$0 = identityMap$$0.getKey(challengeStep$$1);
    if (identity$$0 != -1) {
      parcel$$1.writeInt(identity$$0);
    } else {
      // put registers the object and returns its new key. The key goes out before the fields so
      // that read can claim a slot for the object before decoding them.
      parcel$$1.writeInt(identityMap$$0.put(challengeStep$$1));
      // The nested selfie data is written inline, with its own key, through the shared map and
      // ahead of every scalar field; read expects it in this same first position.
      DataImageSelfie$$Parcelable.write(challengeStep$$1.data, parcel$$1, flags, identityMap$$0);
      // Booleans travel as ints, true as 1 and false as 0; read turns only 1 back into true.
      parcel$$1.writeInt(challengeStep$$1.redeemed ? 1 : 0);
      // writeString accepts null and readString gives null back, so the string fields need no null
      // check. Each write here has a read at the same position with the same type, and reordering
      // one side alone shifts every later field.
      parcel$$1.writeString(challengeStep$$1.call_to_action);
      parcel$$1.writeInt(challengeStep$$1.show_map ? 1 : 0);
      parcel$$1.writeString(challengeStep$$1.promo_code);
      parcel$$1.writeString(challengeStep$$1.title);
      // expiration_date and redeemed_date are written as longs, so read must use readLong at these
      // positions, or the values after them are decoded from the wrong bytes.
      parcel$$1.writeLong(challengeStep$$1.expiration_date);
      parcel$$1.writeInt(challengeStep$$1.is_completed ? 1 : 0);
      parcel$$1.writeString(challengeStep$$1.badge_name);
      parcel$$1.writeInt(challengeStep$$1.show_phone_number ? 1 : 0);
      parcel$$1.writeInt(challengeStep$$1.use_promo_code ? 1 : 0);
      parcel$$1.writeString(challengeStep$$1.lifetime_end);
      parcel$$1.writeString(challengeStep$$1.modified);
      parcel$$1.writeInt(challengeStep$$1.id);
      parcel$$1.writeInt(challengeStep$$1.badge_enabled ? 1 : 0);
      parcel$$1.writeString(challengeStep$$1.contest_banner_name);
      parcel$$1.writeInt(challengeStep$$1.is_closed ? 1 : 0);
      parcel$$1.writeInt(challengeStep$$1.order);
      parcel$$1.writeString(challengeStep$$1.reward);
      parcel$$1.writeString(challengeStep$$1.website);
      parcel$$1.writeString(challengeStep$$1.address);
      parcel$$1.writeString(challengeStep$$1.term_and_condition_link);
      parcel$$1.writeString(challengeStep$$1.contest_banner_path);
      parcel$$1.writeString(challengeStep$$1.created);
      parcel$$1.writeInt(challengeStep$$1.active ? 1 : 0);
      parcel$$1.writeString(challengeStep$$1.lifetime_start);
      parcel$$1.writeInt(challengeStep$$1.redeemable ? 1 : 0);
      parcel$$1.writeLong(challengeStep$$1.redeemed_date);
      parcel$$1.writeInt(challengeStep$$1.show_address ? 1 : 0);
      parcel$$1.writeInt(challengeStep$$1.challenge);
      parcel$$1.writeString(challengeStep$$1.phone_number);
      parcel$$1.writeString(challengeStep$$1.text_color);
      parcel$$1.writeInt(challengeStep$$1.badge_type);
      parcel$$1.writeString(challengeStep$$1.type_of_action);
      // show_website is the last field. A new field must be added to write and read at the same
      // position.
      parcel$$1.writeInt(challengeStep$$1.show_website ? 1 : 0);
    }
  }

  @Override
  public ChallengeStep getParcel() {
    // Returns the wrapped object itself, so changes made through it are seen by the holder of the
    // wrapper.
    return challengeStep$$0;
  }

  public static final Parcelable.Creator<ChallengeStep$$Parcelable> CREATOR = new Parcelable.Creator<ChallengeStep$$Parcelable>() {
    @Override
    public ChallengeStep$$Parcelable createFromParcel(Parcel parcel$$2) {
      // Each createFromParcel starts its own IdentityCollection, mirroring writeToParcel, so keys
      // from different parcels never mix.
      return new ChallengeStep$$Parcelable(read(parcel$$2, new IdentityCollection()));
    }

    @Override
    public ChallengeStep$$Parcelable[] newArray(int size) {
      // Android calls this to size arrays of wrappers; the slots start as null.
      return new ChallengeStep$$Parcelable[size];
    }
  };

  public static ChallengeStep read(Parcel parcel$$3, IdentityCollection identityMap$$1) {
    // The first int is the key that write put first: either a key already decoded in this read, or
    // a new one followed by all the fields.
    int identity$$1 = parcel$$3.readInt();
    if (identityMap$$1.containsKey(identity$$1)) {
      // A key that is present but still only reserved belongs to an object whose construction has
      // not finished. The reader stops here rather than return a placeholder.
      if (identityMap$$1.isReserved(identity$$1)) {
        throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
      }
      // Already-decoded key: the earlier instance is reused, so one object written twice comes
      // back as one object.
      return (ChallengeStep) identityMap$$1.get(identity$$1);
    } else {
      // The empty instance takes a reserved slot and is stored in the map before any field is
      // read. This mirrors write, which registers this object before writing its nested data with
      // the same map.
      int key$$0 = identityMap$$1.reserve();
      ChallengeStep challengeStep$$3 = new ChallengeStep();
      identityMap$$1.put(key$$0, challengeStep$$3);
      // Read first, to match the first position data has in write.
      challengeStep$$3.data = DataImageSelfie$$Parcelable.read(parcel$$3, identityMap$$1);
      challengeStep$$3.redeemed = parcel$$3.readInt() == 1;
      challengeStep$$3.call_to_action = parcel$$3.readString();
      challengeStep$$3.show_map = parcel$$3.readInt() == 1;
      challengeStep$$3.promo_code = parcel$$3.readString();
      challengeStep$$3.title = parcel$$3.readString();
      challengeStep$$3.expiration_date = parcel$$3.readLong();
      challengeStep$$3.is_completed = parcel$$3.readInt() == 1;
      challengeStep$$3.badge_name = parcel$$3.readString();
      challengeStep$$3.show_phone_number = parcel$$3.readInt() == 1;
      challengeStep$$3.use_promo_code = parcel$$3.readInt() == 1;
      challengeStep$$3.lifetime_end = parcel$$3.readString();
      challengeStep$$3.modified = parcel$$3.readString();
      challengeStep$$3.id = parcel$$3.readInt();
      challengeStep$$3.badge_enabled = parcel$$3.readInt() == 1;
      challengeStep$$3.contest_banner_name = parcel$$3.readString();
      challengeStep$$3.is_closed = parcel$$3.readInt() == 1;
      challengeStep$$3.order = parcel$$3.readInt();
      challengeStep$$3.reward = parcel$$3.readString();
      challengeStep$$3.website = parcel$$3.readString();
      challengeStep$$3.address = parcel$$3.readString();
      challengeStep$$3.term_and_condition_link = parcel$$3.readString();
      challengeStep$$3.contest_banner_path = parcel$$3.readString();
      challengeStep$$3.created = parcel$$3.readString();
      challengeStep$$3.active = parcel$$3.readInt() == 1;
      challengeStep$$3.lifetime_start = parcel$$3.readString();
      challengeStep$$3.redeemable = parcel$$3.readInt() == 1;
      challengeStep$$3.redeemed_date = parcel$$3.readLong();
      challengeStep$$3.show_address = parcel$$3.readInt() == 1;
      challengeStep$$3.challenge = parcel$$3.readInt();
      challengeStep$$3.phone_number = parcel$$3.readString();
      challengeStep$$3.text_color = parcel$$3.readString();
      challengeStep$$3.badge_type = parcel$$3.readInt();
      challengeStep$$3.type_of_action = parcel$$3.readString();
      challengeStep$$3.show_website = parcel$$3.readInt() == 1;
      // The instance is also filed under the key read from the parcel, so later occurrences of
      // that key in this same read resolve to it.
      identityMap$$1.put(identity$$1, challengeStep$$3);
      return challengeStep$$3;
    }
  }

  @Override
  public int describeContents() {
    // 0 declares that the parcel holds no file descriptors or other special objects.
    return 0;
  }
}

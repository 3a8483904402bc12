/*
 * Flattens a UserEntity into an Android Parcel and rebuilds it from one. write emits an identity
 * key and then, the first time an instance is seen, its fields in a fixed order. read consumes the
 * same sequence and must mirror it item for item, because a Parcel carries no field names. An
 * IdentityCollection shared across one write or one read lets a user that appears twice be stored
 * once and come back as one shared instance.
 */
package com.belredex.allysian.data.entities;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class UserEntity$$Parcelable
    implements Parcelable, ParcelWrapper<UserEntity>
{

  /**
   * The wrapped user: set by the constructor, written by writeToParcel and returned by getParcel.
   */
  private UserEntity userEntity$$0;
  /**
   * Android looks up this static field by name to rebuild the wrapper from a Parcel.
   */
  @SuppressWarnings("UnusedDeclaration")
  public final static Parcelable.Creator<UserEntity$$Parcelable> CREATOR = new Parcelable.Creator<UserEntity$$Parcelable>() {


    @SuppressWarnings({
        "unchecked",
        "CloneDoesntCallSuperClone",
        "CloneCallsConstructors"
    })
    public UserEntity$$Parcelable createFromParcel(Parcel parcel) {
      // Each top-level read starts with an empty IdentityCollection, so shared references are
      // restored only within this one parcel.
      return new UserEntity$$Parcelable(read(parcel, new IdentityCollection()));
    }

    public UserEntity$$Parcelable[] newArray(int size) {
      return new UserEntity$$Parcelable[size] ;
    }

  }
  ;

  public UserEntity$$Parcelable(UserEntity userEntity) {
    userEntity$$0 = userEntity;
  }

  public void writeToParcel(Parcel parcel, int flags) {
    // Each write starts a fresh IdentityCollection, so repeats are detected only within this
    // parcel.
    write(userEntity$$0, parcel, flags, new IdentityCollection());
  }

  public static void write(UserEntity userEntity, Parcel parcel, int flags, IdentityCollection identityCollection) {
    // getKey gives -1 for an instance not yet written in this parcel; any other value is the key
    // it was stored under.
    int identity = identityCollection .getKey(userEntity);
    if (identity  != -1) {
      // A repeat of an instance already written emits only its key and no fields.
      parcel .writeInt(identity );
    } else {
      // put registers the user and returns its new key, which is written before the fields so read
      // can register the instance it builds.
      parcel .writeInt(identityCollection .put(userEntity));

      parcel .writeString(userEntity.world_id);
      parcel .writeString(userEntity.country);
      parcel .writeString(userEntity.hashkey);
      // Booleans travel as ints, 1 for true and 0 for false; read treats only 1 as true.
      parcel .writeInt(userEntity.isHolderUser ? 1 : 0);
      parcel .writeInt(userEntity.admin_world ? 1 : 0);
      // The nullable gender uses a marker int: -1 means null with nothing after it, and 1 means
      // the value follows. For example, gender 2 writes 1 then 2, while null writes only -1.
      if (userEntity.gender == null) {
        parcel .writeInt(-1);
      } else {
        parcel .writeInt(1);
        parcel .writeInt(userEntity.gender);
      }
      parcel .writeString(userEntity.planet_id);
      parcel .writeString(userEntity.city);
      parcel .writeString(userEntity.timezone);
      parcel .writeInt(userEntity.isBlocked ? 1 : 0);
      parcel .writeString(userEntity.leaderboard_points);
      parcel .writeString(userEntity.bio);
      parcel .writeString(userEntity.image_name_large);
      parcel .writeString(userEntity.shares);
      parcel .writeString(userEntity.image_name);
      parcel .writeString(userEntity.ripples);
      parcel .writeString(userEntity.image_name_med);
      // blocked and blocked_me are plain ints written as they are, not reduced to 0 or 1.
      parcel .writeInt(userEntity.blocked);
      parcel .writeString(userEntity.userEnvId);
      parcel .writeInt(userEntity.isSelected ? 1 : 0);
      parcel .writeInt(userEntity.leaderboard_rank);
      parcel .writeInt(userEntity.isBEadmin ? 1 : 0);
      parcel .writeInt(userEntity.isFriend ? 1 : 0);
      parcel .writeInt(userEntity.id);
      parcel .writeString(userEntity.state);
      parcel .writeString(userEntity.first_name);
      parcel .writeString(userEntity.email);
      parcel .writeString(userEntity.generation);
      parcel .writeInt(userEntity.equalsFirstName ? 1 : 0);
      parcel .writeInt(userEntity.admin_planet ? 1 : 0);
      parcel .writeString(userEntity.sign_ups);
      parcel .writeString(userEntity.last_name);
      parcel .writeInt(userEntity.is_ca ? 1 : 0);
      parcel .writeString(userEntity.country_code);
      parcel .writeInt(userEntity.is_blocked ? 1 : 0);
      parcel .writeString(userEntity.user_id);
      parcel .writeString(userEntity.phone);
      parcel .writeString(userEntity.image_path);
      parcel .writeInt(userEntity.blocked_me);
      parcel .writeString(userEntity.location);
      parcel .writeString(userEntity.phone_number);
      parcel .writeString(userEntity.image_name_small);
      parcel .writeInt(userEntity.is_friend ? 1 : 0);
      parcel .writeInt(userEntity.is_sa ? 1 : 0);
    }
  }

  public UserEntity getParcel() {
    return userEntity$$0;
  }

  @SuppressWarnings("unchecked")
  public static UserEntity read(Parcel parcel, IdentityCollection identityCollection) {
    int identity = parcel .readInt();
    // A key seen earlier in this parcel stands for an instance already rebuilt, so that object is
    // returned and no fields are read for it.
    if (identityCollection .containsKey(identity)) {
      // A key reserved but not yet filled means the instance is still being built, which is
      // reported as a loop and stops deserialization.
      if (identityCollection .isReserved(identity)) {
        throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
      }
      return ((UserEntity) identityCollection .get(identity));
    } else {
      // The user is created and registered under a reserved key before any fields are read.
      int key = identityCollection .reserve();
      UserEntity userEntity = new UserEntity();
      identityCollection .put(key, userEntity);
      // Fields must be read in exactly the order write emits them; adding or reordering a field on
      // one side shifts every later value.
      userEntity.world_id = parcel .readString();
      userEntity.country = parcel .readString();
      userEntity.hashkey = parcel .readString();
      userEntity.isHolderUser = parcel .readInt()==1;
      userEntity.admin_world = parcel .readInt()==1;
      // The marker is read first, and the value int is read only when the marker is not negative.
      userEntity.gender = (parcel .readInt() < 0 ? null : parcel .readInt());
      userEntity.planet_id = parcel .readString();
      userEntity.city = parcel .readString();
      userEntity.timezone = parcel .readString();
      userEntity.isBlocked = parcel .readInt()==1;
      userEntity.leaderboard_points = parcel .readString();
      userEntity.bio = parcel .readString();
      userEntity.image_name_large = parcel .readString();
      userEntity.shares = parcel .readString();
      userEntity.image_name = parcel .readString();
      userEntity.ripples = parcel .readString();
      userEntity.image_name_med = parcel .readString();
      userEntity.blocked = parcel .readInt();
      userEntity.userEnvId = parcel .readString();
      userEntity.isSelected = parcel .readInt()==1;
      userEntity.leaderboard_rank = parcel .readInt();
      userEntity.isBEadmin = parcel .readInt()==1;
      userEntity.isFriend = parcel .readInt()==1;
      userEntity.id = parcel .readInt();
      userEntity.state = parcel .readString();
      userEntity.first_name = parcel .readString();
      userEntity.email = parcel .readString();
      userEntity.generation = parcel .readString();
      userEntity.equalsFirstName = parcel .readInt()==1;
      userEntity.admin_planet = parcel .readInt()==1;
      userEntity.sign_ups = parcel .readString();
      userEntity.last_name = parcel .readString();
      userEntity.is_ca = parcel .readInt()==1;
      userEntity.country_code = parcel .readString();
      userEntity.is_blocked = parcel .readInt()==1;
      userEntity.user_id = parcel .readString();
      userEntity.phone = parcel .readString();
      userEntity.image_path = parcel .readString();
      userEntity.blocked_me = parcel .readInt();
      userEntity.location = parcel .readString();
      userEntity.phone_number = parcel .readString();
      userEntity.image_name_small = parcel .readString();
      userEntity.is_friend = parcel .readInt()==1;
      userEntity.is_sa = parcel .readInt()==1;
      // Stores the finished user under the key read from the parcel, so later references to that
      // key resolve to it.
      identityCollection .put(identity, userEntity);
      return userEntity;
    }
  }

  public int describeContents() {
    // 0 reports no special contents such as file descriptors.
    return  0;
  }

}

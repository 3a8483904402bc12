/*
 * Writes a DataImageSelfie's two string fields to a Parcel and reads them back. It uses the
 * identity map of whichever caller passes one in. When reached through its own writeToParcel or
 * CREATOR it starts a new map; when called from ChallengeStep$$Parcelable it shares that parcel's
 * map, so keys stay unique across the whole parcel.
 */
package com.belredex.allysian.data.api.models.challenges;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class DataImageSelfie$$Parcelable
    implements Parcelable, ParcelWrapper<DataImageSelfie> {

  private DataImageSelfie dataImageSelfie$$0;

  public DataImageSelfie$$Parcelable(DataImageSelfie dataImageSelfie$$2) {
    dataImageSelfie$$0 = dataImageSelfie$$2;
  }

  @Override
  public void writeToParcel(Parcel parcel$$0, int flags) {
    write(dataImageSelfie$$0, parcel$$0, flags, new IdentityCollection());
  }

  public static void write(DataImageSelfie dataImageSelfie$$1, Parcel parcel$$1, int flags, IdentityCollection identityMap$$0) {
    int identity$$0 = identityMap$$0.getKey(dataImageSelfie$$1);
    // A known object costs a single int, its key, with no fields after it.
    if (identity$$0 != -1) {
      parcel$$1.writeInt(identity$$0);
    } else {
      // Registering the object before its fields gives it the key that read will look up.
      parcel$$1.writeInt(identityMap$$0.put(dataImageSelfie$$1));
      // image_name goes first, then image_path. If only one side swapped them, the two values
      // would be exchanged on read.
      parcel$$1.writeString(dataImageSelfie$$1.image_name);
      parcel$$1.writeString(dataImageSelfie$$1.image_path);
    }
  }

  @Override
  public DataImageSelfie getParcel() {
    return dataImageSelfie$$0;
  }

  public static final Parcelable.Creator<DataImageSelfie$$Parcelable> CREATOR = new Parcelable.Creator<DataImageSelfie$$Parcelable>() {
    @Override
    public DataImageSelfie$$Parcelable createFromParcel(Parcel parcel$$2) {
      // A new map per top-level read, matching the one writeToParcel creates.
      return new DataImageSelfie$$Parcelable(read(parcel$$2, new IdentityCollection()));
    }

    @Override
    public DataImageSelfie$$Parcelable[] newArray(int size) {
      return new DataImageSelfie$$Parcelable[size];
    }
  };

  public static DataImageSelfie read(Parcel parcel$$3, IdentityCollection identityMap$$1) {
    int identity$$1 = parcel$$3.readInt();
    // A key seen before either belongs to a finished object, which is reused, or is still
    // reserved, which aborts the read.
    if (identityMap$$1.containsKey(identity$$1)) {
      if (identityMap$$1.isReserved(identity$$1)) {
        throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
      }
      return (DataImageSelfie) identityMap$$1.get(identity$$1);
    } else {
      // Reserving a slot and storing the empty object before its strings mirrors write, where put
      // ran before the fields.
      int key$$0 = identityMap$$1.reserve();
      DataImageSelfie dataImageSelfie$$3 = new DataImageSelfie();
      identityMap$$1.put(key$$0, dataImageSelfie$$3);
      dataImageSelfie$$3.image_name = parcel$$3.readString();
      dataImageSelfie$$3.image_path = parcel$$3.readString();
      // The object is also filed under the parcel's key, so a second occurrence of that key
      // elsewhere in the same read returns this instance.
      identityMap$$1.put(identity$$1, dataImageSelfie$$3);
      return dataImageSelfie$$3;
    }
  }

  @Override
  public int describeContents() {
    // No file descriptors are declared.
    return 0;
  }
}

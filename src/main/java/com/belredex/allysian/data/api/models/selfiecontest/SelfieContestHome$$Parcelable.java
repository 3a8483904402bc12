/*
 * Parcels a SelfieContestHome made of one VotingContest and one last-winner photo. write emits the
 * identity key, hands votingContest to VotingContest$$Parcelable.write with the shared map, and
 * then serializes lastWinner. read undoes these steps in the same order and casts the serialized
 * object back to SelfieContestPhoto.
 */
package com.belredex.allysian.data.api.models.selfiecontest;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class SelfieContestHome$$Parcelable
    implements Parcelable, ParcelWrapper<SelfieContestHome> {

  private SelfieContestHome selfieContestHome$$0;

  public SelfieContestHome$$Parcelable(SelfieContestHome selfieContestHome$$2) {
    selfieContestHome$$0 = selfieContestHome$$2;
  }

  @Override
  public void writeToParcel(Parcel parcel$$0, int flags) {
    write(selfieContestHome$$0, parcel$$0, flags, new IdentityCollection());
  }

  public static void write(SelfieContestHome selfieContestHome$$1, Parcel parcel$$1, int flags, IdentityCollection identityMap$$0) {
    int identity$$0 = identityMap$$0.getKey(selfieContestHome$$1);
    // An object already in the map is written as its key alone.
    if (identity$$0 != -1) {
      parcel$$1.writeInt(identity$$0);
    } else {
      parcel$$1.writeInt(identityMap$$0.put(selfieContestHome$$1));
      // The contest goes through the shared map, so a VotingContest reached more than once in this
      // parcel is written fully the first time and as a bare key after that.
      VotingContest$$Parcelable.write(selfieContestHome$$1.votingContest, parcel$$1, flags, identityMap$$0);
      // lastWinner uses Java serialization instead of the identity map, so the map does not track
      // it. writeSerializable needs the runtime object to be Serializable, or the write throws.
      parcel$$1.writeSerializable(selfieContestHome$$1.lastWinner);
    }
  }

  @Override
  public SelfieContestHome getParcel() {
    return selfieContestHome$$0;
  }

  public static final Parcelable.Creator<SelfieContestHome$$Parcelable> CREATOR = new Parcelable.Creator<SelfieContestHome$$Parcelable>() {
    @Override
    public SelfieContestHome$$Parcelable createFromParcel(Parcel parcel$$2) {
      return new SelfieContestHome$$Parcelable(read(parcel$$2, new IdentityCollection()));
    }

    @Override
    public SelfieContestHome$$Parcelable[] newArray(int size) {
      return new SelfieContestHome$$Parcelable[size];
    }
  };

  public static SelfieContestHome read(Parcel parcel$$3, IdentityCollection identityMap$$1) {
    int identity$$1 = parcel$$3.readInt();
    if (identityMap$$1.containsKey(identity$$1)) {
      // A reserved key reached again means the instance is still being built, and the read stops
      // with an exception.
      if (identityMap$$1.isReserved(identity$$1)) {
        throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
      }
      return (SelfieContestHome) identityMap$$1.get(identity$$1);
    } else {
      // The slot is taken before the nested contest is read, in step with write registering this
      // object before writing the contest.
      int key$$0 = identityMap$$1.reserve();
      SelfieContestHome selfieContestHome$$3 = new SelfieContestHome();
      identityMap$$1.put(key$$0, selfieContestHome$$3);
      // Read before lastWinner, as in write.
      selfieContestHome$$3.votingContest = VotingContest$$Parcelable.read(parcel$$3, identityMap$$1);
      // The cast must match the type write sent; a field that was null when written reads back as
      // null.
      selfieContestHome$$3.lastWinner = (SelfieContestPhoto) parcel$$3.readSerializable();
      // Filing under the parcel's key lets later references to it in this read resolve to this
      // instance.
      identityMap$$1.put(identity$$1, selfieContestHome$$3);
      return selfieContestHome$$3;
    }
  }

  @Override
  public int describeContents() {
    return 0;
  }
}

/*
 * Parcels a SelfieContestResponse whose only payload is a list of VotingContest objects. write
 * prefixes the list with its length, or with -1 for a null list, and writes each element through
 * VotingContest$$Parcelable.write with one shared identity map. read turns the length back into
 * either null or a list of that size and reads each element the same way.
 */
package com.belredex.allysian.data.api.models.selfiecontest;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class SelfieContestResponse$$Parcelable
    implements Parcelable, ParcelWrapper<SelfieContestResponse> {

  private SelfieContestResponse selfieContestResponse$$0;

  public SelfieContestResponse$$Parcelable(SelfieContestResponse selfieContestResponse$$2) {
    selfieContestResponse$$0 = selfieContestResponse$$2;
  }

  @Override
  public void writeToParcel(Parcel parcel$$0, int flags) {
    // Starts the identity map that every contest in the list will share.
    write(selfieContestResponse$$0, parcel$$0, flags, new IdentityCollection());
  }

  public static void write(SelfieContestResponse selfieContestResponse$$1, Parcel parcel$$1, int flags, IdentityCollection identityMap$$0) {
    int identity$$0 = identityMap$$0.getKey(selfieContestResponse$$1);
    if (identity$$0 != -1) {
      parcel$$1.writeInt(identity$$0);
    } else {
      // The response's own key comes before the length prefix, so read takes the key first and the
      // count second.
      parcel$$1.writeInt(identityMap$$0.put(selfieContestResponse$$1));
      // Null and empty are kept apart: null is written as -1 and an empty list as 0, and read
      // rebuilds them as null and as an empty ArrayList.
      if (selfieContestResponse$$1.results == null) {
        parcel$$1.writeInt(-1);
      } else {
        parcel$$1.writeInt(selfieContestResponse$$1.results.size());
        // The map is shared across iterations, so a contest that appears at indexes 0 and 2 is
        // written in full at 0 and as its key alone at 2. read then puts the same instance in both
        // slots.
        for (VotingContest votingContest$$2 : selfieContestResponse$$1.results) {
          VotingContest$$Parcelable.write(votingContest$$2, parcel$$1, flags, identityMap$$0);
        }
      }
    }
  }

  @Override
  public SelfieContestResponse getParcel() {
    return selfieContestResponse$$0;
  }

  public static final Parcelable.Creator<SelfieContestResponse$$Parcelable> CREATOR = new Parcelable.Creator<SelfieContestResponse$$Parcelable>() {
    @Override
    public SelfieContestResponse$$Parcelable createFromParcel(Parcel parcel$$2) {
      return new SelfieContestResponse$$Parcelable(read(parcel$$2, new IdentityCollection()));
    }

    @Override
    public SelfieContestResponse$$Parcelable[] newArray(int size) {
      return new SelfieContestResponse$$Parcelable[size];
    }
  };

  public static SelfieContestResponse read(Parcel parcel$$3, IdentityCollection identityMap$$1) {
    int identity$$1 = parcel$$3.readInt();
    if (identityMap$$1.containsKey(identity$$1)) {
      if (identityMap$$1.isReserved(identity$$1)) {
        throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
      }
      return (SelfieContestResponse) identityMap$$1.get(identity$$1);
    } else {
      // The response's slot is claimed before any element is read, mirroring write, which
      // registers it before writing the list.
      int key$$0 = identityMap$$1.reserve();
      SelfieContestResponse selfieContestResponse$$3 = new SelfieContestResponse();
      identityMap$$1.put(key$$0, selfieContestResponse$$3);
      // The list is rebuilt as an ArrayList with initial capacity count$$0, whatever list type was
      // written.
      ArrayList<VotingContest> list$$0;
      int count$$0 = parcel$$3.readInt();
      // Any negative count, not only -1, yields a null list.
      if (count$$0 < 0) {
        list$$0 = null;
      } else {
        list$$0 = new ArrayList<VotingContest>(count$$0);
        for (int i$$0 = 0; i$$0 < count$$0; i$$0++) {
          VotingContest votingContest$$0;
          // Each element read consumes its own key int first, so the loop depends on write having
          // emitted exactly count$$0 elements.
          votingContest$$0 = VotingContest$$Parcelable.read(parcel$$3, identityMap$$1);
          list$$0.add(votingContest$$0);
        }
      }
      // Assigned only after every element has been read.
      selfieContestResponse$$3.results = list$$0;
      // Filed under the parcel's key for later references in this read.
      identityMap$$1.put(identity$$1, selfieContestResponse$$3);
      return selfieContestResponse$$3;
    }
  }

  @Override
  public int describeContents() {
    return 0;
  }
}

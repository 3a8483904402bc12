/*
 * Flattens a BadgeDashboardEntity.Results holding three BadgeCategoryEntity lists (achievement,
 * training, prize) into a Parcel and reads it back. Each list is written as a count, or -1 for
 * null, followed by category records from BadgeCategoryEntity$$Parcelable. Those records nest
 * their own badge lists. A single IdentityCollection runs through all three lists, so a category
 * or badge object shared between lists is written once and restored as one object. Read mirrors
 * write list by list, in the same order.
 */
package com.belredex.allysian.data.api.models.badge;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class BadgeDashboardEntity$Results$$Parcelable
    implements Parcelable, ParcelWrapper<com.belredex.allysian.data.api.models.badge.BadgeDashboardEntity.Results>
{


    public static final Parcelable.Creator<com.belredex.allysian.data.api.models.badge.BadgeDashboardEntity$Results$$Parcelable> CREATOR = new Parcelable.Creator<com.belredex.allysian.data.api.models.badge.BadgeDashboardEntity$Results$$Parcelable>() {


        @Override
        public com.belredex.allysian.data.api.models.badge.BadgeDashboardEntity$Results$$Parcelable createFromParcel(android.os.Parcel parcel$$1) {
            return new com.belredex.allysian.data.api.models.badge.BadgeDashboardEntity$Results$$Parcelable(read(parcel$$1, new IdentityCollection()));
        }

        @Override
        public com.belredex.allysian.data.api.models.badge.BadgeDashboardEntity$Results$$Parcelable[] newArray(int size) {
            return new com.belredex.allysian.data.api.models.badge.BadgeDashboardEntity$Results$$Parcelable[size] ;
        }

    }
    ;
    private com.belredex.allysian.data.api.models.badge.BadgeDashboardEntity.Results results$$1;

    public BadgeDashboardEntity$Results$$Parcelable(com.belredex.allysian.data.api.models.badge.BadgeDashboardEntity.Results results$$2) {
        this.results$$1 = results$$2;
    }

    @Override
    public int describeContents() {
        return  0;
    }

    @Override
    public void writeToParcel(android.os.Parcel parcel$$1, int flags) {
        // A fresh map here keeps identities local to this parcel. Nested calls reuse it rather
        // than creating their own.
        write(results$$1, parcel$$1, flags, new IdentityCollection());
    }

    public static void write(com.belredex.allysian.data.api.models.badge.BadgeDashboardEntity.Results results$$2, android.os.Parcel parcel$$1, int flags, IdentityCollection identityMap$$1) {
        int identity$$1 = identityMap$$1 .getKey(results$$2);
        if (identity$$1 != (-1)) {
            parcel$$1 .writeInt(identity$$1);
        } else {
            parcel$$1 .writeInt(identityMap$$1 .put(results$$2));
            // The achievement list comes first. A null list is written as -1 and an empty one as
            // 0, and the two stay distinct after reading.
            if (results$$2 .achievement == null) {
                parcel$$1 .writeInt(-1);
            } else {
                parcel$$1 .writeInt(results$$2 .achievement.size());
                // Every category is written through BadgeCategoryEntity$$Parcelable.write, which
                // also writes that category's badges before returning. The next category's record
                // therefore starts only after the previous one's whole subtree.
                for (com.belredex.allysian.data.api.models.badge.BadgeCategoryEntity badgeCategoryEntity$$1 : results$$2 .achievement) {
                    com.belredex.allysian.data.api.models.badge.BadgeCategoryEntity$$Parcelable.write(badgeCategoryEntity$$1, parcel$$1, flags, identityMap$$1);
                }
            }
            // The training list uses the same count-then-records format, placed right after the
            // last achievement record.
            if (results$$2 .training == null) {
                parcel$$1 .writeInt(-1);
            } else {
                parcel$$1 .writeInt(results$$2 .training.size());
                for (com.belredex.allysian.data.api.models.badge.BadgeCategoryEntity badgeCategoryEntity$$2 : results$$2 .training) {
                    com.belredex.allysian.data.api.models.badge.BadgeCategoryEntity$$Parcelable.write(badgeCategoryEntity$$2, parcel$$1, flags, identityMap$$1);
                }
            }
            // The prize list is last. For example, achievement holding two categories, training
            // null and prize empty produce: identity, 2, two category records, -1, 0.
            if (results$$2 .prize == null) {
                parcel$$1 .writeInt(-1);
            } else {
                parcel$$1 .writeInt(results$$2 .prize.size());
                // If a category already written in achievement or training appears here, only its
                // identity int is emitted, because getKey finds it in the shared map.
                for (com.belredex.allysian.data.api.models.badge.BadgeCategoryEntity badgeCategoryEntity$$3 : results$$2 .prize) {
                    com.belredex.allysian.data.api.models.badge.BadgeCategoryEntity$$Parcelable.write(badgeCategoryEntity$$3, parcel$$1, flags, identityMap$$1);
                }
            }
        }
    }

    @Override
    public com.belredex.allysian.data.api.models.badge.BadgeDashboardEntity.Results getParcel() {
        return results$$1;
    }

    public static com.belredex.allysian.data.api.models.badge.BadgeDashboardEntity.Results read(android.os.Parcel parcel$$1, IdentityCollection identityMap$$1) {
        int identity$$1 = parcel$$1 .readInt();
        if (identityMap$$1 .containsKey(identity$$1)) {
            if (identityMap$$1 .isReserved(identity$$1)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            return ((com.belredex.allysian.data.api.models.badge.BadgeDashboardEntity.Results) identityMap$$1 .get(identity$$1));
        }
        int key$$1 = identityMap$$1 .reserve();
        com.belredex.allysian.data.api.models.badge.BadgeDashboardEntity.Results results$$2 = new com.belredex.allysian.data.api.models.badge.BadgeDashboardEntity.Results();
        identityMap$$1 .put(key$$1, results$$2);
        // Each list is rebuilt in turn: a negative count gives null, and otherwise exactly count
        // category records are read into a new ArrayList.
        ArrayList<com.belredex.allysian.data.api.models.badge.BadgeCategoryEntity> list$$1;
        int count$$1 = parcel$$1 .readInt();
        if (count$$1<0) {
            list$$1 = null;
        } else {
            list$$1 = new ArrayList<com.belredex.allysian.data.api.models.badge.BadgeCategoryEntity>(count$$1);
            for (int i$$1 = 0; i$$1<count$$1; i$$1++) {
                // The shared identity map makes a category that appears as a back-reference
                // resolve to the instance already rebuilt for an earlier list, so the lists share
                // it as they did before writing.
                com.belredex.allysian.data.api.models.badge.BadgeCategoryEntity badgeCategoryEntity$$1 = com.belredex.allysian.data.api.models.badge.BadgeCategoryEntity$$Parcelable.read(parcel$$1, identityMap$$1);
                list$$1 .add(badgeCategoryEntity$$1);
            }
        }
        // achievement must be fully read before training's count. That count sits right after the
        // last achievement record.
        results$$2 .achievement=list$$1;
        ArrayList<com.belredex.allysian.data.api.models.badge.BadgeCategoryEntity> list$$2;
        // Reading the wrong slot here, for example after skipping a category, would treat part of
        // a category record as training's count.
        int count$$2 = parcel$$1 .readInt();
        if (count$$2<0) {
            list$$2 = null;
        } else {
            list$$2 = new ArrayList<com.belredex.allysian.data.api.models.badge.BadgeCategoryEntity>(count$$2);
            for (int i$$2 = 0; i$$2<count$$2; i$$2++) {
                com.belredex.allysian.data.api.models.badge.BadgeCategoryEntity badgeCategoryEntity$$2 = com.belredex.allysian.data.api.models.badge.BadgeCategoryEntity$$Parcelable.read(parcel$$1, identityMap$$1);
                list$$2 .add(badgeCategoryEntity$$2);
            }
        }
        // training is assigned before prize's count is read, preserving the achievement, training,
        // prize order that write uses.
        results$$2 .training=list$$2;
        ArrayList<com.belredex.allysian.data.api.models.badge.BadgeCategoryEntity> list$$3;
        int count$$3 = parcel$$1 .readInt();
        if (count$$3<0) {
            list$$3 = null;
        } else {
            list$$3 = new ArrayList<com.belredex.allysian.data.api.models.badge.BadgeCategoryEntity>(count$$3);
            for (int i$$3 = 0; i$$3<count$$3; i$$3++) {
                com.belredex.allysian.data.api.models.badge.BadgeCategoryEntity badgeCategoryEntity$$3 = com.belredex.allysian.data.api.models.badge.BadgeCategoryEntity$$Parcelable.read(parcel$$1, identityMap$$1);
                list$$3 .add(badgeCategoryEntity$$3);
            }
        }
        // prize is the final list and the last value of this record. The next read on the parcel
        // belongs to whatever the caller wrote after it.
        results$$2 .prize=list$$3;
        // The identity read at the top is bound to the finished object, so later back-references
        // in the same parcel resolve to it.
        identityMap$$1 .put(identity$$1, results$$2);
        return results$$2;
    }

}

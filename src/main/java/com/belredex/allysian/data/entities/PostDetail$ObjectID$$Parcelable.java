/*
 * Wraps a PostDetail.ObjectID so that Android can carry it in a Parcel, using Parceler's
 * IdentityCollection to map each object instance to an integer key. writeToParcel and
 * CREATOR.createFromParcel each start a fresh identity map and hand off to the static write and
 * read methods. Those methods also take a caller's map, so a larger object graph can share one
 * map. The nine string fields carry no names in the Parcel, so read must take them in exactly the
 * order write puts them.
 */
package com.belredex.allysian.data.entities;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class PostDetail$ObjectID$$Parcelable implements Parcelable, ParcelWrapper<PostDetail.ObjectID> {

    @SuppressWarnings("UnusedDeclaration")
    public static final Parcelable.Creator<PostDetail$ObjectID$$Parcelable> CREATOR = new Creator<PostDetail$ObjectID$$Parcelable>() {
        public PostDetail$ObjectID$$Parcelable createFromParcel(Parcel parcel) {
            // A new IdentityCollection per top-level unparcel means keys written into one Parcel
            // are resolved only against objects read from that same Parcel.
            return new PostDetail$ObjectID$$Parcelable(read(parcel, new IdentityCollection()));
        }

        public PostDetail$ObjectID$$Parcelable[] newArray(int size) {
            return new PostDetail$ObjectID$$Parcelable[size];
        }
    };
    private PostDetail.ObjectID objectID$$0;

    public PostDetail$ObjectID$$Parcelable(PostDetail.ObjectID objectID$$2) {
        objectID$$0 = objectID$$2;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        write(objectID$$0, parcel, flags, new IdentityCollection());
    }

    public static void write(PostDetail.ObjectID objectID$$1, Parcel parcel, int flags, IdentityCollection identityMap) {
        // getKey gives -1 for an object this map has not seen yet. For a repeat, only its existing
        // key is written and the fields are skipped. For example, the same ObjectID written twice
        // through one map costs one int the second time.
        int identity = identityMap.getKey(objectID$$1);
        if (identity != -1) {
            parcel.writeInt(identity);
        } else {
            // The newly assigned key goes out before the fields, so read sees the same key first
            // and can register the rebuilt object under it.
            parcel.writeInt(identityMap.put(objectID$$1));
            parcel.writeString(objectID$$1.channel_title);
            parcel.writeString(objectID$$1.post_id);
            parcel.writeString(objectID$$1.level_id);
            parcel.writeString(objectID$$1.label);
            parcel.writeString(objectID$$1.type);
            parcel.writeString(objectID$$1.tier_id);
            parcel.writeString(objectID$$1.tier_title);
            parcel.writeString(objectID$$1.channel_id);
            parcel.writeString(objectID$$1.url);
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public PostDetail.ObjectID getParcel() {
        return objectID$$0;
    }

    public static PostDetail.ObjectID read(Parcel parcel, IdentityCollection identityMap) {
        int identity = parcel.readInt();
        // A known key means the object was read earlier in this Parcel. A finished one is returned
        // as a shared reference. One still reserved is mid-construction, which means it refers
        // back to itself.
        if (identityMap.containsKey(identity)) {
            if (identityMap.isReserved(identity)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            return (PostDetail.ObjectID) identityMap.get(identity);
        }
        PostDetail.ObjectID objectID$$3;
        // The empty object is registered under a reserved key before any field is read. At the end
        // it is stored under the key taken from the Parcel, which is what later back-references in
        // the stream use.
        int key = identityMap.reserve();
        objectID$$3 = new PostDetail.ObjectID();
        identityMap.put(key, objectID$$3);
        objectID$$3.channel_title = parcel.readString();
        objectID$$3.post_id = parcel.readString();
        objectID$$3.level_id = parcel.readString();
        objectID$$3.label = parcel.readString();
        objectID$$3.type = parcel.readString();
        objectID$$3.tier_id = parcel.readString();
        objectID$$3.tier_title = parcel.readString();
        objectID$$3.channel_id = parcel.readString();
        objectID$$3.url = parcel.readString();
        identityMap.put(identity, objectID$$3);
        return objectID$$3;
    }
}

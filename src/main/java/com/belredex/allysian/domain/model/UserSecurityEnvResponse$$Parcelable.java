/*
 * Serializes a UserSecurityEnvResponse into a Parcel and restores it. After the identity key come
 * tag_ids, world, user_env_id, is_published, planet, active, company, title and is_default, in
 * that order. World and Planet are delegated to their own wrappers with the same
 * IdentityCollection, so the nested objects share one key space with the response. The list uses
 * its own encoding of a length and then per-element markers, so a null list and null elements both
 * survive the round trip.
 */
package com.belredex.allysian.domain.model;

import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

/**
 * Wraps one response so Android can parcel it; getParcel returns the wrapped object.
 */
public class UserSecurityEnvResponse$$Parcelable implements Parcelable, ParcelWrapper<UserSecurityEnvResponse> {

    private UserSecurityEnvResponse userSecurityEnvResponse$$0;

    public UserSecurityEnvResponse$$Parcelable(UserSecurityEnvResponse response) {
        userSecurityEnvResponse$$0 = response;
    }

    @Override
    public void writeToParcel(android.os.Parcel parcel, int flags) {
        write(userSecurityEnvResponse$$0, parcel, flags, new IdentityCollection());
    }

    /**
     * Emits only the key for a response already written in this pass; otherwise it writes the key
     * and then every field.
     */
    public static void write(UserSecurityEnvResponse response, android.os.Parcel parcel, int flags, IdentityCollection identityMap) {
        int identity = identityMap.getKey(response);
        if (identity != -1) {
            parcel.writeInt(identity);
        } else {
            parcel.writeInt(identityMap.put(response));
            // A size of -1 marks a null list; each element is prefixed with -1 (null) or 1 (present)
            if (response.tag_ids == null) {
                parcel.writeInt(-1);
            } else {
                // For example, tag_ids [7, null] writes 2, then 1 and 7, then -1, while a null
                // list writes just -1.
                parcel.writeInt(response.tag_ids.size());
                for (Integer tagId : response.tag_ids) {
                    if (tagId == null) {
                        parcel.writeInt(-1);
                    } else {
                        parcel.writeInt(1);
                        // Unboxes the Integer, which is reached only after the null check above.
                        parcel.writeInt(tagId);
                    }
                }
            }
            // World goes between tag_ids and user_env_id, and Planet after is_published; read
            // takes them at the same positions.
            UserSecurityEnvResponse$World$$Parcelable.write(response.world, parcel, flags, identityMap);
            parcel.writeString(response.user_env_id);
            // Booleans are written as 1 for true and 0 for false, here and for active and
            // is_default.
            parcel.writeInt(response.is_published ? 1 : 0);
            UserSecurityEnvResponse$Planet$$Parcelable.write(response.planet, parcel, flags, identityMap);
            parcel.writeInt(response.active ? 1 : 0);
            parcel.writeString(response.company);
            parcel.writeString(response.title);
            parcel.writeInt(response.is_default ? 1 : 0);
        }
    }

    @Override
    public UserSecurityEnvResponse getParcel() {
        return userSecurityEnvResponse$$0;
    }

    /**
     * Android's entry for rebuilding a standalone response wrapper, each time with a new identity
     * map.
     */
    public static final Parcelable.Creator<UserSecurityEnvResponse$$Parcelable> CREATOR = new Parcelable.Creator<UserSecurityEnvResponse$$Parcelable>() {
        @Override
        public UserSecurityEnvResponse$$Parcelable createFromParcel(android.os.Parcel parcel) {
            return new UserSecurityEnvResponse$$Parcelable(read(parcel, new IdentityCollection()));
        }

        @Override
        public UserSecurityEnvResponse$$Parcelable[] newArray(int size) {
            return new UserSecurityEnvResponse$$Parcelable[size];
        }
    };

    /**
     * Mirrors write field by field after resolving or reserving the identity key.
     */
    public static UserSecurityEnvResponse read(android.os.Parcel parcel, IdentityCollection identityMap) {
        int identity = parcel.readInt();
        if (identityMap.containsKey(identity)) {
            // A reserved but unfilled key means this response is still being built higher up, so
            // reading stops.
            if (identityMap.isReserved(identity)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            return (UserSecurityEnvResponse) identityMap.get(identity);
        }
        int reservedKey = identityMap.reserve();
        UserSecurityEnvResponse response = new UserSecurityEnvResponse();
        identityMap.put(reservedKey, response);
        java.util.ArrayList<Integer> tagIds;
        int size = parcel.readInt();
        // Any negative size, including the -1 written for null, restores tag_ids as null. A size
        // of 0 gives an empty list.
        if (size < 0) {
            tagIds = null;
        } else {
            // Sizing the list from the stored count means no growth is needed while the elements
            // are added.
            tagIds = new java.util.ArrayList<Integer>(size);
            for (int index = 0; index < size; index++) {
                int marker = parcel.readInt();
                Integer tagId;
                // A negative marker stands for a null element with no value after it; otherwise
                // the next int is the value. Marker and value reads must stay paired with write's.
                if (marker < 0) {
                    tagId = null;
                } else {
                    tagId = parcel.readInt();
                }
                tagIds.add(tagId);
            }
        }
        response.tag_ids = tagIds;
        // The nested read consumes the key and fields that World's write put at this same
        // position.
        response.world = UserSecurityEnvResponse$World$$Parcelable.read(parcel, identityMap);
        response.user_env_id = parcel.readString();
        response.is_published = parcel.readInt() == 1;
        response.planet = UserSecurityEnvResponse$Planet$$Parcelable.read(parcel, identityMap);
        response.active = parcel.readInt() == 1;
        response.company = parcel.readString();
        response.title = parcel.readString();
        response.is_default = parcel.readInt() == 1;
        // Links the fully read response to its parcel key for later back-references.
        identityMap.put(identity, response);
        return response;
    }

    @Override
    public int describeContents() {
        return 0;
    }
}

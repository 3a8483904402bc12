/*
 * Writes a UserSecurityEnvResponse.World to a Parcel as an identity key and three strings (id,
 * title, status), then reads them back in the same order. It runs alone through CREATOR or nested
 * inside the response wrapper. When nested, the shared IdentityCollection makes a repeated World
 * cost only its key. Its layout matches the Planet wrapper's but is kept separately, so the two
 * can change independently.
 */
package com.belredex.allysian.domain.model;

import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

/**
 * Wraps one World for Android parceling; getParcel returns that same object.
 */
public class UserSecurityEnvResponse$World$$Parcelable implements Parcelable, ParcelWrapper<UserSecurityEnvResponse.World> {

    private UserSecurityEnvResponse.World world$$0;

    public UserSecurityEnvResponse$World$$Parcelable(UserSecurityEnvResponse.World world) {
        world$$0 = world;
    }

    @Override
    public void writeToParcel(android.os.Parcel parcel, int flags) {
        write(world$$0, parcel, flags, new IdentityCollection());
    }

    /**
     * Writes only the key for a World seen earlier in this pass; otherwise it writes the new key
     * and all three strings.
     */
    public static void write(UserSecurityEnvResponse.World world, android.os.Parcel parcel, int flags, IdentityCollection identityMap) {
        int identity = identityMap.getKey(world);
        if (identity != -1) {
            parcel.writeInt(identity);
        } else {
            // put assigns the key that read checks before deciding whether to read strings.
            parcel.writeInt(identityMap.put(world));
            // id, title, status is the fixed order that read relies on.
            parcel.writeString(world.id);
            parcel.writeString(world.title);
            parcel.writeString(world.status);
        }
    }

    @Override
    public UserSecurityEnvResponse.World getParcel() {
        return world$$0;
    }

    /**
     * Android's hook for rebuilding a standalone World wrapper, each time with its own identity
     * map.
     */
    public static final Parcelable.Creator<UserSecurityEnvResponse$World$$Parcelable> CREATOR = new Parcelable.Creator<UserSecurityEnvResponse$World$$Parcelable>() {
        @Override
        public UserSecurityEnvResponse$World$$Parcelable createFromParcel(android.os.Parcel parcel) {
            return new UserSecurityEnvResponse$World$$Parcelable(read(parcel, new IdentityCollection()));
        }

        @Override
        public UserSecurityEnvResponse$World$$Parcelable[] newArray(int size) {
            return new UserSecurityEnvResponse$World$$Parcelable[size];
        }
    };

    /**
     * Resolves a known key to the same World, or constructs a new one from the next three strings.
     */
    public static UserSecurityEnvResponse.World read(android.os.Parcel parcel, IdentityCollection identityMap) {
        int identity = parcel.readInt();
        if (identityMap.containsKey(identity)) {
            // A key that is reserved but not filled signals a loop back into an unfinished World,
            // so reading throws.
            if (identityMap.isReserved(identity)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            return (UserSecurityEnvResponse.World) identityMap.get(identity);
        }
        int reservedKey = identityMap.reserve();
        UserSecurityEnvResponse.World world = new UserSecurityEnvResponse.World();
        // The blank World takes the reserved slot before its strings are read.
        identityMap.put(reservedKey, world);
        world.id = parcel.readString();
        world.title = parcel.readString();
        world.status = parcel.readString();
        // Makes the finished World available under its parcel key for any later back-reference.
        identityMap.put(identity, world);
        return world;
    }

    @Override
    public int describeContents() {
        return 0;
    }
}

/*
 * Writes a UserSecurityEnvResponse.Planet to a Parcel as an identity key followed by id, title and
 * status, and reads them back in that order into a new Planet. It is used directly through CREATOR
 * and as a step inside the response wrapper. In the nested case it shares the response's
 * IdentityCollection, so a Planet met twice in one pass is written once.
 */
package com.belredex.allysian.domain.model;

import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

/**
 * Holds one Planet for Android's Parcelable API; getParcel returns it as given.
 */
public class UserSecurityEnvResponse$Planet$$Parcelable implements Parcelable, ParcelWrapper<UserSecurityEnvResponse.Planet> {

    private UserSecurityEnvResponse.Planet planet$$0;

    public UserSecurityEnvResponse$Planet$$Parcelable(UserSecurityEnvResponse.Planet planet) {
        planet$$0 = planet;
    }

    @Override
    public void writeToParcel(android.os.Parcel parcel, int flags) {
        write(planet$$0, parcel, flags, new IdentityCollection());
    }

    /**
     * A Planet already in identityMap is written as its key only; a new one gets a key and then
     * its three strings.
     */
    public static void write(UserSecurityEnvResponse.Planet planet, android.os.Parcel parcel, int flags, IdentityCollection identityMap) {
        int identity = identityMap.getKey(planet);
        if (identity != -1) {
            parcel.writeInt(identity);
        } else {
            // The key comes before the strings so read can tell a new Planet from a repeat.
            parcel.writeInt(identityMap.put(planet));
            // The order id, title, status is what read expects; writeString also accepts null
            // values.
            parcel.writeString(planet.id);
            parcel.writeString(planet.title);
            parcel.writeString(planet.status);
        }
    }

    @Override
    public UserSecurityEnvResponse.Planet getParcel() {
        return planet$$0;
    }

    /**
     * Recreates a standalone Planet wrapper with a fresh identity map.
     */
    public static final Parcelable.Creator<UserSecurityEnvResponse$Planet$$Parcelable> CREATOR = new Parcelable.Creator<UserSecurityEnvResponse$Planet$$Parcelable>() {
        @Override
        public UserSecurityEnvResponse$Planet$$Parcelable createFromParcel(android.os.Parcel parcel) {
            return new UserSecurityEnvResponse$Planet$$Parcelable(read(parcel, new IdentityCollection()));
        }

        @Override
        public UserSecurityEnvResponse$Planet$$Parcelable[] newArray(int size) {
            return new UserSecurityEnvResponse$Planet$$Parcelable[size];
        }
    };

    /**
     * Returns the Planet already read for this key, or builds one and reads its three strings.
     */
    public static UserSecurityEnvResponse.Planet read(android.os.Parcel parcel, IdentityCollection identityMap) {
        int identity = parcel.readInt();
        if (identityMap.containsKey(identity)) {
            // A reserved key not yet filled means this Planet is still under construction, so
            // there is nothing finished to return.
            if (identityMap.isReserved(identity)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            return (UserSecurityEnvResponse.Planet) identityMap.get(identity);
        }
        int reservedKey = identityMap.reserve();
        UserSecurityEnvResponse.Planet planet = new UserSecurityEnvResponse.Planet();
        // Fills the reserved slot with the blank Planet before its strings are read.
        identityMap.put(reservedKey, planet);
        planet.id = parcel.readString();
        planet.title = parcel.readString();
        planet.status = parcel.readString();
        // Maps the parcel key to the finished Planet so later references reuse it.
        identityMap.put(identity, planet);
        return planet;
    }

    @Override
    public int describeContents() {
        return 0;
    }
}

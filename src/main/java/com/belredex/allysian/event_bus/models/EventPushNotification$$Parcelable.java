/*
 * Wraps an EventPushNotification so it can travel in a Parcel. write puts an identity int and then
 * every field, and read takes them back in the same order, building the nested UserEntity through
 * its own wrapper. The one IdentityCollection is passed down to that wrapper, so an object met
 * again in the same parcel is written once and read back as a single instance.
 */
package com.belredex.allysian.event_bus.models;

import android.os.Parcel;
import android.os.Parcelable;

import com.belredex.allysian.data.entities.UserEntity$$Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

/**
 * Parcel form of EventPushNotification, fields in declaration order; user goes through
 * UserEntity$$Parcelable on the same IdentityCollection.
 */
public class EventPushNotification$$Parcelable
        implements Parcelable, ParcelWrapper<EventPushNotification> {

    private EventPushNotification eventPushNotification$$0;

    public static final Parcelable.Creator<EventPushNotification$$Parcelable> CREATOR = new Parcelable.Creator<EventPushNotification$$Parcelable>() {
        @Override
        public EventPushNotification$$Parcelable createFromParcel(Parcel parcel$$1) {
            return new EventPushNotification$$Parcelable(read(parcel$$1, new IdentityCollection()));
        }

        @Override
        public EventPushNotification$$Parcelable[] newArray(int size) {
            return new EventPushNotification$$Parcelable[size];
        }
    };

    public EventPushNotification$$Parcelable(EventPushNotification eventPushNotification$$2) {
        this.eventPushNotification$$0 = eventPushNotification$$2;
    }

    @Override
    public void writeToParcel(Parcel parcel$$0, int flags) {
        // A fresh IdentityCollection per writeToParcel call means ids are shared only with the
        // nested user write below.
        write(eventPushNotification$$0, parcel$$0, flags, new IdentityCollection());
    }

    public static void write(EventPushNotification instance, Parcel parcel$$1, int flags,
                             IdentityCollection identityMap$$0) {
        // -1 means this event is new to the collection, so put assigns its id and the fields
        // follow. Any other value is written alone as a back reference.
        int identity$$0 = identityMap$$0.getKey(instance);
        if (identity$$0 != -1) {
            parcel$$1.writeInt(identity$$0);
        } else {
            parcel$$1.writeInt(identityMap$$0.put(instance));
            parcel$$1.writeString(instance.user_id);
            parcel$$1.writeString(instance.room_id);
            parcel$$1.writeString(instance.message);
            parcel$$1.writeString(instance.resId);
            // type and icon are both ints, so if write and read orders drift apart the values swap
            // without any error. The same holds for the four strings.
            parcel$$1.writeInt(instance.type);
            parcel$$1.writeInt(instance.icon);
            // The user is written last, after the six plain fields, and read last too.
            UserEntity$$Parcelable.write(instance.user, parcel$$1, flags, identityMap$$0);
        }
    }

    @Override
    public EventPushNotification getParcel() {
        return eventPushNotification$$0;
    }

    public static EventPushNotification read(Parcel parcel$$3, IdentityCollection identityMap$$1) {
        int identity$$1 = parcel$$3.readInt();
        if (identityMap$$1.containsKey(identity$$1)) {
            // An id that is only reserved belongs to an object still being built, so meeting it
            // again means a loop and reading stops with a ParcelerRuntimeException.
            if (identityMap$$1.isReserved(identity$$1)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            return (EventPushNotification) identityMap$$1.get(identity$$1);
        }
        int reservation$$0 = identityMap$$1.reserve();
        EventPushNotification event$$4 = new EventPushNotification();
        // Registering the event under the reservation before the nested user is read lets that
        // read see this event as still in progress.
        identityMap$$1.put(reservation$$0, event$$4);
        event$$4.user_id = parcel$$3.readString();
        event$$4.room_id = parcel$$3.readString();
        event$$4.message = parcel$$3.readString();
        event$$4.resId = parcel$$3.readString();
        event$$4.type = parcel$$3.readInt();
        event$$4.icon = parcel$$3.readInt();
        event$$4.user = UserEntity$$Parcelable.read(parcel$$3, identityMap$$1);
        identityMap$$1.put(identity$$1, event$$4);
        return event$$4;
    }

    @Override
    public int describeContents() {
        return 0;
    }
}

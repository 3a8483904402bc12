/*
 * Wraps a NewChatMessageEvent so it can travel in a Parcel. write and read give each instance an
 * id in an IdentityCollection. The first time an instance is met, its id and then its fields
 * follow. After that, only its id is written, and read hands back the object already built for
 * that id. The nested message uses the same collection, so references shared inside one parcel
 * stay shared after reading.
 */
package com.belredex.allysian.event_bus.socket;

import android.os.Parcel;
import android.os.Parcelable;

import com.belredex.allysian.data.entities.ChatMessage$$Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

/**
 * Parcel form of NewChatMessageEvent, fields in declaration order; message goes through
 * ChatMessage$$Parcelable on the same IdentityCollection.
 */
public class NewChatMessageEvent$$Parcelable
        implements Parcelable, ParcelWrapper<NewChatMessageEvent> {

    private NewChatMessageEvent newChatMessageEvent$$0;

    public static final Parcelable.Creator<NewChatMessageEvent$$Parcelable> CREATOR = new Parcelable.Creator<NewChatMessageEvent$$Parcelable>() {
        @Override
        public NewChatMessageEvent$$Parcelable createFromParcel(Parcel parcel$$1) {
            // Each top-level read starts with an empty identity map, because ids only have meaning
            // within one parcel.
            return new NewChatMessageEvent$$Parcelable(read(parcel$$1, new IdentityCollection()));
        }

        @Override
        public NewChatMessageEvent$$Parcelable[] newArray(int size) {
            return new NewChatMessageEvent$$Parcelable[size];
        }
    };

    public NewChatMessageEvent$$Parcelable(NewChatMessageEvent newChatMessageEvent$$2) {
        this.newChatMessageEvent$$0 = newChatMessageEvent$$2;
    }

    @Override
    public void writeToParcel(Parcel parcel$$0, int flags) {
        // A fresh map for each top-level write matches the fresh map that CREATOR uses when
        // reading.
        write(newChatMessageEvent$$0, parcel$$0, flags, new IdentityCollection());
    }

    public static void write(NewChatMessageEvent instance, Parcel parcel$$1, int flags,
                             IdentityCollection identityMap$$0) {
        // getKey gives -1 for an instance not yet written to this parcel, and a known instance is
        // written as its id alone.
        int identity$$0 = identityMap$$0.getKey(instance);
        if (identity$$0 != -1) {
            parcel$$1.writeInt(identity$$0);
        } else {
            parcel$$1.writeInt(identityMap$$0.put(instance));
            // The field order here must match the reads in read exactly, since a Parcel carries no
            // field names.
            parcel$$1.writeString(instance.id);
            parcel$$1.writeInt(instance.t);
            parcel$$1.writeString(instance.room_id);
            parcel$$1.writeString(instance.user_id);
            ChatMessage$$Parcelable.write(instance.message, parcel$$1, flags, identityMap$$0);
        }
    }

    @Override
    public NewChatMessageEvent getParcel() {
        return newChatMessageEvent$$0;
    }

    public static NewChatMessageEvent read(Parcel parcel$$3, IdentityCollection identityMap$$1) {
        int identity$$1 = parcel$$3.readInt();
        if (identityMap$$1.containsKey(identity$$1)) {
            // A reserved id means that instance is still being built further up the call chain, so
            // the reference cannot be resolved.
            if (identityMap$$1.isReserved(identity$$1)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            return (NewChatMessageEvent) identityMap$$1.get(identity$$1);
        }
        int reservation$$0 = identityMap$$1.reserve();
        NewChatMessageEvent event$$4 = new NewChatMessageEvent();
        // The empty event is registered before its fields are read, so a reference back to it from
        // within message gets this same object.
        identityMap$$1.put(reservation$$0, event$$4);
        event$$4.id = parcel$$3.readString();
        event$$4.t = parcel$$3.readInt();
        event$$4.room_id = parcel$$3.readString();
        event$$4.user_id = parcel$$3.readString();
        event$$4.message = ChatMessage$$Parcelable.read(parcel$$3, identityMap$$1);
        identityMap$$1.put(identity$$1, event$$4);
        return event$$4;
    }

    @Override
    public int describeContents() {
        return 0;
    }
}

/*
 * Moves ChatMessage across Android Parcels by writing its scalar fields directly and handing its
 * data, flags and user objects to the static write and read of their own wrappers. The same
 * IdentityCollection is passed down, so an object shared between a message and its nested parts is
 * written once and read back as one instance. writeToParcel and CREATOR start a fresh collection
 * for each whole message, and read must consume values in exactly the order write produced them.
 */
package com.belredex.allysian.data.entities;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class ChatMessage$$Parcelable
    implements Parcelable, ParcelWrapper<com.belredex.allysian.data.entities.ChatMessage>
{

    /**
     * The wrapped message that getParcel returns.
     */
    private com.belredex.allysian.data.entities.ChatMessage chatMessage$$0;

    /**
     * Static factory that Android looks up to rebuild the wrapper from a Parcel or to allocate
     * arrays of it.
     */
    public static final Parcelable.Creator<com.belredex.allysian.data.entities.ChatMessage$$Parcelable> CREATOR = new Creator<com.belredex.allysian.data.entities.ChatMessage$$Parcelable>() {


        @Override
        public com.belredex.allysian.data.entities.ChatMessage$$Parcelable createFromParcel(Parcel parcel) {
            return new com.belredex.allysian.data.entities.ChatMessage$$Parcelable(read(parcel, new IdentityCollection()));
        }

        @Override
        public com.belredex.allysian.data.entities.ChatMessage$$Parcelable[] newArray(int size) {
            return new com.belredex.allysian.data.entities.ChatMessage$$Parcelable[size];
        }
    };

    public ChatMessage$$Parcelable(com.belredex.allysian.data.entities.ChatMessage chatMessage$$2) {
        chatMessage$$0 = chatMessage$$2;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        write(chatMessage$$0, parcel, flags, new IdentityCollection());
    }

    public static void write(com.belredex.allysian.data.entities.ChatMessage chatMessage$$1, Parcel parcel, int flags, IdentityCollection identityCollection) {
        int identity = identityCollection.getKey(chatMessage$$1);
        // A message repeated within one pass writes only its key and none of its fields.
        if (identity != -1) {
            parcel.writeInt(identity);
        } else {
            parcel.writeInt(identityCollection.put(chatMessage$$1));
            parcel.writeInt(chatMessage$$1.read ? 1 : 0);
            parcel.writeInt(chatMessage$$1.isError ? 1 : 0);
            // Nested objects are written inline at this point in the stream, after the message's
            // key and two flags, so read must call the Data, Flags and UserEntity readers at the
            // same positions.
            com.belredex.allysian.data.entities.ChatMessage$Data$$Parcelable.write(chatMessage$$1.data, parcel, flags, identityCollection);
            parcel.writeString(chatMessage$$1.sender);
            parcel.writeInt(chatMessage$$1.edited ? 1 : 0);
            com.belredex.allysian.data.entities.Flags$$Parcelable.write(chatMessage$$1.flags, parcel, flags, identityCollection);
            parcel.writeString(chatMessage$$1.id);
            parcel.writeInt(chatMessage$$1.type);
            parcel.writeString(chatMessage$$1.message);
            // published_at is a double, so it is written as a double, unlike timeSendMess, which
            // is written as a long.
            parcel.writeDouble(chatMessage$$1.published_at);
            com.belredex.allysian.data.entities.UserEntity$$Parcelable.write(chatMessage$$1.user, parcel, flags, identityCollection);
            parcel.writeLong(chatMessage$$1.timeSendMess);
        }
    }

    @Override
    public com.belredex.allysian.data.entities.ChatMessage getParcel() {
        return chatMessage$$0;
    }

    public static com.belredex.allysian.data.entities.ChatMessage read(Parcel parcel, IdentityCollection identityCollection) {
        int identity = parcel.readInt();
        // An already registered key yields the same instance; a key that is only reserved signals
        // a loop that cannot be resolved, and reading aborts.
        if (identityCollection.containsKey(identity)) {
            if (identityCollection.isReserved(identity)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            return (com.belredex.allysian.data.entities.ChatMessage) identityCollection.get(identity);
        }

        // Registering the empty message first lets nested readers that refer back to it receive
        // this instance.
        int reservation = identityCollection.reserve();
        com.belredex.allysian.data.entities.ChatMessage chatMessage = new com.belredex.allysian.data.entities.ChatMessage();
        identityCollection.put(reservation, chatMessage);

        chatMessage.read = (parcel.readInt() == 1);
        chatMessage.isError = (parcel.readInt() == 1);
        chatMessage.data = com.belredex.allysian.data.entities.ChatMessage$Data$$Parcelable.read(parcel, identityCollection);
        chatMessage.sender = parcel.readString();
        chatMessage.edited = (parcel.readInt() == 1);
        chatMessage.flags = com.belredex.allysian.data.entities.Flags$$Parcelable.read(parcel, identityCollection);
        chatMessage.id = parcel.readString();
        chatMessage.type = parcel.readInt();
        chatMessage.message = parcel.readString();
        chatMessage.published_at = parcel.readDouble();
        chatMessage.user = com.belredex.allysian.data.entities.UserEntity$$Parcelable.read(parcel, identityCollection);
        chatMessage.timeSendMess = parcel.readLong();
        // Also files the message under the key taken from the parcel, for later references in the
        // same read.
        identityCollection.put(identity, chatMessage);

        return chatMessage;
    }

    @Override
    public int describeContents() {
        return 0;
    }
}

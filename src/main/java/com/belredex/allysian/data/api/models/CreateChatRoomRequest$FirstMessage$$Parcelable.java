/*
 * Writes a CreateChatRoomRequest.FirstMessage to a Parcel and reads it back. It is called on its
 * own through CREATOR, or nested from the CreateChatRoomRequest wrapper with that wrapper's
 * IdentityCollection. The layout is an identity key, then assets, message_id, message and type,
 * and read must take them in that same order. Each asset is handled by the ChatMessageAsset
 * wrapper, which receives the same identityMap so keys stay consistent across the nested types.
 */
package com.belredex.allysian.data.api.models;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class CreateChatRoomRequest$FirstMessage$$Parcelable
    implements Parcelable, ParcelWrapper<CreateChatRoomRequest.FirstMessage>
{

    private CreateChatRoomRequest.FirstMessage firstMessage$$0;
    public final static Parcelable.Creator<CreateChatRoomRequest$FirstMessage$$Parcelable> CREATOR = new Creator<CreateChatRoomRequest$FirstMessage$$Parcelable>() {


        public CreateChatRoomRequest$FirstMessage$$Parcelable createFromParcel(Parcel parcel) {
            // A fresh collection per top-level read matches the fresh one that writeToParcel uses.
            return new CreateChatRoomRequest$FirstMessage$$Parcelable(read(parcel, new IdentityCollection()));
        }

        public CreateChatRoomRequest$FirstMessage$$Parcelable[] newArray(int size) {
            return new CreateChatRoomRequest$FirstMessage$$Parcelable[size] ;
        }

    }
    ;

    public CreateChatRoomRequest$FirstMessage$$Parcelable(CreateChatRoomRequest.FirstMessage message) {
        firstMessage$$0 = message;
    }

    public void writeToParcel(Parcel parcel, int flags) {
        write(firstMessage$$0, parcel, flags, new IdentityCollection());
    }

    /**
     * If this instance already has a key, only that key is written. Otherwise a new key is
     * written, followed by the fields.
     */
    public static void write(CreateChatRoomRequest.FirstMessage message, Parcel parcel, int flags, IdentityCollection identityMap) {
        int key = identityMap .getKey(message);
        if (key != -1) {
            parcel .writeInt(key);
        } else {
            parcel .writeInt(identityMap .put(message));
            // Asset list: -1 for null, otherwise the size followed by each asset in order. An
            // empty list reads back as empty rather than null.
            if (message .assets == null) {
                parcel .writeInt(-1);
            } else {
                parcel .writeInt(message .assets.size());
                for (ChatMessageAsset asset : message .assets) {
                    com.belredex.allysian.data.api.models.ChatMessageAsset$$Parcelable.write(asset, parcel, flags, identityMap);
                }
            }
            parcel .writeString(message .message_id);
            parcel .writeString(message .message);
            parcel .writeInt(message .type);
        }
    }

    public CreateChatRoomRequest.FirstMessage getParcel() {
        return firstMessage$$0;
    }

    public int describeContents() {
        return  0;
    }
    /**
     * Reads the key and returns the cached message for a known key. A key that is only reserved
     * throws. Otherwise it builds a new message field by field in the order write used.
     */
    @SuppressWarnings("unchecked")
    public static CreateChatRoomRequest.FirstMessage read(Parcel parcel, IdentityCollection identityMap) {
        int identity = parcel .readInt();
        if (identityMap .containsKey(identity)) {
            if (identityMap .isReserved(identity)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            return (CreateChatRoomRequest.FirstMessage) identityMap .get(identity);
        } else {
            int reservedKey = identityMap .reserve();
            CreateChatRoomRequest.FirstMessage message = new CreateChatRoomRequest.FirstMessage();
            // Registered before the assets are read, so an asset that points back to this message
            // receives this same instance.
            identityMap .put(reservedKey, message);
            int assetCount = parcel .readInt();
            ArrayList<ChatMessageAsset> assets;
            // A negative count means the list was written as null.
            if (assetCount < 0) {
                assets = null;
            } else {
                assets = new ArrayList<ChatMessageAsset>(assetCount);
                for (int i = 0; i < assetCount; i++) {
                    ChatMessageAsset asset = com.belredex.allysian.data.api.models.ChatMessageAsset$$Parcelable.read(parcel, identityMap);
                    assets .add(asset);
                }
            }
            message .assets = assets;
            message .message_id = parcel .readString();
            message .message = parcel .readString();
            message .type = parcel .readInt();
            // Stores the finished message under the key taken from the parcel.
            identityMap .put(identity, message);
            return message;
        }
    }

}

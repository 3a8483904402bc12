/*
 * Converts a ChatMessageAsset to and from an Android Parcel using Parceler's IdentityCollection,
 * so an instance referenced more than once in the same parcel is written once and rebuilt as one
 * shared object. writeToParcel and the CREATOR each start a fresh identity map and then call the
 * static write and read. Other wrappers call those static methods with their own map to nest this
 * record inside theirs. A record is an int identity, followed only on first sight by message_id
 * and then asset_id.
 */
package com.belredex.allysian.data.api.models;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class ChatMessageAsset$$Parcelable
    implements Parcelable, ParcelWrapper<com.belredex.allysian.data.api.models.ChatMessageAsset>
{


    /**
     * The platform finds this static field by name when it rebuilds the wrapper. createFromParcel
     * decodes with an empty identity map, so identities from any other parcel cannot resolve here.
     */
    public static final Parcelable.Creator<com.belredex.allysian.data.api.models.ChatMessageAsset$$Parcelable> CREATOR = new Parcelable.Creator<com.belredex.allysian.data.api.models.ChatMessageAsset$$Parcelable>() {


        @Override
        public com.belredex.allysian.data.api.models.ChatMessageAsset$$Parcelable createFromParcel(android.os.Parcel parcel$$1) {
            return new com.belredex.allysian.data.api.models.ChatMessageAsset$$Parcelable(read(parcel$$1, new IdentityCollection()));
        }

        @Override
        public com.belredex.allysian.data.api.models.ChatMessageAsset$$Parcelable[] newArray(int size) {
            return new com.belredex.allysian.data.api.models.ChatMessageAsset$$Parcelable[size] ;
        }

    }
    ;
    /**
     * The wrapped model. getParcel returns it as is, and writeToParcel serializes it.
     */
    private com.belredex.allysian.data.api.models.ChatMessageAsset chatMessageAsset$$1;

    public ChatMessageAsset$$Parcelable(com.belredex.allysian.data.api.models.ChatMessageAsset chatMessageAsset$$2) {
        this.chatMessageAsset$$1 = chatMessageAsset$$2;
    }

    @Override
    public int describeContents() {
        return  0;
    }

    @Override
    public void writeToParcel(android.os.Parcel parcel$$1, int flags) {
        write(chatMessageAsset$$1, parcel$$1, flags, new IdentityCollection());
    }

    public static void write(com.belredex.allysian.data.api.models.ChatMessageAsset chatMessageAsset$$2, android.os.Parcel parcel$$1, int flags, IdentityCollection identityMap$$1) {
        // getKey gives -1 for an instance not yet in this map. Any other value means the instance
        // was written earlier in the same pass, so only its identity int is emitted, as a
        // back-reference.
        int identity$$1 = identityMap$$1 .getKey(chatMessageAsset$$2);
        if (identity$$1 != (-1)) {
            parcel$$1 .writeInt(identity$$1);
        } else {
            // put registers the instance and returns its new identity. The identity is written
            // before the fields so that read can map the rebuilt object to the same number.
            parcel$$1 .writeInt(identityMap$$1 .put(chatMessageAsset$$2));
            parcel$$1 .writeString(chatMessageAsset$$2 .message_id);
            parcel$$1 .writeString(chatMessageAsset$$2 .asset_id);
        }
    }

    @Override
    public com.belredex.allysian.data.api.models.ChatMessageAsset getParcel() {
        return chatMessageAsset$$1;
    }

    public static com.belredex.allysian.data.api.models.ChatMessageAsset read(android.os.Parcel parcel$$1, IdentityCollection identityMap$$1) {
        int identity$$1 = parcel$$1 .readInt();
        if (identityMap$$1 .containsKey(identity$$1)) {
            if (identityMap$$1 .isReserved(identity$$1)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            return ((com.belredex.allysian.data.api.models.ChatMessageAsset) identityMap$$1 .get(identity$$1));
        }
        int key$$1 = identityMap$$1 .reserve();
        com.belredex.allysian.data.api.models.ChatMessageAsset chatMessageAsset$$2 = new com.belredex.allysian.data.api.models.ChatMessageAsset();
        identityMap$$1 .put(key$$1, chatMessageAsset$$2);
        // Fields must be read in exactly the order write emitted them: message_id, then asset_id.
        // Swapping either side shifts every later value in the parcel.
        chatMessageAsset$$2 .message_id=parcel$$1 .readString();
        chatMessageAsset$$2 .asset_id=parcel$$1 .readString();
        identityMap$$1 .put(identity$$1, chatMessageAsset$$2);
        return chatMessageAsset$$2;
    }

}

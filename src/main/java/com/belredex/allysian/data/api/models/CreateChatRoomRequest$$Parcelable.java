/*
 * Writes a CreateChatRoomRequest into an Android Parcel and rebuilds it from one, as the Parceler
 * wrapper for that model. The Parcel stores no field names, so write and read must handle the
 * fields in the same order: room_id, mode, dynamic_status, all_users, first_message, tag_operator,
 * title, users, tags. Both methods share one IdentityCollection with the nested FirstMessage
 * wrapper. An object met twice in one parcel is therefore stored once and then referred to by its
 * key. CREATOR and writeToParcel each start a fresh collection, so this sharing only reaches
 * across one top-level parcel.
 */
package com.belredex.allysian.data.api.models;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class CreateChatRoomRequest$$Parcelable
    implements Parcelable, ParcelWrapper<CreateChatRoomRequest>
{

    /**
     * The wrapped model. The constructor sets it without copying, and getParcel returns the same
     * reference.
     */
    private CreateChatRoomRequest createChatRoomRequest$$0;
    /**
     * Android finds this public static CREATOR by its exact name to rebuild the wrapper from a
     * parcel.
     */
    public final static Parcelable.Creator<CreateChatRoomRequest$$Parcelable> CREATOR = new Creator<CreateChatRoomRequest$$Parcelable>() {


        public CreateChatRoomRequest$$Parcelable createFromParcel(Parcel parcel) {
            // A new IdentityCollection here matches the fresh one that writeToParcel uses, so the
            // keys read line up with the keys written.
            return new CreateChatRoomRequest$$Parcelable(read(parcel, new IdentityCollection()));
        }

        public CreateChatRoomRequest$$Parcelable[] newArray(int size) {
            return new CreateChatRoomRequest$$Parcelable[size] ;
        }

    }
    ;

    public CreateChatRoomRequest$$Parcelable(CreateChatRoomRequest request) {
        createChatRoomRequest$$0 = request;
    }

    public void writeToParcel(Parcel parcel, int flags) {
        write(createChatRoomRequest$$0, parcel, flags, new IdentityCollection());
    }

    /**
     * The first int written is always an identity key. Either it is a key this instance already
     * has, and nothing else follows, or it is a new key followed by every field.
     */
    public static void write(CreateChatRoomRequest request, Parcel parcel, int flags, IdentityCollection identityMap) {
        // getKey gives -1 for an instance not yet in this collection. Any other value means the
        // instance was already written earlier in this parcel.
        int key = identityMap .getKey(request);
        if (key != -1) {
            // Back-reference: only the key is written, and read returns the earlier instance for
            // that key.
            parcel .writeInt(key);
        } else {
            // put registers the instance before its fields are written, so a nested reference to
            // the same object becomes a key instead of a second full copy.
            parcel .writeInt(identityMap .put(request));
            parcel .writeString(request .room_id);
            parcel .writeString(request .mode);
            // Booleans are stored as ints, true as 1 and false as 0.
            parcel .writeInt(request .dynamic_status?1 : 0);
            parcel .writeInt(request .all_users);
            // Passes the same identityMap on, so an instance shared between the two classes keeps
            // one key.
            com.belredex.allysian.data.api.models.CreateChatRoomRequest$FirstMessage$$Parcelable.write(request .first_message, parcel, flags, identityMap);
            parcel .writeString(request .tag_operator);
            parcel .writeString(request .title);
            // A list is written as its size followed by its items, with -1 for null. An empty list
            // writes 0 and reads back as an empty list, not null. For example, ["a", "b"] writes
            // 2, "a", "b".
            if (request .users == null) {
                parcel .writeInt(-1);
            } else {
                parcel .writeInt(request .users.size());
                for (String user : request .users) {
                    parcel .writeString(user);
                }
            }
            if (request .tags == null) {
                parcel .writeInt(-1);
            } else {
                parcel .writeInt(request .tags.size());
                for (Integer tag : request .tags) {
                    // Each Integer gets its own marker: -1 for null, or 1 followed by the value.
                    // For example, tags [5, null] write 2, 1, 5, -1.
                    if (tag == null) {
                        parcel .writeInt(-1);
                    } else {
                        parcel .writeInt(1);
                        parcel .writeInt(tag);
                    }
                }
            }
        }
    }

    public CreateChatRoomRequest getParcel() {
        return createChatRoomRequest$$0;
    }

    /**
     * 0 means the parcel carries no file descriptors.
     */
    public int describeContents() {
        return  0;
    }
    /**
     * Mirrors write, reading ints and strings in exactly the same order. Changing one side without
     * the other shifts every later field. A key seen before returns the cached instance.
     */
    @SuppressWarnings("unchecked")
    public static CreateChatRoomRequest read(Parcel parcel, IdentityCollection identityMap) {
        int identity = parcel .readInt();
        if (identityMap .containsKey(identity)) {
            // A key that is only reserved has no finished object behind it, so this throws instead
            // of returning nothing.
            if (identityMap .isReserved(identity)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            return (CreateChatRoomRequest) identityMap .get(identity);
        } else {
            // The empty request is stored under a reserved key before any field is read, so nested
            // reads that point back to it get this object while it is still being filled.
            int reservedKey = identityMap .reserve();
            CreateChatRoomRequest request = new CreateChatRoomRequest();
            identityMap .put(reservedKey, request);
            request .room_id = parcel .readString();
            request .mode = parcel .readString();
            request .dynamic_status = (parcel .readInt() == 1);
            request .all_users = parcel .readInt();
            request .first_message = com.belredex.allysian.data.api.models.CreateChatRoomRequest$FirstMessage$$Parcelable.read(parcel, identityMap);
            request .tag_operator = parcel .readString();
            request .title = parcel .readString();
            // A negative count gives back null. Otherwise exactly that many strings follow.
            int userCount = parcel .readInt();
            ArrayList<String> users;
            if (userCount < 0) {
                users = null;
            } else {
                users = new ArrayList<String>(userCount);
                for (int i = 0; i < userCount; i++) {
                    String user = parcel .readString();
                    users .add(user);
                }
            }
            request .users = users;
            int tagCount = parcel .readInt();
            ArrayList<Integer> tags;
            if (tagCount < 0) {
                tags = null;
            } else {
                tags = new ArrayList<Integer>(tagCount);
                for (int i = 0; i < tagCount; i++) {
                    Integer tag;
                    // The marker decides whether a value int follows. A negative marker means null
                    // with no value after it; otherwise the next int is the value.
                    if (parcel .readInt() < 0) {
                        tag = null;
                    } else {
                        tag = parcel .readInt();
                    }
                    tags .add(tag);
                }
            }
            request .tags = tags;
            // Stores the finished object under the key read from the parcel, so later
            // back-references with that key resolve to it.
            identityMap .put(identity, request);
            return request;
        }
    }

}

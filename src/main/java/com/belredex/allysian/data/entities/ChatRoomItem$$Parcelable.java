/*
 * Converts a ChatRoomItem to an Android Parcel and back, one field at a time, and uses Parceler's
 * IdentityCollection to keep track of object identity. The Creator and writeToParcel each start a
 * new IdentityCollection and pass it to the static read and write, which share it with the
 * ChatMessage, UserEntity and Tags wrappers. An object that appears twice in the graph is
 * therefore written once and referred to by key after that. read must take values in exactly the
 * order write puts them out, so adding, removing or reordering a field on one side only shifts
 * every later value.
 */
package com.belredex.allysian.data.entities;

import android.os.Parcel;
import android.os.Parcelable;

import com.belredex.allysian.data.database.homedata.Tags;
import com.belredex.allysian.data.database.homedata.Tags$$Parcelable;

import java.util.ArrayList;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class ChatRoomItem$$Parcelable
        implements Parcelable, ParcelWrapper<ChatRoomItem> {

    private ChatRoomItem chatRoomItem$$0;

    /**
     * Android finds this static CREATOR field by its name when unparceling. Each createFromParcel
     * call reads one room with its own empty IdentityCollection, so keys from one parcel never
     * resolve against another.
     */
    public static final Parcelable.Creator<ChatRoomItem$$Parcelable> CREATOR = new Parcelable.Creator<ChatRoomItem$$Parcelable>() {
        @Override
        public ChatRoomItem$$Parcelable createFromParcel(Parcel parcel$$1) {
            return new ChatRoomItem$$Parcelable(read(parcel$$1, new IdentityCollection()));
        }

        @Override
        public ChatRoomItem$$Parcelable[] newArray(int size) {
            return new ChatRoomItem$$Parcelable[size];
        }
    };

    public ChatRoomItem$$Parcelable(ChatRoomItem chatRoomItem$$2) {
        this.chatRoomItem$$0 = chatRoomItem$$2;
    }

    @Override
    public void writeToParcel(Parcel parcel$$0, int flags) {
        // Each call gets a fresh IdentityCollection, so identity sharing covers this one room's
        // graph only, not separately written wrappers.
        write(chatRoomItem$$0, parcel$$0, flags, new IdentityCollection());
    }

    /**
     * An identity key is written first. If getKey already knows the instance, only that key is
     * written. Otherwise put registers the instance and returns a new key, and every field follows
     * that key. For example, if action_user is the same object as an entry in users, its second
     * occurrence is written as the bare key it got when users was written.
     */
    public static void write(ChatRoomItem instance, Parcel parcel$$1, int flags,
                             IdentityCollection identityMap$$0) {
        int identity$$0 = identityMap$$0.getKey(instance);
        if (identity$$0 != -1) {
            parcel$$1.writeInt(identity$$0);
        } else {
            parcel$$1.writeInt(identityMap$$0.put(instance));
            ChatRoomItem chatRoomItem$$5 = instance;
            parcel$$1.writeString(chatRoomItem$$5.room_id);
            parcel$$1.writeString(chatRoomItem$$5.owner);
            // Each list is written as a length followed by its elements, and -1 stands for a null
            // list. An empty list writes 0 and no elements, so null and empty lists come back as
            // different values.
            if (chatRoomItem$$5.last_messages == null) {
                parcel$$1.writeInt(-1);
            } else {
                parcel$$1.writeInt(chatRoomItem$$5.last_messages.size());
                for (ChatMessage chatMessage : chatRoomItem$$5.last_messages) {
                    ChatMessage$$Parcelable.write(chatMessage, parcel$$1, flags, identityMap$$0);
                }
            }
            // settings is written with Java serialization rather than a wrapper, so RoomSetting
            // must be Serializable and is not tracked in identityMap.
            parcel$$1.writeSerializable(chatRoomItem$$5.settings);
            // Booleans are stored as 1 or 0, and read treats only 1 as true.
            parcel$$1.writeInt(chatRoomItem$$5.dynamic_status ? 1 : 0);
            parcel$$1.writeDouble(chatRoomItem$$5.snoozed_until);
            parcel$$1.writeString(chatRoomItem$$5.tag_operator);
            parcel$$1.writeString(chatRoomItem$$5.title);
            if (chatRoomItem$$5.selectedContactIds == null) {
                parcel$$1.writeInt(-1);
            } else {
                parcel$$1.writeInt(chatRoomItem$$5.selectedContactIds.size());
                for (String string$$1 : chatRoomItem$$5.selectedContactIds) {
                    parcel$$1.writeString(string$$1);
                }
            }
            if (chatRoomItem$$5.users == null) {
                parcel$$1.writeInt(-1);
            } else {
                parcel$$1.writeInt(chatRoomItem$$5.users.size());
                for (UserEntity userEntity : chatRoomItem$$5.users) {
                    UserEntity$$Parcelable.write(userEntity, parcel$$1, flags, identityMap$$0);
                }
            }
            parcel$$1.writeString(chatRoomItem$$5.mode);
            if (chatRoomItem$$5.dynamic_tags == null) {
                parcel$$1.writeInt(-1);
            } else {
                parcel$$1.writeInt(chatRoomItem$$5.dynamic_tags.size());
                for (Integer integer : chatRoomItem$$5.dynamic_tags) {
                    // Each element of dynamic_tags gets a marker: -1 for null, or 1 followed by
                    // the value. A stored tag of -1 is therefore still distinct from null.
                    if (integer == null) {
                        parcel$$1.writeInt(-1);
                    } else {
                        parcel$$1.writeInt(1);
                        parcel$$1.writeInt(integer.intValue());
                    }
                }
            }
            // action_user and user are passed to UserEntity$$Parcelable.write even when null. read
            // calls its counterpart at the same position.
            UserEntity$$Parcelable.write(chatRoomItem$$5.action_user, parcel$$1, flags, identityMap$$0);
            parcel$$1.writeInt(chatRoomItem$$5.total_participants);
            if (chatRoomItem$$5.selectedTags == null) {
                parcel$$1.writeInt(-1);
            } else {
                parcel$$1.writeInt(chatRoomItem$$5.selectedTags.size());
                for (Tags tags : chatRoomItem$$5.selectedTags) {
                    Tags$$Parcelable.write(tags, parcel$$1, flags, identityMap$$0);
                }
            }
            parcel$$1.writeDouble(chatRoomItem$$5.last_opened);
            parcel$$1.writeInt(chatRoomItem$$5.isExits ? 1 : 0);
            parcel$$1.writeInt(chatRoomItem$$5.locked ? 1 : 0);
            UserEntity$$Parcelable.write(chatRoomItem$$5.user, parcel$$1, flags, identityMap$$0);
        }
    }

    @Override
    public ChatRoomItem getParcel() {
        return chatRoomItem$$0;
    }

    /**
     * The identity key is read first. A key already in identityMap returns the object built
     * earlier, or throws ParcelerRuntimeException if that key still holds only a reservation.
     * Otherwise a slot is reserved, an empty ChatRoomItem fills it, the fields are read in write
     * order, and the finished room is stored under the key that was read.
     */
    public static ChatRoomItem read(Parcel parcel$$3, IdentityCollection identityMap$$1) {
        int identity$$1 = parcel$$3.readInt();
        if (identityMap$$1.containsKey(identity$$1)) {
            if (identityMap$$1.isReserved(identity$$1)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            return (ChatRoomItem) identityMap$$1.get(identity$$1);
        }
        int reservation$$0 = identityMap$$1.reserve();
        ChatRoomItem chatRoomItem$$8 = new ChatRoomItem();
        // The bare instance fills the reserved slot before any nested object is read, so that slot
        // no longer counts as reserved during those reads.
        identityMap$$1.put(reservation$$0, chatRoomItem$$8);
        chatRoomItem$$8.room_id = parcel$$3.readString();
        chatRoomItem$$8.owner = parcel$$3.readString();
        int int$$2 = parcel$$3.readInt();
        ArrayList<ChatMessage> arrayList$$0;
        // Any negative count, not only -1, reads back as a null list. A count of 0 gives an empty
        // ArrayList.
        if (int$$2 < 0) {
            arrayList$$0 = null;
        } else {
            arrayList$$0 = new ArrayList<ChatMessage>();
            for (int int$$3 = 0; int$$3 < int$$2; int$$3++) {
                ChatMessage chatMessage$$1;
                chatMessage$$1 = ChatMessage$$Parcelable.read(parcel$$3, identityMap$$1);
                arrayList$$0.add(chatMessage$$1);
            }
        }
        chatRoomItem$$8.last_messages = arrayList$$0;
        // The cast throws ClassCastException if the stream holds a different Serializable type at
        // this position.
        chatRoomItem$$8.settings = (RoomSetting) parcel$$3.readSerializable();
        chatRoomItem$$8.dynamic_status = parcel$$3.readInt() == 1;
        chatRoomItem$$8.snoozed_until = parcel$$3.readDouble();
        chatRoomItem$$8.tag_operator = parcel$$3.readString();
        chatRoomItem$$8.title = parcel$$3.readString();
        int int$$4 = parcel$$3.readInt();
        ArrayList<String> arrayList$$1;
        if (int$$4 < 0) {
            arrayList$$1 = null;
        } else {
            arrayList$$1 = new ArrayList<String>();
            for (int int$$5 = 0; int$$5 < int$$4; int$$5++) {
                String string$$2 = parcel$$3.readString();
                arrayList$$1.add(string$$2);
            }
        }
        chatRoomItem$$8.selectedContactIds = arrayList$$1;
        int int$$6 = parcel$$3.readInt();
        ArrayList<UserEntity> arrayList$$2;
        if (int$$6 < 0) {
            arrayList$$2 = null;
        } else {
            arrayList$$2 = new ArrayList<UserEntity>();
            for (int int$$7 = 0; int$$7 < int$$6; int$$7++) {
                UserEntity userEntity$$1;
                userEntity$$1 = UserEntity$$Parcelable.read(parcel$$3, identityMap$$1);
                arrayList$$2.add(userEntity$$1);
            }
        }
        chatRoomItem$$8.users = arrayList$$2;
        chatRoomItem$$8.mode = parcel$$3.readString();
        int int$$8 = parcel$$3.readInt();
        ArrayList<Integer> arrayList$$3;
        if (int$$8 < 0) {
            arrayList$$3 = null;
        } else {
            arrayList$$3 = new ArrayList<Integer>();
            for (int int$$9 = 0; int$$9 < int$$8; int$$9++) {
                Integer integer$$0;
                // The marker is read and discarded. A negative marker means null with no value
                // following; otherwise the next int is the tag.
                if (parcel$$3.readInt() < 0) {
                    integer$$0 = null;
                } else {
                    integer$$0 = Integer.valueOf(parcel$$3.readInt());
                }
                arrayList$$3.add(integer$$0);
            }
        }
        chatRoomItem$$8.dynamic_tags = arrayList$$3;
        chatRoomItem$$8.action_user = UserEntity$$Parcelable.read(parcel$$3, identityMap$$1);
        chatRoomItem$$8.total_participants = parcel$$3.readInt();
        int int$$10 = parcel$$3.readInt();
        ArrayList<Tags> arrayList$$4;
        if (int$$10 < 0) {
            arrayList$$4 = null;
        } else {
            arrayList$$4 = new ArrayList<Tags>();
            for (int int$$11 = 0; int$$11 < int$$10; int$$11++) {
                Tags tags$$1;
                tags$$1 = Tags$$Parcelable.read(parcel$$3, identityMap$$1);
                arrayList$$4.add(tags$$1);
            }
        }
        chatRoomItem$$8.selectedTags = arrayList$$4;
        chatRoomItem$$8.last_opened = parcel$$3.readDouble();
        chatRoomItem$$8.isExits = parcel$$3.readInt() == 1;
        chatRoomItem$$8.locked = parcel$$3.readInt() == 1;
        chatRoomItem$$8.user = UserEntity$$Parcelable.read(parcel$$3, identityMap$$1);
        identityMap$$1.put(identity$$1, chatRoomItem$$8);
        return chatRoomItem$$8;
    }

    /**
     * Returns 0 because the parcel carries no file descriptors that need special handling.
     */
    @Override
    public int describeContents() {
        return 0;
    }
}

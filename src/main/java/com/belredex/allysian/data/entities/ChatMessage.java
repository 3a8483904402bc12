/*
 * Models one chat message with its sender, text, type code, timestamps, flags and optional media
 * data, and is packed into Parcels through Parceler. createPhotosMessage builds an outgoing
 * message from picked media for the current user, and isMe compares the sender with that same
 * user. Equality and hashing use id only.
 */
package com.belredex.allysian.data.entities;

import android.text.TextUtils;

import com.belredex.allysian.data.database.user.UserDBEntity;
import com.belredex.allysian.utils.DataMapper;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import org.parceler.Parcel;

import ul.helpers.imagepicker.MediaItem;

@Parcel
public class ChatMessage {
    public static final int TEXT_TYPE = 0;
    public static final int IMAGE_TYPE = 1;
    public static final int VIDEO_NORMAL_TYPE = 2;
    public static final int VIDEO_LINK_TYPE = 3;
    public static final int AUDIO_TYPE = 4;
    public static final int PDF_TYPE = 5;
    public static final int TEXT_TYPE_ERROR = 6;
    public static final int SYSTEM_TIME_TYPE = 10;

    /**
     * Read once when the class is first initialized and shared by isMe and createPhotosMessage.
     */
    private static final UserDBEntity currentUser = UserDBEntity.get();
    public Data data;
    public UserEntity user;
    public Flags flags;
    public String id;
    public String message;
    public String sender;
    public boolean edited;
    public boolean read;
    public int type;
    /**
     * createPhotosMessage stores System.currentTimeMillis here, so the values it sets are
     * milliseconds held in a double.
     */
    public double published_at;
    public long timeSendMess;
    public boolean isError;

    public ChatMessage() {

    }

    public ChatMessage(String message, String sender){
        this.message = message;
        this.sender = sender;
    }

    public ChatMessage(String message, String sender, boolean isError){
        this.message = message;
        this.sender = sender;
        this.isError = isError;
    }

    public ChatMessage(String message, String sender, long timeSendMess){
        this.message = message;
        this.sender = sender;
        this.timeSendMess = timeSendMess;
    }

    /**
     * Compares sender with the user_id of currentUser; sender must be non-null here.
     */
    public boolean isMe() {
        return sender.equals(currentUser.user_id);
    }

    public static ChatMessage createPhotosMessage(List<MediaItem> photos, String text) {
        ChatMessage message = new ChatMessage();
        message.id = UUID.randomUUID().toString();
        message.message = text;
        message.published_at = System.currentTimeMillis();
        message.type = IMAGE_TYPE;
        message.flags = new Flags();
        message.flags.show_timestamp = false;
        message.flags.show_arrow = true;

        List<AssetData> assets = new ArrayList<>();

        // A null list falls back to TEXT_TYPE with an empty asset list, while an empty non-null
        // list stays IMAGE_TYPE; each photo becomes a local AssetData with its own random
        // asset_id.
        if (photos != null) {
            for (MediaItem photo : photos) {
                AssetData asset = new AssetData(true, photo);
                assets.add(asset);
            }
        } else {
            message.type = TEXT_TYPE;
        }

        // The text is stored both as the message body and as the data caption.
        message.data = new ChatMessage.Data(text, assets);
        message.user = DataMapper.getUser(currentUser);
        // sender is taken from the mapped user rather than directly from currentUser.
        message.sender = message.user.user_id;

        return message;
    }

    @Override public boolean equals(Object obj) {
        if (obj != null && obj instanceof ChatMessage) {
            ChatMessage message = (ChatMessage) obj;

            // A null or empty id never matches, so such a message is not even equal to itself;
            // hashCode stays consistent because only id feeds both methods.
            if (!TextUtils.isEmpty(id) && id.equals(message.id)) {
                return true;
            }
        }

        return false;
    }

    @Override public int hashCode() {
        return id == null ? 0 : id.hashCode();
    }

    /**
     * Nested payload holding the media assets and a caption; its own wrapper handles its Parcel
     * form.
     */
    @Parcel
    public static class Data {
        public List<AssetData> assets;
        public String caption;

        public Data() {
        }

        public Data(String caption, List<AssetData> assets) {
            this.caption = caption;
            this.assets = assets;
        }
    }
}

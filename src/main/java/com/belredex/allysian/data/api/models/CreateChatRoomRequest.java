/*
 * Parceler-annotated model whose public fields the generated CreateChatRoomRequest$$Parcelable
 * wrapper reads and writes directly. Each constructor fills only some fields, and the rest keep
 * Java defaults (null or false). Constructors that take a message wrap the text in a FirstMessage,
 * leaving its message_id at null, its type at 0 and its assets at null.
 */
package com.belredex.allysian.data.api.models;

import java.util.List;

import org.parceler.Parcel;

@Parcel
public class CreateChatRoomRequest {

    public String title;
    public String mode;
    public List<Integer> tags;
    public List<String> users;
    public String room_id;
    public String tag_operator;
    public boolean dynamic_status;
    public FirstMessage first_message;
    /**
     * None of the constructors sets this field, so it is 0 unless changed directly.
     */
    public int all_users = 0;


    /**
     * The generated wrapper calls this no-arg constructor before filling the fields one by one.
     */
    public CreateChatRoomRequest() {
    }

    public CreateChatRoomRequest(String mode, List<String> users) {
        this.mode = mode;
        this.users = users;
    }

    public CreateChatRoomRequest(String mode, List<String> users, String message) {
        this.mode = mode;
        this.users = users;
        this.first_message = new FirstMessage(message);
    }

    public CreateChatRoomRequest(String title, String mode, List<String> users) {
        this.title = title;
        this.mode = mode;
        this.users = users;
    }

    public CreateChatRoomRequest(String title, String mode, List<String> users, String message) {
        this.title = title;
        this.mode = mode;
        this.users = users;
        this.first_message = new FirstMessage(message);
    }

    /**
     * room_id and all_users are left unset here, as they are in the other constructors.
     */
    public CreateChatRoomRequest(String title, String mode, List<Integer> tags, List<String> users, String message, String tag_operator, boolean dynamic_status) {
        this.title = title;
        this.mode = mode;
        this.users = users;
        this.tags = tags;
        this.tag_operator = tag_operator;
        this.dynamic_status = dynamic_status;
        this.first_message = new FirstMessage(message);
    }

    /**
     * Nested model written by its own generated wrapper, whose read method calls the no-arg
     * constructor.
     */
    @Parcel
    public static class FirstMessage {
        public String message;
        public String message_id;
        public int type;
        public List<ChatMessageAsset> assets;

        public FirstMessage() {
        }

        public FirstMessage(String message) {
            this.message = message;
        }
    }
}

/*
 * Read-only reply for a created group chat: a status string and a Group with its ids, name, member
 * list and a Metadata type. Every field is private and has only a getter.
 */
package com.belredex.allysian.data.api.models.chat;

import java.util.List;

/**
 * The group chat the server created: status "success" and the group.
 */
public class CreateSmartChatResponse {

    private String status;

    private Group response;

    public String getStatus() {
        return status;
    }

    public Group getResponse() {
        return response;
    }

    public static class Group {
        /**
         * A boxed Integer, so getGroupId returns null when the id is absent, and unboxing that
         * into an int throws NullPointerException.
         */
        private Integer group_id;
        private String client_group_id;
        private String admin_id;
        private String group_name;
        private List<ChatUserResponse> users;
        private Metadata metadata;

        public Integer getGroupId() {
            return group_id;
        }

        public String getClientGroupId() {
            return client_group_id;
        }

        public String getAdminId() {
            return admin_id;
        }

        public String getGroupName() {
            return group_name;
        }

        public List<ChatUserResponse> getUsers() {
            return users;
        }

        public Metadata getMetadata() {
            return metadata;
        }
    }

    public static class Metadata {
        /**
         * Read back by getGroupType, not by a getter named after the field.
         */
        private String type;

        public String getGroupType() {
            return type;
        }
    }
}

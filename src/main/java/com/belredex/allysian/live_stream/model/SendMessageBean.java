package com.belredex.allysian.live_stream.model;

/**
 * One message of a live stream's chat. A message with paid chat info is a paid (super) chat;
 * adminStarted marks a message of the admin who started the stream.
 */
public class SendMessageBean {

    private String userID;
    private String name;
    private String imgUrl;
    private String msg;
    private boolean adminStarted;
    private ModifiedPaidChatLiveStream paidChatInfo;

    public SendMessageBean(String userID, String name, String imgUrl, String msg, boolean adminStarted) {
        this.userID = userID;
        this.name = name;
        this.imgUrl = imgUrl;
        this.msg = msg;
        this.adminStarted = adminStarted;
    }

    public String getUserID() {
        return userID;
    }

    public String getName() {
        return name;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public String getMsg() {
        return msg;
    }

    public boolean isAdminStarted() {
        return adminStarted;
    }

    public ModifiedPaidChatLiveStream getPaidChatInfo() {
        return paidChatInfo;
    }
}

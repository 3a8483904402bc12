// Stand-in for the Applozic chat SDK (not served by any registry): colours of the chat screen (ConversationActivity
// uses the sent-message and send-button colours).
package com.applozic.mobicomkit.uiwidgets;

public class AlCustomizationSettings {

    private static final AlCustomizationSettings INSTANCE = new AlCustomizationSettings();

    private String sentMessageBackgroundColor;
    private String sendButtonBackgroundColor;
    private String sentMessageBorderColor;
    private String attachmentIconsBackgroundColor;
    private String themeColorPrimary;
    private String themeColorPrimaryDark;

    public static AlCustomizationSettings getInstance() {
        return INSTANCE;
    }

    public String getSentMessageBackgroundColor() { return sentMessageBackgroundColor; }
    public void setSentMessageBackgroundColor(String color) { sentMessageBackgroundColor = color; }
    public String getSendButtonBackgroundColor() { return sendButtonBackgroundColor; }
    public void setSendButtonBackgroundColor(String color) { sendButtonBackgroundColor = color; }
    public void setSentMessageBorderColor(String color) { sentMessageBorderColor = color; }
    public void setAttachmentIconsBackgroundColor(String color) { attachmentIconsBackgroundColor = color; }
    public void setThemeColorPrimary(String color) { themeColorPrimary = color; }
    public void setThemeColorPrimaryDark(String color) { themeColorPrimaryDark = color; }
}

// Stand-in for the Applozic chat SDK (not served by any registry): the user who logs in to chat.
package com.applozic.mobicomkit.api.account.user;

public class User {

    private String userId;
    private String displayName;
    private String imageLink;
    private Short authenticationTypeId;

    public String getUserId() { return userId; }
    public void setUserId(String userId) { this.userId = userId; }
    public String getDisplayName() { return displayName; }
    public void setDisplayName(String displayName) { this.displayName = displayName; }
    public String getImageLink() { return imageLink; }
    public void setImageLink(String imageLink) { this.imageLink = imageLink; }
    public Short getAuthenticationTypeId() { return authenticationTypeId; }
    public void setAuthenticationTypeId(Short authenticationTypeId) { this.authenticationTypeId = authenticationTypeId; }

    public enum AuthenticationType {
        /**
         * Only CLIENT is defined here, whereas the real enum also has APPLOZIC and FACEBOOK.
         */
        CLIENT((short) 0);

        private final Short value;

        AuthenticationType(Short value) {
            this.value = value;
        }

        public Short getValue() {
            return value;
        }
    }
}

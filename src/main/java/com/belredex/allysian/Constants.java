package com.belredex.allysian;

/**
 * App-wide constants: password limits, live-stream keys and extras, and two values that screens
 * share while they run.
 */
public class Constants {

    public static final String APP_NAME = "Allysian";

    /**
     * OAuth client of the app, sent as Basic credentials with the login, sign-up and token-refresh
     * requests. The backend's own values are not part of this tree, so both are empty here.
     */
    public static final String kClientId = "";
    public static final String kClientSecret = "";

    public static final int MIN_PASSWORD_LENGTH = 6;
    public static final int MAX_PASSWORD_LENGTH = 30;

    // extras of the live-stream screen
    public static final String RTMP_URL_KEY = "rtmp_url";
    public static final String BROADCAST_ID_KEY = "broadcast_id";
    public static final String KEY_ORIENTATION = "key_orientation";

    // fields of a live-stream record sent to the server
    public static final String VIDEO_ID = "video_id";
    public static final String ADMIN_ID = "admin_id";
    public static final String EXPERIENCE_ID = "experience_id";
    public static final String TITLE = "title";
    public static final String IS_LIVE = "is_live";
    public static final String IS_CHAT = "is_chat";
    public static final String IS_SuperCHAT = "is_super_chat";
    public static final String CONFIG = "config";
    public static final String ORIENTATION = "orientation";

    /**
     * 1 while the video of a card is shown in portrait, 2 while it is full screen.
     */
    public static int ScreenOrientation = 1;

    /**
     * Last middle position of the home feed, written by HomeAdapter.
     */
    public static int middlePos;
}

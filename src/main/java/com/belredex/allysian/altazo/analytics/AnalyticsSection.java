/*
 * String constants naming app sections; passed as the section argument of sendAnalytics, one
 * follows the tenant name and an underscore in the event name.
 */
package com.belredex.allysian.altazo.analytics;

public class AnalyticsSection {
    public static final String HOME = "Home";
    public static final String INTERESTS = "Interests";
    public static final String BEHAVIORS = "Behaviors";
    public static final String CHANNELS = "Channels";
    public static final String EXPERIENCES = "Experiences";

    public static final String PLACES = "Places";
    public static final String REWARDS = "Rewards";
    public static final String SETTINGS = "Settings";
    public static final String NOTIFICATIONS = "Notifications";
    public static final String VIEW = "View";
    public static final String TAGS = "Tags";
    public static final String RECOGNITION = "Recognition";
    public static final String SURVEYS = "Surveys";

    public static final String CHAT = "Chat";
    /**
     * The underscore here makes the event name read like two segments, such as
     * tenant_Live_Chat_Clicked.
     */
    public static final String LIVE_CHAT = "Live_Chat";
    public static final String SHARES = "Shares";
    public static final String TRAINING = "Training";
    /**
     * These values contain spaces, which sendAnalytics copies into the event name unchanged.
     */
    public static final String ACTIVITY_WALL = "Activity Wall";
    public static final String PLATFORM_ACTIONS = "Platform Actions";
    public static final String PLATFORM_ANALYTICS = "Platform Analytics";
    public static final String CONTACTS = "Contacts";
    public static final String SHOPPING = "Shopping";
}

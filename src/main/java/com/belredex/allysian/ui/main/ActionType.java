/*
 * Integer codes for the actions a link can trigger; LinkActionHandlerImpl maps link strings to
 * these codes and switches on them. SOURCE retention keeps the annotation out of class files.
 */
package com.belredex.allysian.ui.main;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.SOURCE)
public @interface ActionType {
    int UNDEFINED = 1;
    int OPEN_SET_INTERESTS = 2;
    int OPEN_NEXT_AVAILABLE_LESSONS = 3;
    int SHARE_APP = 4;
    int JUMP_BRANDED_EXPERIENCES = 5;
    int OPEN_CONTACTS = 6;
    int TASK_TYPE = 7;
    int TRAINING_TYPE = 8;
    int CHANNEL_TYPE = 9;
    int CHAT_TYPE = 10;
    int CONTACTS_TYPE = 11;
    int HOME_TYPE = 12;
    int NOTIFICATION_TYPE = 13;
    int PROFILE_TYPE = 14;
    int TAGS_TYPE = 15;
    int SCHEDULER_TYPE = 16;
    int PLACES_TYPE = 17;
}

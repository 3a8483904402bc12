/*
 * Holds the state of one badge, such as earned, redeemed, expiry and completion figures, with the
 * badge's details nested under JSON key "badge". It formats these values for display as a type
 * name, a percent, a progress count and an expiry date. Like its detail, it is marked for Parceler
 * and is Serializable.
 */
package com.belredex.allysian.data.api.models.badge;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.text.SimpleDateFormat;
import java.util.Date;

import org.parceler.Parcel;

@Parcel
public class BadgeEntity implements Serializable {

    /**
     * Gson fills this from the JSON key "badge", not "data".
     */
    @SerializedName("badge")
    public BadgeDetailEntity data;
    public int object_type;
    public boolean redeemed;
    public String description;
    public boolean training;
    public long expiration_date;
    public float percent;
    public boolean prize;
    public boolean redeemable;
    public String id;
    public long redeemed_date;
    public boolean earned;
    public int total_completed;
    public String user;
    public String remaining_days;
    public boolean expired;
    public String text_color;
    public String modified;

    public static final int IS_COMPLETE = 100;

    public static class Type {
        public static final String ACHIEVEMENT = "achievement";
        public static final String PRIZE = "prize";
        public static final String TRAINING = "training";
    }

    public String type() {
        // training takes precedence over prize: with both true the result is "training", and with
        // neither it is "achievement".
        if (training) {
            return Type.TRAINING;
        } else if (prize) {
            return Type.PRIZE;
        }
        return Type.ACHIEVEMENT;
    }

    public String getPercent() {
        // The cast truncates toward zero: 67.9 gives "67%".
        return String.valueOf((int) percent) + "%";
    }

    public String conditionTraining() {
        // Reads through data, so data must be set.
        return data.condition;
    }

    public String condition() {
        // Example: total_completed 3 and number_of_actions 5 give "3/5". data must be non-null.
        return total_completed + "/" + data.number_of_actions;
    }

    public String parseExpiresDate() {
        // expiration_date holds seconds; convert to milliseconds for formatting
        long expirationMillis = expiration_date * 1000;
        // Example: 1 becomes 1000 ms and formats in the default time zone. A value of 0 or less
        // gives "".
        return expirationMillis > 0 ? new SimpleDateFormat("MM/dd/yyyy")
                .format(new Date(expirationMillis)) : "";
    }
}

// Stand-in for the Applozic chat SDK (not served by any registry): chat settings kept in SharedPreferences.
package com.applozic.mobicomkit;

import android.content.Context;
import android.content.SharedPreferences;

public class ApplozicClient {

    private final SharedPreferences prefs;

    private ApplozicClient(Context context) {
        prefs = context.getApplicationContext().getSharedPreferences(Applozic.PREFS, Context.MODE_PRIVATE);
    }

    public static ApplozicClient getInstance(Context context) {
        return new ApplozicClient(context);
    }

    public ApplozicClient enableShowUnreadCountBadge() {
        prefs.edit().putBoolean("unread_count_badge", true).apply();
        return this;
    }

    public ApplozicClient enableS3StorageService() {
        prefs.edit().putBoolean("s3_storage", true).apply();
        return this;
    }
}

/*
 * Defines server environments as fixed instances, each holding a code, a display name, a base URL,
 * a colour and a notification icon resource. Instances are told apart by their code alone, and
 * toString yields the display name for showing them.
 */
package com.belredex.allysian.data.api.models;

import android.graphics.Color;

import com.belredex.allysian.R;

public class ServerEnv {
    public String code;
    public String name;
    public String url;

    public static final ServerEnv STAGE = new ServerEnv("STAGE",
            "Staging",
            "https://multitenant-api-cht20.staging.backend.example/",
            Color.parseColor("#00FF00"),
            R.drawable.ic_notification_stage
    );
    public static final ServerEnv DEV = new ServerEnv("DEV",
            "Development",
            "https://multitenant-api.dev.backend.example",
            Color.parseColor("#FF0000"),
            R.drawable.ic_notification_dev);
    public static final ServerEnv LERPAL_STAGE = new ServerEnv("LERPAL_STAGE",
            "Partner Stage",
            "https://planet.partner-staging.example/",
            Color.parseColor("#0000FF"),
            R.drawable.ic_notification_lerpal_stage);
    /**
     * Color and iconResId are both 0 here, unlike the other environments, which each get a parsed
     * colour and a drawable.
     */
    public static final ServerEnv PROD = new ServerEnv("PROD",
            "Production",
            "https://multitenant-api-cht20.staging.backend.example/",
            0,
            0);

    public int iconResId;
    public int color;

    public ServerEnv(String code, String name, String url, int color, int iconResId) {
        this.code = code;
        this.name = name;
        this.url = url;
        this.color = color;
        this.iconResId = iconResId;
    }

    /**
     * Only code is compared, so two instances with the same code are equal even if their name or
     * URL differ. A non-ServerEnv or null argument returns false.
     */
    @Override
    public boolean equals(Object obj) {
        if (!(obj instanceof ServerEnv)) {
            return false;
        }
        return ((ServerEnv) obj).code.equals(code);
    }

    /**
     * Returns the display name, e.g. "Staging" for STAGE, not the code.
     */
    @Override
    public String toString() {
        return name;
    }
}

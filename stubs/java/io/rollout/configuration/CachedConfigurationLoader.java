// Stand-in for the Rollout ROX SDK (not served by any registry): the last configuration, kept in
// SharedPreferences under "configuration"; this is also the local setting the flags are read from.
package io.rollout.configuration;

import android.content.SharedPreferences;

import io.rollout.networking.Response;

import java.nio.charset.StandardCharsets;
import java.util.Collections;

public class CachedConfigurationLoader {

    static final String KEY = "configuration";
    private final SharedPreferences prefs;

    public CachedConfigurationLoader(SharedPreferences prefs) {
        this.prefs = prefs;
    }

    /** Null when nothing is stored. */
    public Response load() {
        String json = prefs.getString(KEY, null);
        return json == null ? null : fromJson(json);
    }

    public void update(Response response) {
        prefs.edit().putString(KEY, new String(response.getBody(), StandardCharsets.UTF_8)).apply();
    }

    static Response fromJson(String json) {
        return new Response(200, Collections.emptyMap(), json.getBytes(StandardCharsets.UTF_8), false);
    }
}

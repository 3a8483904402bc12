// Stand-in for the app's backend: the data it keeps in memory, seeded from standin/server/seed.json.
package standin.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.URLConnection;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.function.Predicate;

/**
 * Collections of JSON records (users, activities, comments, channels, ...) in the shapes the app's
 * Gson models read. Passwords and sessions stay here and are never sent. Callers hold the lock.
 */
public final class Store {
    final JsonObject root;
    final Map<String, Http.Raw> files = new LinkedHashMap<>();
    /** access token -> session; refresh token -> access token */
    final Map<String, Session> sessions = new LinkedHashMap<>();
    final Map<String, String> refreshTokens = new LinkedHashMap<>();
    private long counter = 1000;

    static final class Session {
        final String userId, access, refresh;
        final long expiresAt;

        Session(String userId, String access, String refresh, long expiresAt) {
            this.userId = userId;
            this.access = access;
            this.refresh = refresh;
            this.expiresAt = expiresAt;
        }
    }

    Store(String resource) throws IOException {
        try (InputStream in = Store.class.getResourceAsStream(resource)) {
            if (in == null) throw new IOException("seed not found: " + resource);
            root = JsonParser.parseReader(new InputStreamReader(in, StandardCharsets.UTF_8)).getAsJsonObject();
        }
    }

    /** A seeded medium (resource standin/server/cdn/<path><name>: a channel post's PDF or audio, the tenant's branding), or null. */
    static Http.Raw media(String key) throws IOException {
        try (InputStream in = Store.class.getResourceAsStream("cdn/" + key)) {
            return in == null ? null : new Http.Raw(URLConnection.guessContentTypeFromName(key), in.readAllBytes());
        }
    }

    String tenant() {
        return root.get("tenant").getAsString();
    }

    JsonObject settings(String name) {
        if (!root.has(name)) root.add(name, new JsonObject());
        return root.getAsJsonObject(name);
    }

    JsonArray list(String name) {
        if (!root.has(name)) root.add(name, new JsonArray());
        return root.getAsJsonArray(name);
    }

    List<JsonObject> where(String name, Predicate<JsonObject> test) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonElement e : list(name)) if (test.test(e.getAsJsonObject())) out.add(e.getAsJsonObject());
        return out;
    }

    JsonObject find(String name, String key, String value) {
        for (JsonElement e : list(name)) {
            JsonObject o = e.getAsJsonObject();
            if (value != null && value.equals(str(o, key))) return o;
        }
        return null;
    }

    /** The record or a 404 the app reads as an error. */
    JsonObject get(String name, String key, String value) {
        JsonObject o = find(name, key, value);
        if (o == null) throw new Http.Fail(404, "not_found", name + " " + value);
        return o;
    }

    boolean remove(String name, String key, String value) {
        JsonArray a = list(name);
        for (int i = 0; i < a.size(); i++) {
            if (value != null && value.equals(str(a.get(i).getAsJsonObject(), key))) {
                a.remove(i);
                return true;
            }
        }
        return false;
    }

    JsonObject add(String name, JsonObject record) {
        list(name).add(record);
        return record;
    }

    String nextId() {
        return String.valueOf(++counter);
    }

    /** The public record of a user (UserEntity / UserDBEntity shape). */
    JsonObject user(String userId) {
        return find("users", "user_id", userId);
    }

    JsonObject account(String email) {
        for (JsonElement e : list("accounts")) {
            JsonObject a = e.getAsJsonObject();
            if (email != null && email.equalsIgnoreCase(str(a, "email"))) return a;
        }
        return null;
    }

    Session newSession(String userId) {
        long lifetime = root.has("token_lifetime") ? root.get("token_lifetime").getAsLong() : 3600;
        Session s = new Session(userId, UUID.randomUUID().toString(), UUID.randomUUID().toString(),
                System.currentTimeMillis() + lifetime * 1000);
        sessions.put(s.access, s);
        refreshTokens.put(s.refresh, s.access);
        return s;
    }

    /** Ends every session of a user (force-logout, deactivation). */
    void endSessions(String userId) {
        sessions.values().removeIf(s -> {
            if (!s.userId.equals(userId)) return false;
            refreshTokens.remove(s.refresh);
            return true;
        });
    }

    static String str(JsonObject o, String key) {
        JsonElement e = o == null ? null : o.get(key);
        return e == null || e.isJsonNull() ? null : e.isJsonPrimitive() ? e.getAsString() : e.toString();
    }

    static int num(JsonObject o, String key) {
        try {
            return Integer.parseInt(str(o, key));
        } catch (RuntimeException e) {
            return 0;
        }
    }
}

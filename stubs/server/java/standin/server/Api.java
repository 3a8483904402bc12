// Stand-in for the app's backend: helpers the route areas share (record views, paging, time, rights).
package standin.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.LocalDateTime;
import java.time.ZoneOffset;
import java.time.format.DateTimeFormatter;
import java.util.List;

/** Builds what the app reads from what the store keeps: counts and "by me" flags are computed, never stored. */
abstract class Api {
    private static final DateTimeFormatter TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss");

    final StandInServer s;
    final Store db;

    Api(StandInServer s) {
        this.s = s;
        this.db = s.store;
    }

    abstract void register(Http http);

    static String now() {
        return LocalDateTime.now(ZoneOffset.UTC).format(TIME);
    }

    /** A user as UserEntity / UserDBEntity, or 404; what only the server keeps stays out. */
    JsonObject user(String userId) {
        JsonObject u = db.user(userId);
        if (u == null) throw new Http.Fail(404, "not_found", "user " + userId);
        JsonObject v = u.deepCopy();
        v.remove("cognifit_access_token");
        v.remove("streak_day");
        return v;
    }

    JsonArray users(Iterable<String> ids) {
        JsonArray out = new JsonArray();
        for (String id : ids) if (db.user(id) != null) out.add(user(id));
        return out;
    }

    /** The path's user must be the signed-in one, unless the signed-in user is an admin. */
    void self(Http.Req r, String userId) {
        if (!r.userId.equals(userId) && !isAdmin(r.user)) throw new Http.Fail(403, "forbidden", "Not your account.");
    }

    static boolean isAdmin(JsonObject u) {
        return u != null && (flag(u, "admin_world") || flag(u, "admin_planet") || flag(u, "isBEadmin") || flag(u, "is_ca"));
    }

    static boolean flag(JsonObject o, String key) {
        JsonElement e = o.get(key);
        return e != null && e.isJsonPrimitive() && ("true".equals(e.getAsString()) || "1".equals(e.getAsString()));
    }

    /** An activity card as ActivityItem, with its likes, comment count and owner seen by the viewer. */
    JsonObject activity(JsonObject a, String viewer) {
        JsonObject v = a.deepCopy();
        String id = Store.str(a, "activity_id");
        v.addProperty("likes", String.valueOf(db.where("likes", l -> id.equals(Store.str(l, "activity_id"))).size()));
        v.addProperty("user_liked", db.where("likes", l -> id.equals(Store.str(l, "activity_id"))
                && viewer != null && viewer.equals(Store.str(l, "user_id"))).isEmpty() ? 0 : 1);
        v.addProperty("comment_count", String.valueOf(comments("activity", id).size()));
        v.addProperty("bad_flagged_by_me", reported(id, viewer));
        JsonArray owner = new JsonArray();
        if (db.user(Store.str(a, "user")) != null) owner.add(user(Store.str(a, "user")));
        v.add("users", owner);
        if (!v.has("highlight")) v.addProperty("highlight", "user");
        return v;
    }

    boolean reported(String activityId, String viewer) {
        return !db.where("reports", x -> activityId.equals(Store.str(x, "activity_id")) && viewer != null && viewer.equals(Store.str(x, "user_id"))).isEmpty();
    }

    JsonObject activityRecord(String activityId) {
        return db.get("activities", "activity_id", activityId);
    }

    List<JsonObject> comments(String type, String parentId) {
        return db.where("comments", c -> type.equals(Store.str(c, "type")) && parentId.equals(Store.str(c, "parent_id")));
    }

    /** A comment as the app's Comment: its author in users, the parent's comment count in count. */
    JsonObject comment(JsonObject c) {
        JsonObject v = c.deepCopy();
        JsonArray author = new JsonArray();
        if (db.user(Store.str(c, "user")) != null) author.add(user(Store.str(c, "user")));
        v.add("users", author);
        v.addProperty("count", String.valueOf(comments(Store.str(c, "type"), Store.str(c, "parent_id")).size()));
        return v;
    }

    JsonObject newComment(String type, String parentId, String userId, String text) {
        if (text == null || text.trim().isEmpty()) throw new Http.Fail(400, "invalid_request", "A comment needs text.");
        int id = Integer.parseInt(db.nextId());
        return db.add("comments", Http.obj("id", id, "comment_id", id, "type", type, "parent_id", parentId,
                "activity_id", "activity".equals(type) ? parentId : null, "user", userId, "text", text,
                "timestamp", now(), "active", true, "bad_flagged_by_me", false));
    }

    static <T> List<T> page(List<T> all, int page, int size) {
        if (size <= 0) return all;
        int from = Math.max(0, (Math.max(page, 1) - 1) * size);
        return from >= all.size() ? List.of() : all.subList(from, Math.min(all.size(), from + size));
    }

    static JsonArray array(Iterable<? extends JsonElement> items) {
        JsonArray a = new JsonArray();
        for (JsonElement e : items) a.add(e);
        return a;
    }

    static JsonArray copies(Iterable<JsonObject> items) {
        JsonArray a = new JsonArray();
        for (JsonObject e : items) a.add(e.deepCopy());
        return a;
    }

    static String name(JsonObject user) {
        return (Store.str(user, "first_name") + " " + Store.str(user, "last_name")).trim();
    }

    /** A notification for a user, listed by getListNotification and counted while unseen. */
    /** type is the resource type the app opens (1 activity, 2 channel, 3 post, 4 chat, 5 contact, ...). */
    void notify(String toUser, String fromUser, int action, String type, String objectId, String message, int category) {
        if (toUser == null || toUser.equals(fromUser)) return;
        int id = Integer.parseInt(db.nextId());
        JsonObject from = db.user(fromUser);
        JsonArray actors = new JsonArray();
        if (from != null) actors.add(from.deepCopy());
        JsonObject n = Http.obj("id", id, "user_id", toUser, "category", category, "seen", false,
                "action_object", Http.obj("id", Integer.parseInt(objectId), "type", type),
                "message_structure", Http.obj("content_text", message), "action_users", actors, "date", now(),
                "action", action, "status", 0, "user_notification_ids", array(List.of(new com.google.gson.JsonPrimitive(String.valueOf(id)))));
        db.add("notifications", n);
        s.realtime.emit(toUser, "notification_center:broadcast_message",
                Http.obj("id", String.valueOf(id), "t", action, "message", message, "show", true, "users", actors));
    }
}

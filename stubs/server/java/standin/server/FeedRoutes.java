// Stand-in for the app's backend: the home feed, activities with likes, comments and reports, notifications, tasks, rankings.
package standin.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.LocalDateTime;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

final class FeedRoutes extends Api {
    FeedRoutes(StandInServer s) {
        super(s);
    }

    @Override
    void register(Http h) {
        // ---- activities (feed cards)
        h.on("GET", "activities", r -> {
            // The wall's tag filter: featured_ids are tag ids, feature the operator (AND/OR) on the cards' owners; what the viewer reported stays off it.
            List<String> featured = r.list("featured_ids");
            List<JsonObject> all = visible(a -> (featured.isEmpty() || s.routes.social.hasTags(Store.str(a, "user"), featured, r.p("feature")))
                    && !reported(Store.str(a, "activity_id"), r.userId));
            return feed(all, r.i("start", 0), r.i("end", all.size()), r.userId);
        });
        h.on("GET", "users/{user_id}/activities", r -> {
            String owner = r.p("user_id");
            List<JsonObject> all = visible(a -> owner.equals(Store.str(a, "user")));
            return feed(all, r.i("start", 0), r.i("end", all.size()), r.userId);
        });
        h.on("POST", "users/{user_id}/activities", r -> {
            self(r, r.p("user_id"));
            JsonArray created = new JsonArray();
            JsonObject data = r.body().has("data") && r.body().get("data").isJsonObject() ? r.body().getAsJsonObject("data") : new JsonObject();
            for (String verb : r.list("verbs")) {
                JsonObject task = task(verb);
                JsonObject a = task != null ? complete(r.p("user_id"), task, null)
                        : post(r.p("user_id"), Http.obj("activity_type", verb, "action_title", verb, "summary", name(r.user) + " " + verb));
                if (data.size() > 0) a.add("object_id", Http.obj("type", data.has("post_id") ? "post" : null, "post_id", Store.str(data, "post_id"), "channel_id", Store.str(data, "channelId"),
                        "tier_id", Store.str(data, "tier_id"), "level_id", Store.str(data, "level_id"), "tier_title", Store.str(db.find("tiers", "id", Store.str(data, "tier_id")), "title")));
                if (data.has("post_id")) a.addProperty("source_model", "post");
                created.add(activity(a, r.userId));
            }
            return Http.obj("activities", created);
        });
        h.on("GET", "users/{user_id}/activities/{activity_id}", r -> activity(activityRecord(r.p("activity_id")), r.userId));
        h.on("DELETE", "users/{user_id}/activities/{activity_id}", r -> {
            JsonObject a = activityRecord(r.p("activity_id"));
            if (!r.userId.equals(Store.str(a, "user")) && !isAdmin(r.user)) throw new Http.Fail(403, "forbidden", "Not your activity.");
            deleteActivity(a);
            return null;
        });
        h.on("DELETE", "admin/users/{user_id}/activities/{activity_id}", r -> {
            if (!isAdmin(r.user)) throw new Http.Fail(403, "forbidden", "Admins only.");
            deleteActivity(activityRecord(r.p("activity_id")));
            return null;
        });
        h.on("GET", "users/{user_id}/activities/{activity_id}/comments", r -> {
            activityRecord(r.p("activity_id"));
            JsonArray out = new JsonArray();
            for (JsonObject c : comments("activity", r.p("activity_id"))) out.add(comment(c));
            return Http.obj("count", out.size(), "comments", out);
        });
        h.on("POST", "users/{user_id}/activities/{activity_id}/comments", r -> {
            JsonObject a = activityRecord(r.p("activity_id"));
            JsonObject c = comment(newComment("activity", r.p("activity_id"), r.userId, r.p("text")));
            s.realtime.toAll("create-comment", Http.obj("count", comments("activity", r.p("activity_id")).size(), "data", c,
                    "message", name(r.user) + " commented", "action_creator", user(r.userId), "t", 2, "id", c.get("id").getAsInt()));
            notify(Store.str(a, "user"), r.userId, 2, "1", r.p("activity_id"), name(r.user) + " commented on your activity", 0);
            return c;
        });
        h.on("GET", "users/{user_id}/activities/{activity_id}/likes", r -> {
            activityRecord(r.p("activity_id"));
            List<String> ids = new ArrayList<>();
            for (JsonObject l : likes(r.p("activity_id"))) ids.add(Store.str(l, "user_id"));
            JsonArray likers = users(ids);
            for (JsonElement u : likers) u.getAsJsonObject().addProperty("is_friend", s.routes.social.friends(r.userId, Store.str(u.getAsJsonObject(), "user_id")));
            return Http.obj("users", likers);
        });
        h.on("POST", "users/{user_id}/activities/{activity_id}/likes", r -> {
            String id = r.p("activity_id");
            JsonObject a = activityRecord(id);
            List<JsonObject> mine = db.where("likes", l -> id.equals(Store.str(l, "activity_id")) && r.userId.equals(Store.str(l, "user_id")));
            boolean like = mine.isEmpty();
            if (like) db.add("likes", Http.obj("activity_id", id, "user_id", r.userId, "timestamp", now()));
            else mine.forEach(l -> db.list("likes").remove(l));
            s.realtime.toAll("create-like", Http.obj("user_id", r.userId, "action_creator", user(r.userId),
                    "data", Http.obj("count", String.valueOf(likes(id).size()), "activity_id", id, "timestamp", now(),
                            "user_id", r.userId, "t", 1, "id", Integer.parseInt(id), "like", like ? 1 : 0)));
            if (like) notify(Store.str(a, "user"), r.userId, 1, "1", id, name(r.user) + " liked your activity", 0);
            return activity(a, r.userId);
        });
        h.on("POST", "users/{user_id}/activities/{activity_id}/report", r -> {
            JsonObject a = activityRecord(r.p("activity_id"));
            db.add("reports", Http.obj("activity_id", r.p("activity_id"), "user_id", r.userId, "reason", r.i("reason", 0), "timestamp", now()));
            return Http.obj("success", true, "image", Http.obj("image_name", Store.str(a, "image_name"), "image_path", Store.str(a, "image_path")));
        });

        // ---- comments of posts, lessons and activities
        h.on("PUT", "comments/{type}/{parent_id}/{comment_id}", r -> {
            JsonObject c = ownComment(r);
            c.addProperty("text", r.p("text"));
            s.realtime.toAll("edit-comment", Http.obj("comment_id", r.p("comment_id")));
            return comment(c);
        });
        h.on("DELETE", "comments/{type}/{parent_id}/{comment_id}", r -> {
            JsonObject c = ownComment(r);
            db.list("comments").remove(c);
            s.realtime.toAll("delete-comment", Http.obj("comment_id", r.p("comment_id"), "deleted_comment_id", r.p("comment_id")));
            return null;
        });
        h.on("POST", "users/{user_id}/posts/{post_id}/comments/{comment_id}/report", r -> {
            db.get("comments", "comment_id", r.p("comment_id"));
            db.add("reports", Http.obj("comment_id", r.p("comment_id"), "post_id", r.p("post_id"), "user_id", r.userId, "timestamp", now()));
            return null;
        });

        // ---- notifications and the resources they open
        h.on("GET", "notifications", r -> {
            List<String> categories = r.list("category");
            List<JsonObject> mine = db.where("notifications", n -> r.userId.equals(Store.str(n, "user_id"))
                    && (categories.isEmpty() || categories.contains(Store.str(n, "category"))));
            mine.sort(Comparator.comparing((JsonObject n) -> Store.str(n, "date")).reversed());
            int page = r.i("page", 1);
            mine.forEach(n -> n.addProperty("seen", true));
            return Http.obj("notifications", copies(page(mine, page, 20)), "is_next", page * 20 < mine.size());
        });
        h.on("GET", "notifications/unseen-count", r -> Http.obj("count",
                db.where("notifications", n -> r.userId.equals(Store.str(n, "user_id")) && !flag(n, "seen")).size()));
        h.on("POST", "notifications/open", r -> {
            List<String> ids = r.list("user_notification_ids");
            boolean any = false;
            for (JsonObject n : db.where("notifications", n -> r.userId.equals(Store.str(n, "user_id")) && ids.contains(Store.str(n, "id")))) {
                n.addProperty("status", 1);
                n.addProperty("category", 2); // the "Opened" segment asks category 2, the other one "0,1"
                any = true;
            }
            return Http.obj("success", any);
        });
        h.on("GET", "resources/{type}/{id}", r -> resource(r.p("type"), r.p("id"), r.userId));

        // ---- tasks
        h.on("GET", "users/{user_id}/tasks", r -> {
            JsonArray categories = new JsonArray();
            for (JsonObject c : db.where("task_categories", c -> true)) categories.add(category(c, r.p("user_id")));
            return Http.obj("status", 1, "categories", categories);
        });
        h.on("PUT", "users/{user_id}/tasks", r -> {
            self(r, r.p("user_id"));
            JsonObject last = null;
            for (String id : r.list("tasks")) {
                JsonObject task = task(id);
                if (task == null) throw new Http.Fail(404, "not_found", "task " + id);
                last = complete(r.p("user_id"), task, null);
            }
            if (last == null) throw new Http.Fail(400, "invalid_request", "No task given.");
            return done(last, r.userId);
        });
        h.on("GET", "users/{user_id}/tasks/{task_id}", r -> {
            JsonObject c = db.find("task_categories", "id", r.p("task_id"));
            JsonArray tasks = c != null ? category(c, r.p("user_id")).getAsJsonArray("tasks") : new JsonArray();
            if (c == null && task(r.p("task_id")) != null) tasks.add(taskView(task(r.p("task_id")), r.p("user_id")));
            return Http.obj("tasks", tasks);
        });
        h.on("POST", "users/{user_id}/tasks/selfie", r -> {
            self(r, r.p("user_id"));
            JsonObject image = db.find("images", "imageId", r.p("preresized_asset"));
            if (image == null) throw new Http.Fail(400, "invalid_request", "The photo was not uploaded.");
            String key = Store.str(image, "key");
            JsonObject photo = Http.obj("image_path", key.substring(0, key.lastIndexOf('/') + 1), "image_name", key.substring(key.lastIndexOf('/') + 1));
            JsonObject last = null;
            List<String> ids = new ArrayList<>(r.list("tasks"));
            JsonElement photoTasks = r.body().get("photo_tasks");
            if (photoTasks != null && photoTasks.isJsonArray()) {
                for (JsonElement t : photoTasks.getAsJsonArray()) ids.add(Store.str(t.getAsJsonObject(), "task_type_id"));
            }
            // The app names one task by its hashkey in tasks and again by its id in photo_tasks: each task completes once.
            List<JsonObject> tasks = new ArrayList<>();
            for (String id : ids) if (task(id) != null && !tasks.contains(task(id))) tasks.add(task(id));
            for (JsonObject task : tasks) last = complete(r.p("user_id"), task, photo);
            if (last == null) last = post(r.p("user_id"), Http.obj("activity_type", "selfie", "summary", name(r.user) + " posted a photo",
                    "image_path", Store.str(photo, "image_path"), "image_name", Store.str(photo, "image_name")));
            return done(last, r.userId);
        });
        h.on("POST", "users/{user_id}/tasks/video", r -> {
            self(r, r.p("user_id"));
            JsonObject last = null;
            JsonElement photoTasks = r.body().get("photo_tasks");
            if (photoTasks != null && photoTasks.isJsonArray()) {
                for (JsonElement t : photoTasks.getAsJsonArray()) {
                    JsonObject task = task(Store.str(t.getAsJsonObject(), "task_type_id"));
                    if (task != null) last = complete(r.p("user_id"), task, null);
                }
            }
            if (last == null) last = post(r.p("user_id"), Http.obj("activity_type", "video", "summary", name(r.user) + " posted a video"));
            last.addProperty("video_id", r.p("video_id"));
            return null;
        });
        h.on("GET", "users/{user_id}/task-types/{task_type_id}", r -> {
            JsonObject task = task(r.p("task_type_id"));
            if (task == null) throw new Http.Fail(404, "not_found", "task " + r.p("task_type_id"));
            return taskView(task, r.p("user_id"));
        });

        // ---- rankings and leaderboards (points from completed tasks)
        h.on("GET", "rankings", r -> Http.obj("items", copies(db.where("rankings", x -> true))));
        h.on("GET", "rankings/top-users", r -> {
            List<JsonObject> ranked = ranked(r.list("tags"), r.p("tag_operator"), r.p("period"), r.p("statistic_type"));
            int limit = r.i("limit", 10), page = r.i("page", 1);
            return Http.obj("count", ranked.size(), "next", page * limit < ranked.size() ? String.valueOf(page + 1) : null,
                    "previous", page > 1 ? String.valueOf(page - 1) : null, "results", array(page(ranked, page, limit)));
        });
        h.on("GET", "rankings/me", r -> {
            for (JsonObject u : ranked(r.list("tags"), r.p("tag_operator"), r.p("period"), r.p("statistic_type"))) if (r.userId.equals(Store.str(u, "user_id"))) return u;
            JsonObject me = user(r.userId);
            me.addProperty("leaderboard_points", "0");
            me.addProperty("leaderboard_rank", 0);
            return me;
        });
        h.on("GET", "rankings/spotlight", r -> {
            List<JsonObject> ranked = ranked(r.list("tags"), r.p("tag_operator"), null, null);
            if (ranked.isEmpty()) throw new Http.Fail(404, "not_found", "Nobody to spotlight.");
            JsonObject top = ranked.get(0);
            JsonObject spot = db.settings("spotlight").deepCopy();
            spot.addProperty("entity_id", Store.str(top, "user_id"));
            spot.addProperty("entity_name", name(top));
            spot.addProperty("entity_type", "user");
            spot.add("entity_info", Http.obj("user_id", Store.str(top, "user_id"), "first_name", Store.str(top, "first_name"), "image_name_small", Store.str(top, "image_name_small"),
                    "image_name_med", Store.str(top, "image_name_med"), "image_name_large", Store.str(top, "image_name_large")));
            spot.addProperty("image_name", Store.str(top, "image_name"));
            spot.addProperty("image_path", Store.str(top, "image_path"));
            spot.add("stat_data", Http.obj("items", array(List.of(Http.obj("stat_name", "Points", "stat_value", Store.str(top, "leaderboard_points")),
                    Http.obj("stat_name", "Rank", "stat_value", "1")))));
            return spot;
        });
    }

    // ---- activities

    /** UpdateTasksResponse: the new card, its image and a message for each completed action. */
    private JsonObject done(JsonObject activity, String viewer) {
        JsonArray messages = new JsonArray();
        for (JsonObject c : db.where("completions", x -> Store.str(activity, "activity_id").equals(Store.str(x, "activity_id")))) {
            messages.add(Http.obj("title", Store.str(activity, "action_title"), "description", "+" + c.get("points").getAsInt() + " points"));
        }
        return Http.obj("activity", activity(activity, viewer), "image_name", Store.str(activity, "image_name"),
                "image_path", Store.str(activity, "image_path"), "messages", messages);
    }

    private List<JsonObject> visible(java.util.function.Predicate<JsonObject> test) {
        List<JsonObject> all = db.where("activities", a -> test.test(a) && !flag(db.user(Store.str(a, "user")) == null ? new JsonObject() : db.user(Store.str(a, "user")), "deactivated"));
        all.sort(Comparator.comparing((JsonObject a) -> Store.str(a, "timestamp")).reversed());
        return all;
    }

    private JsonObject feed(List<JsonObject> all, int start, int end, String viewer) {
        JsonArray items = new JsonArray();
        for (int i = Math.max(start, 0); i < Math.min(end, all.size()); i++) items.add(activity(all.get(i), viewer));
        return Http.obj("activityItems", items);
    }

    List<JsonObject> likes(String activityId) {
        return db.where("likes", l -> activityId.equals(Store.str(l, "activity_id")));
    }

    /** A new activity card of a user, announced to every connected client. */
    JsonObject post(String userId, JsonObject fields) {
        String id = db.nextId();
        JsonObject a = fields.deepCopy();
        a.addProperty("activity_id", id);
        a.addProperty("id", id);
        a.addProperty("user", userId);
        a.addProperty("timestamp", now());
        a.addProperty("user_env_id", Store.str(db.user(userId), "user_env_id"));
        if (!a.has("card_size")) a.addProperty("card_size", a.has("image_name") ? "large" : "small");
        if (!a.has("hashkey")) a.addProperty("hashkey", "activity-" + id);
        db.add("activities", a);
        s.realtime.toAll("create-activity", activity(a, null));
        return a;
    }

    private void deleteActivity(JsonObject a) {
        String id = Store.str(a, "activity_id");
        db.list("activities").remove(a);
        db.where("likes", l -> id.equals(Store.str(l, "activity_id"))).forEach(l -> db.list("likes").remove(l));
        comments("activity", id).forEach(c -> db.list("comments").remove(c));
        s.realtime.toAll("delete-activity", Http.obj("deleted_activity_id", id));
    }

    private JsonObject ownComment(Http.Req r) {
        JsonObject c = db.get("comments", "comment_id", r.p("comment_id"));
        if (!r.p("parent_id").equals(Store.str(c, "parent_id"))) throw new Http.Fail(404, "not_found", "comment " + r.p("comment_id"));
        if (!r.userId.equals(Store.str(c, "user")) && !isAdmin(r.user)) throw new Http.Fail(403, "forbidden", "Not your comment.");
        return c;
    }

    // ---- tasks: categories and tasks from the seed, completions per user

    JsonObject task(String idOrHash) {
        for (JsonObject c : db.where("task_categories", c -> true)) {
            for (JsonElement t : c.getAsJsonArray("tasks")) {
                JsonObject task = t.getAsJsonObject();
                if (idOrHash != null && (idOrHash.equals(Store.str(task, "id")) || idOrHash.equals(Store.str(task, "hashkey")))) return task;
            }
        }
        return null;
    }

    private JsonObject categoryOf(JsonObject task) {
        for (JsonObject c : db.where("task_categories", c -> true)) if (c.getAsJsonArray("tasks").contains(task)) return c;
        return null;
    }

    private List<JsonObject> completions(String userId, String taskId) {
        return db.where("completions", x -> userId.equals(Store.str(x, "user_id")) && (taskId == null || taskId.equals(Store.str(x, "task_id"))));
    }

    /** Completes a task once more (up to its max_completions), posting the activity it makes. */
    private JsonObject complete(String userId, JsonObject task, JsonObject photo) {
        String taskId = Store.str(task, "id");
        int max = Store.num(task, "max_completions");
        if (max > 0 && completions(userId, taskId).size() >= max) {
            throw new Http.Fail(400, "max_completions", "This action is already completed.");
        }
        JsonObject category = categoryOf(task);
        JsonObject fields = Http.obj("activity_type", "task", "action_title", Store.str(task, "title"),
                "action_description", Store.str(task, "description"), "summary", name(db.user(userId)) + " completed " + Store.str(task, "title"),
                "category_id", category == null ? null : Store.str(category, "id"), "task_count", "1",
                "image_path", photo == null ? Store.str(task, "image_path") : Store.str(photo, "image_path"),
                "image_name", photo == null ? Store.str(task, "image_name") : Store.str(photo, "image_name"),
                "photo_verify", Store.num(task, "photo_verify"));
        if (category != null && category.has("task_category")) fields.add("task_category", category.get("task_category"));
        JsonObject a = post(userId, fields);
        String completionId = db.nextId();
        db.add("completions", Http.obj("id", completionId, "user_id", userId, "task_id", taskId, "activity_id", Store.str(a, "activity_id"),
                "points", task.get("points"), "timestamp", now()));
        s.routes.contests.checkBadges(userId);
        return a;
    }

    private JsonObject taskView(JsonObject task, String userId) {
        JsonObject v = task.deepCopy();
        List<JsonObject> done = completions(userId, Store.str(task, "id"));
        double points = 0;
        for (JsonObject d : done) points += d.get("points").getAsDouble();
        v.add("completions", Http.obj("count", done.size(), "points", (int) points));
        v.addProperty("completed", done.size());
        return v;
    }

    private JsonObject category(JsonObject c, String userId) {
        JsonObject v = c.deepCopy();
        JsonArray tasks = new JsonArray();
        int count = 0, points = 0;
        for (JsonElement t : c.getAsJsonArray("tasks")) {
            JsonObject tv = taskView(t.getAsJsonObject(), userId);
            count += tv.getAsJsonObject("completions").get("count").getAsInt();
            points += tv.getAsJsonObject("completions").get("points").getAsInt();
            tasks.add(tv);
        }
        v.add("tasks", tasks);
        v.add("completions", Http.obj("count", count, "points", points));
        return v;
    }

    /** The user's completed actions by task category (UserActionStat). */
    JsonObject actionStats(String userId) {
        user(userId);
        JsonArray stats = new JsonArray();
        for (JsonObject c : db.where("task_categories", x -> true)) {
            JsonObject cv = category(c, userId);
            stats.add(Http.obj("title", Store.str(c, "title"), "category_id", c.get("id").getAsInt(), "group", Store.str(c, "group"),
                    "png_icon_name", Store.str(c, "image_name"), "png_icon_path", Store.str(c, "image_path"),
                    "total_action", cv.getAsJsonObject("completions").get("count").getAsInt(), "tasks", cv.get("tasks")));
        }
        return Http.obj("user-action-stats", stats);
    }

    /**
     * Users by points from completions, filtered by tags (AND / OR), with leaderboard_rank and _points. A period
     * (last24h, lastweek, thismonth; else all time) counts the completions since its start, reckoned back from the
     * store's latest completion (the seed is a dated snapshot); a statistic (a task category's id) counts only its tasks.
     */
    List<JsonObject> ranked(List<String> tags, String operator, String period, String statistic) {
        Map<String, Double> points = new LinkedHashMap<>();
        for (JsonElement e : db.list("users")) {
            JsonObject u = e.getAsJsonObject();
            if (flag(u, "deactivated") || !s.routes.social.hasTags(Store.str(u, "user_id"), tags, operator)) continue;
            points.put(Store.str(u, "user_id"), 0.0);
        }
        String since = since(period);
        for (JsonElement e : db.list("completions")) {
            String u = Store.str(e.getAsJsonObject(), "user_id");
            JsonObject category = categoryOf(task(Store.str(e.getAsJsonObject(), "task_id")));
            if (since != null && Store.str(e.getAsJsonObject(), "timestamp").compareTo(since) < 0) continue;
            if (statistic != null && !statistic.isEmpty() && (category == null || !statistic.equals(Store.str(category, "id")))) continue;
            if (points.containsKey(u)) points.put(u, points.get(u) + e.getAsJsonObject().get("points").getAsDouble());
        }
        List<Map.Entry<String, Double>> order = new ArrayList<>(points.entrySet());
        order.sort(Map.Entry.<String, Double>comparingByValue().reversed());
        List<JsonObject> out = new ArrayList<>();
        for (Map.Entry<String, Double> e : order) {
            JsonObject u = user(e.getKey());
            u.addProperty("leaderboard_points", String.valueOf(e.getValue().intValue()));
            u.addProperty("leaderboard_rank", out.size() + 1);
            out.add(u);
        }
        return out;
    }

    /** The start of a ranking period as a timestamp, or null for all time. */
    private String since(String period) {
        String latest = null;
        for (JsonObject c : db.where("completions", x -> true)) if (latest == null || Store.str(c, "timestamp").compareTo(latest) > 0) latest = Store.str(c, "timestamp");
        if (latest == null || period == null) return null;
        LocalDateTime end = LocalDateTime.parse(latest);
        switch (period) {
            case "last24h": return end.minusDays(1).toString();
            case "lastweek": return end.minusWeeks(1).toString();
            case "thismonth": return end.toLocalDate().withDayOfMonth(1).atStartOfDay().toString();
            default: return null;
        }
    }

    // ---- the resource a notification opens: 1 activity, 2 channel, 3 post, 4 chat, 5 contact, 21/22 badge

    private Object resource(String type, String id, String viewer) {
        switch (type) {
            case "1":
                return activity(activityRecord(id), viewer);
            case "2":
                db.get("channels", "id", id);
                return Http.obj("channel_id", id);
            case "3": {
                JsonObject post = db.find("posts", "id", id);
                if (post != null) {
                    JsonObject channel = db.find("channels", "id", Store.str(post, "channel_id"));
                    return Http.obj("channelId", Store.str(post, "channel_id"), "channelTitle", Store.str(channel, "title"), "postId", id);
                }
                JsonObject lesson = db.get("lessons", "id", id);
                JsonObject tier = db.find("tiers", "id", Store.str(lesson, "tier_id"));
                return Http.obj("levelId", Store.str(tier, "level_id"), "tierId", Store.str(lesson, "tier_id"),
                        "tierTitle", Store.str(tier, "title"), "postId", id);
            }
            case "4":
                return s.routes.social.room(db.get("rooms", "id", id), viewer);
            case "5": {
                JsonObject contact = db.get("contacts", "id", id);
                return Http.obj("initiator", user(Store.str(contact, "user_id")), "acceptor", user(Store.str(contact, "friend_id")));
            }
            case "21":
            case "22":
                return Http.obj("badge", s.routes.contests.badge(id, viewer));
            default:
                throw new Http.Fail(404, "not_found", "resource " + type + "/" + id);
        }
    }
}

// Stand-in for the app's backend: channels and their posts, trainings (level, tier, lesson), their comments and progress.
package standin.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.Comparator;
import java.util.List;

/** A channel, tier or post with a price is paid: it stays locked, since nothing here sells it. */
final class ContentRoutes extends Api {
    ContentRoutes(StandInServer s) {
        super(s);
    }

    @Override
    void register(Http h) {
        // ---- channels and posts
        h.on("GET", "channels", r -> {
            JsonArray out = new JsonArray();
            for (JsonObject c : db.where("channels", c -> s.routes.social.sees(r.userId, c))) out.add(channel(c, r.userId, false));
            return out;
        });
        h.on("GET", "channels/{channel_id}", r -> channel(channelRecord(r.p("channel_id"), r.userId), r.userId, true));
        h.on("POST", "channels/{channel_id}/open", r -> {
            channelRecord(r.p("channel_id"), r.userId);
            open("channel", r.p("channel_id"), r.userId);
            return Http.obj("success", true);
        });
        h.on("GET", "channels/{channel_id}/follows", r -> { // toggles following; following a paid channel buys nothing
            channelRecord(r.p("channel_id"), r.userId);
            List<JsonObject> mine = follows(r.p("channel_id"), r.userId);
            if (mine.isEmpty()) db.add("follows", Http.obj("channel_id", r.p("channel_id"), "user_id", r.userId, "timestamp", now()));
            else mine.forEach(f -> db.list("follows").remove(f));
            return Http.obj("success", true, "following", mine.isEmpty());
        });
        h.on("POST", "channels/{channel_id}/unsubscribe", r -> {
            channelRecord(r.p("channel_id"), r.userId);
            db.add("unsubscriptions", Http.obj("channel_id", r.p("channel_id"), "user_id", r.userId, "user_env_id", r.p("user_env_id"), "timestamp", now()));
            return new JsonObject();
        });
        h.on("GET", "channels/{channel_id}/posts", r -> {
            JsonObject c = channelRecord(r.p("channel_id"), r.userId);
            List<JsonObject> all = posts(r.p("channel_id"));
            int limit = r.i("limit", 10), page = r.i("page", 1);
            JsonArray results = new JsonArray();
            for (JsonObject p : page(all, page, limit)) results.add(post(p, c, r.userId, false));
            return Http.obj("count", all.size(), "next", page * limit < all.size() ? String.valueOf(page + 1) : null,
                    "previous", page > 1 ? String.valueOf(page - 1) : null, "results", results);
        });
        h.on("GET", "channels/{channel_id}/posts/{post_id}", r -> {
            JsonObject c = channelRecord(r.p("channel_id"), r.userId);
            JsonObject p = postRecord(r.p("channel_id"), r.p("post_id"));
            if (locked(c) || locked(p)) throw new Http.Fail(404, "locked", "This post is paid."); // the app reads a 404 here as a paid post
            return post(p, c, r.userId, true);
        });
        h.on("GET", "channels/{channel_id}/posts/{post_id}/comments", r -> {
            postRecord(r.p("channel_id"), r.p("post_id"));
            return commentPage("post", r.p("post_id"));
        });
        h.on("POST", "channels/{channel_id}/posts/{post_id}/comments", r -> {
            JsonObject c = channelRecord(r.p("channel_id"), r.userId);
            JsonObject p = postRecord(r.p("channel_id"), r.p("post_id"));
            if (locked(c) || locked(p)) throw new Http.Fail(403, "locked", "This post is paid.");
            JsonObject comment = newComment("post", r.p("post_id"), r.userId, r.p("text"));
            notify(Store.str(c, "user"), r.userId, 2, "3", r.p("post_id"), name(r.user) + " commented on " + Store.str(p, "title"), 0);
            return myComment(comment);
        });
        h.on("POST", "posts/{post_id}/open", r -> {
            content(r.p("post_id"));
            open("post", r.p("post_id"), r.userId);
            return Http.obj("success", true);
        });
        h.on("POST", "posts/recommend", r -> {
            content(r.p("post_id"));
            db.where("ratings", x -> r.userId.equals(Store.str(x, "user_id")) && r.p("post_id").equals(Store.str(x, "post_id")))
                    .forEach(x -> db.list("ratings").remove(x));
            db.add("ratings", Http.obj("post_id", r.p("post_id"), "user_id", r.userId, "rating", r.i("rating", 0)));
            return Http.obj("success", true);
        });
        h.on("POST", "contents/completion", r -> {
            JsonElement contents = r.body().get("contents");
            if (contents == null || !contents.isJsonArray()) return Http.obj("success", false);
            for (JsonElement e : contents.getAsJsonArray()) {
                JsonObject c = e.getAsJsonObject();
                content(Store.str(c, "post_id"));
                db.where("progress", x -> r.userId.equals(Store.str(x, "user_id")) && Store.str(c, "content_id").equals(Store.str(x, "content_id")))
                        .forEach(x -> db.list("progress").remove(x));
                db.add("progress", Http.obj("user_id", r.userId, "post_id", Store.str(c, "post_id"), "content_id", Store.str(c, "content_id"),
                        "percent", Store.num(c, "percent")));
            }
            return Http.obj("success", true);
        });

        // ---- trainings: levels hold tiers, tiers hold lessons
        h.on("GET", "trainings", r -> {
            JsonArray levels = new JsonArray();
            for (JsonObject l : db.where("levels", l -> s.routes.social.sees(r.userId, l))) {
                JsonObject v = l.deepCopy();
                JsonArray tiers = new JsonArray();
                for (JsonObject t : db.where("tiers", t -> Store.str(l, "id").equals(Store.str(t, "level_id")))) tiers.add(tier(t, r.userId));
                v.add("tiers", tiers);
                levels.add(v);
            }
            return Http.obj("LEVELS", levels);
        });
        h.on("GET", "trainings/next-open-lesson", r -> {
            List<JsonObject> unopened = db.where("lessons", p -> !opened("post", Store.str(p, "id"), r.userId) && !locked(p)
                    && !locked(db.find("tiers", "id", Store.str(p, "tier_id"))));
            if (unopened.isEmpty()) return Http.obj("count", 0);
            JsonObject next = unopened.get(0);
            JsonObject t = db.find("tiers", "id", Store.str(next, "tier_id"));
            JsonObject l = db.find("levels", "id", Store.str(t, "level_id"));
            return Http.obj("id", next.get("id").getAsInt(), "count", unopened.size(), "hashkey", Store.str(next, "hashkey"),
                    "messages", Store.str(next, "title"), "level", Http.obj("id", Store.str(l, "id"), "title", Store.str(l, "title")),
                    "tier", Http.obj("id", Store.str(t, "id"), "title", Store.str(t, "title")));
        });
        h.on("GET", "trainings/{level_id}/tiers/{tier_id}", r -> tierPosts(r));
        h.on("GET", "trainings/{level_id}/tiers/{tier_id}/posts", r -> tierPosts(r));
        h.on("GET", "trainings/{level_id}/tiers/{tier_id}/posts/{post_id}", r -> {
            JsonObject t = tierRecord(r.p("level_id"), r.p("tier_id"));
            JsonObject p = lessonRecord(t, r.p("post_id"));
            if (locked(t) || locked(p)) throw new Http.Fail(404, "locked", "This lesson is paid."); // the app reads a 404 here as a paid post
            JsonObject v = lesson(p, r.userId, true);
            JsonObject l = db.find("levels", "id", r.p("level_id"));
            v.add("level", Http.obj("id", Store.str(l, "id"), "title", Store.str(l, "title"), "is_published", flag(l, "is_published")));
            v.add("tier", Http.obj("id", Store.str(t, "id"), "title", Store.str(t, "title"), "is_published", flag(t, "is_published")));
            return array(List.of(v));
        });
        h.on("GET", "trainings/{level_id}/tiers/{tier_id}/posts/{post_id}/comments", r -> {
            lessonRecord(tierRecord(r.p("level_id"), r.p("tier_id")), r.p("post_id"));
            return commentPage("lesson", r.p("post_id"));
        });
        h.on("POST", "trainings/{level_id}/tiers/{tier_id}/posts/{post_id}/comments", r -> {
            JsonObject t = tierRecord(r.p("level_id"), r.p("tier_id"));
            JsonObject p = lessonRecord(t, r.p("post_id"));
            if (locked(t) || locked(p)) throw new Http.Fail(403, "locked", "This lesson is paid.");
            return myComment(newComment("lesson", r.p("post_id"), r.userId, r.p("text")));
        });
    }

    static boolean locked(JsonObject o) {
        String price = Store.str(o, "price");
        return o != null && price != null && !price.isEmpty() && !price.matches("0+(\\.0+)?");
    }

    private JsonObject channelRecord(String id, String viewer) {
        JsonObject c = db.get("channels", "id", id);
        if (!s.routes.social.sees(viewer, c)) throw new Http.Fail(404, "not_found", "channel " + id);
        return c;
    }

    private List<JsonObject> posts(String channelId) {
        List<JsonObject> all = db.where("posts", p -> channelId.equals(Store.str(p, "channel_id")));
        all.sort(Comparator.comparingInt(p -> Store.num(p, "order")));
        return all;
    }

    private JsonObject postRecord(String channelId, String postId) {
        JsonObject p = db.get("posts", "id", postId);
        if (!channelId.equals(Store.str(p, "channel_id"))) throw new Http.Fail(404, "not_found", "post " + postId);
        return p;
    }

    /** A channel post or a lesson by id (both count as "post" for opening, rating and progress). */
    private JsonObject content(String postId) {
        JsonObject p = db.find("posts", "id", postId);
        return p != null ? p : db.get("lessons", "id", postId);
    }

    private JsonObject tierRecord(String levelId, String tierId) {
        JsonObject t = db.get("tiers", "id", tierId);
        if (!levelId.equals(Store.str(t, "level_id"))) throw new Http.Fail(404, "not_found", "tier " + tierId);
        return t;
    }

    private JsonObject lessonRecord(JsonObject tier, String postId) {
        JsonObject p = db.get("lessons", "id", postId);
        if (!Store.str(tier, "id").equals(Store.str(p, "tier_id"))) throw new Http.Fail(404, "not_found", "lesson " + postId);
        return p;
    }

    private void open(String type, String id, String userId) {
        if (!opened(type, id, userId)) db.add("opens", Http.obj("type", type, "id", id, "user_id", userId, "timestamp", now()));
    }

    private List<JsonObject> follows(String channelId, String userId) {
        return db.where("follows", x -> channelId.equals(Store.str(x, "channel_id")) && userId.equals(Store.str(x, "user_id")));
    }

    boolean opened(String type, String id, String userId) {
        return !db.where("opens", o -> type.equals(Store.str(o, "type")) && id.equals(Store.str(o, "id")) && userId.equals(Store.str(o, "user_id"))).isEmpty();
    }

    private JsonObject channel(JsonObject c, String viewer, boolean withPosts) {
        JsonObject v = c.deepCopy();
        String id = Store.str(c, "id");
        List<JsonObject> posts = posts(id);
        int comments = 0;
        for (JsonObject p : posts) comments += comments("post", Store.str(p, "id")).size();
        v.addProperty("locked", locked(c));
        v.addProperty("access_locked", locked(c));
        v.addProperty("opened", opened("channel", id, viewer));
        v.addProperty("comment_count", comments);
        v.addProperty("followed", !follows(id, viewer).isEmpty());
        v.addProperty("follower_count", db.where("follows", x -> id.equals(Store.str(x, "channel_id"))).size());
        v.addProperty("subscribed", !follows(id, viewer).isEmpty() && !locked(c));
        if (withPosts) {
            JsonArray list = new JsonArray();
            for (JsonObject p : posts) list.add(post(p, c, viewer, false));
            v.add("posts", list);
            v.addProperty("max_post_order", posts.isEmpty() ? 0 : Store.num(posts.get(posts.size() - 1), "order"));
        } else {
            JsonArray ids = new JsonArray();
            for (JsonObject p : posts) ids.add(Store.str(p, "id"));
            v.add("posts", ids);
        }
        v.add("authors", authorIds(c));
        v.remove("author_ids");
        return v;
    }

    private JsonArray authorIds(JsonObject o) {
        JsonArray ids = new JsonArray();
        if (o.has("author_ids")) for (JsonElement e : o.getAsJsonArray("author_ids")) ids.add(e.getAsString());
        return ids;
    }

    private JsonArray authors(JsonObject o) {
        JsonArray out = new JsonArray();
        if (o != null && o.has("author_ids")) for (JsonElement e : o.getAsJsonArray("author_ids")) if (db.user(e.getAsString()) != null) out.add(user(e.getAsString()));
        return out;
    }

    /** A channel post as Post2 (list) or PostDetail (detail, with contents' progress and comments). */
    private JsonObject post(JsonObject p, JsonObject channel, String viewer, boolean detail) {
        JsonObject v = progress(p, viewer);
        v.add("authors", authors(channel));
        if (detail) {
            v.add("channel", Http.obj("id", channel.get("id").getAsInt(), "title", Store.str(channel, "title"),
                    "hashkey", Store.str(channel, "hashkey"), "is_published", true));
            JsonArray list = new JsonArray();
            for (JsonObject c : comments("post", Store.str(p, "id"))) list.add(postComment(c));
            v.add("comments", list);
        }
        v.remove("author_ids");
        return v;
    }

    private JsonObject lesson(JsonObject p, String viewer, boolean detail) {
        JsonObject v = progress(p, viewer);
        JsonObject tier = db.find("tiers", "id", Store.str(p, "tier_id"));
        v.add("authors", authors(tier));
        v.addProperty("contents", v.getAsJsonArray("contents") == null ? 0 : v.getAsJsonArray("contents").size());
        if (detail) {
            v.add("contents", progress(p, viewer).get("contents"));
            JsonArray list = new JsonArray();
            for (JsonObject c : comments("lesson", Store.str(p, "id"))) list.add(postComment(c));
            v.add("comments", list);
        }
        v.addProperty("purchased", false);
        return v;
    }

    /** Counts, ratings and the viewer's opened/completed state of a post or lesson. */
    private JsonObject progress(JsonObject p, String viewer) {
        JsonObject v = p.deepCopy();
        String id = Store.str(p, "id");
        String type = db.find("posts", "id", id) == p ? "post" : "lesson";
        int comments = comments(type, id).size();
        v.addProperty("comment_count", comments);
        v.addProperty("total_comments", comments);
        v.addProperty("has_comments", comments > 0);
        v.addProperty("opened", opened("post", id, viewer));
        v.addProperty("locked", locked(p));
        v.addProperty("access_locked", locked(p));
        List<JsonObject> ratings = db.where("ratings", x -> id.equals(Store.str(x, "post_id")));
        int sum = 0;
        for (JsonObject x : ratings) sum += Store.num(x, "rating");
        v.addProperty("rating", ratings.isEmpty() ? 0 : sum / ratings.size());
        // a rating above 0 is a like (the app sends 5 to like and 0 to take it back)
        List<JsonObject> likes = db.where("ratings", x -> id.equals(Store.str(x, "post_id")) && Store.num(x, "rating") > 0);
        v.addProperty("total_likes", likes.size());
        v.addProperty("like_count", likes.size());
        v.addProperty("liked", likes.stream().anyMatch(x -> viewer.equals(Store.str(x, "user_id"))));
        boolean completed = true;
        JsonArray contents = new JsonArray();
        if (p.has("contents")) {
            for (JsonElement e : p.getAsJsonArray("contents")) {
                JsonObject c = e.getAsJsonObject().deepCopy();
                int percent = 0;
                for (JsonObject x : db.where("progress", x -> viewer.equals(Store.str(x, "user_id")) && Store.str(c, "id").equals(Store.str(x, "content_id")))) {
                    percent = Store.num(x, "percent");
                }
                c.addProperty("percent_complete", percent);
                completed &= percent >= 100;
                contents.add(c);
            }
        }
        v.add("contents", contents);
        v.addProperty("total_contents", contents.size());
        v.addProperty("completed", completed && contents.size() > 0);
        return v;
    }

    private JsonObject tier(JsonObject t, String viewer) {
        JsonObject v = t.deepCopy();
        List<JsonObject> lessons = db.where("lessons", p -> Store.str(t, "id").equals(Store.str(p, "tier_id")));
        JsonArray ids = new JsonArray();
        int done = 0, comments = 0;
        for (JsonObject p : lessons) {
            ids.add(Store.str(p, "id"));
            if (progress(p, viewer).get("completed").getAsBoolean()) done++;
            comments += comments("lesson", Store.str(p, "id")).size();
        }
        v.add("posts", ids);
        v.addProperty("locked", locked(t));
        v.addProperty("access_locked", locked(t));
        v.addProperty("purchased", false);
        v.addProperty("total_posts_count", lessons.size());
        v.addProperty("completed_posts_count", done);
        v.addProperty("comment_count", comments);
        v.add("authors", authors(t));
        v.remove("author_ids");
        return v;
    }

    private JsonArray tierPosts(Http.Req r) {
        JsonObject t = tierRecord(r.p("level_id"), r.p("tier_id"));
        JsonObject v = tier(t, r.userId);
        JsonArray posts = new JsonArray();
        for (JsonObject p : db.where("lessons", p -> Store.str(t, "id").equals(Store.str(p, "tier_id")))) posts.add(lesson(p, r.userId, false));
        v.add("posts", posts);
        v.addProperty("comment_count", String.valueOf(v.get("comment_count").getAsInt()));
        return array(List.of(v));
    }

    /** TComment: a page of post or lesson comments, each with its author as an object. */
    private JsonObject commentPage(String type, String parentId) {
        JsonArray results = new JsonArray();
        for (JsonObject c : comments(type, parentId)) results.add(postComment(c));
        return Http.obj("count", results.size(), "next", null, "previous", null, "results", results);
    }

    private JsonObject postComment(JsonObject c) {
        JsonObject author = db.user(Store.str(c, "user"));
        return Http.obj("id", Store.str(c, "id"), "text", Store.str(c, "text"), "timestamp", Store.str(c, "timestamp"),
                "user", author == null ? null : author.deepCopy(), "active", true, "bad_flagged_by_me", false);
    }

    /** PostCommentPresenter.MyComment: the author's id in user, the author in users. */
    private JsonObject myComment(JsonObject c) {
        JsonObject v = comment(c);
        v.addProperty("id", Store.str(c, "id"));
        return v;
    }
}

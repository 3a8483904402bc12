// Stand-in for the app's backend: badges, selfie contests, app-sharing contests, challenges, locations and live streams.
package standin.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

final class ContestRoutes extends Api {
    ContestRoutes(StandInServer s) {
        super(s);
    }

    @Override
    void register(Http h) {
        // ---- badges: earned by completed actions (number_of_actions in a task category)
        h.on("GET", "users/{user_id}/badges", r -> {
            JsonObject results = new JsonObject();
            for (String section : new String[]{"achievement", "training", "prize"}) {
                JsonArray categories = new JsonArray();
                for (JsonObject c : db.where("badge_categories", c -> section.equals(Store.str(c, "section")))) {
                    JsonArray badges = new JsonArray();
                    for (JsonObject b : db.where("badges", b -> Store.str(c, "hashkey").equals(Store.str(b, "category")))) badges.add(badgeView(b, r.p("user_id")));
                    categories.add(Http.obj("hashkey", Store.str(c, "hashkey"), "title", Store.str(c, "title"), "chevron", badges.size() > 3, "badges", badges));
                }
                results.add(section, categories);
            }
            return Http.obj("results", results);
        });
        h.on("GET", "users/{user_id}/badges/home", r -> {
            JsonObject results = new JsonObject();
            for (String section : new String[]{"achievement", "training", "prize"}) {
                JsonArray badges = new JsonArray();
                for (JsonObject b : db.where("badges", b -> section.equals(sectionOf(b)))) {
                    JsonObject v = badgeView(b, r.p("user_id"));
                    if (v.get("earned").getAsBoolean()) badges.add(v);
                }
                results.add(section, badges);
            }
            return Http.obj("results", results);
        });
        h.on("GET", "users/{user_id}/badges/sections/{section_id}", r -> {
            JsonArray badges = new JsonArray();
            for (JsonObject b : db.where("badges", b -> r.p("section_id").equals(Store.str(b, "category")) || r.p("section_id").equals(sectionOf(b)))) {
                badges.add(badgeView(b, r.p("user_id")));
            }
            return Http.obj("count", badges.size(), "next", null, "previous", null, "results", badges);
        });
        h.on("GET", "badges/{badge_id}", r -> Http.obj("badge", badge(r.p("badge_id"), r.userId)));
        h.on("POST", "badges/{badge_id}/redeem", r -> {
            JsonObject b = db.get("badges", "id", r.p("badge_id"));
            JsonObject v = badgeView(b, r.userId);
            if (!v.get("earned").getAsBoolean() || !flag(b, "redeemable")) throw new Http.Fail(403, "not_earned", "This badge cannot be redeemed.");
            if (v.get("redeemed").getAsBoolean()) throw new Http.Fail(400, "redeemed", "This badge is already redeemed.");
            db.add("redemptions", Http.obj("type", "badge", "id", r.p("badge_id"), "user_id", r.userId, "date", System.currentTimeMillis() / 1000));
            s.realtime.emit(r.userId, "redeem-badge", Http.obj("badge", badgeView(b, r.userId)));
            return Http.obj("promo_code", Store.str(b, "promo_code"));
        });

        // ---- selfie contests
        h.on("GET", "selfie-contests", r -> {
            JsonArray out = new JsonArray();
            for (JsonObject c : db.where("selfie_contests", c -> true)) out.add(contest(c, r.userId));
            return Http.obj("results", out);
        });
        h.on("POST", "selfie-contests/{contest_id}/photos", r -> {
            JsonObject c = db.get("selfie_contests", "id", r.p("contest_id"));
            if (flag(c, "is_closed")) throw new Http.Fail(400, "closed", "The contest is closed.");
            Http.Part file = r.parts.get("file");
            if (file == null) throw new Http.Fail(400, "invalid_request", "No file part.");
            String id = db.nextId();
            String name = id + (file.filename == null ? ".jpg" : "-" + file.filename);
            db.files.put("contests/" + name, new Http.Raw(file.type == null ? "image/jpeg" : file.type, file.bytes));
            JsonObject card = s.routes.feed.post(r.userId, Http.obj("activity_type", "selfie_contest", "action_title", Store.str(c, "title"),
                    "summary", name(r.user) + " joined " + Store.str(c, "title"), "image_path", "contests/", "image_name", name));
            JsonObject photo = db.add("contest_photos", Http.obj("id", id, "contest_id", r.p("contest_id"), "user", r.userId,
                    "image_name", name, "image_path", "contests/", "created", System.currentTimeMillis() / 1000,
                    "activity_id", Store.str(card, "activity_id")));
            JsonObject v = photo(photo, null);
            s.realtime.toAll("upload-selfie-photo", Http.obj("id", id, "photo", v, "user", user(r.userId)));
            return Http.obj("photo", photo(photo, r.userId));
        });
        h.on("GET", "selfie-contests/{contest_id}/photos/mine", r -> photoPage(photos(r.p("contest_id"), p -> r.userId.equals(Store.str(p, "user")), false), r));
        h.on("GET", "selfie-contests/{contest_id}/photos/recent", r -> photoPage(photos(r.p("contest_id"), p -> true, false), r));
        h.on("GET", "selfie-contests/{contest_id}/photos/winners", r -> {
            JsonObject c = db.get("selfie_contests", "id", r.p("contest_id"));
            List<JsonObject> ranked = photos(r.p("contest_id"), p -> true, true);
            return photoPage(flag(c, "is_closed") && !ranked.isEmpty() ? List.of(ranked.get(0)) : List.of(), r);
        });
        h.on("GET", "selfie-contests/{contest_id}/leaderboard", r -> photoPage(photos(r.p("contest_id"), p -> true, true), r));
        h.on("POST", "selfie-contests/{contest_id}/photos/{photo_id}/vote", r -> vote(r, true));
        h.on("DELETE", "selfie-contests/{contest_id}/photos/{photo_id}/vote", r -> vote(r, false));
        h.on("GET", "selfie-contests/{contest_id}/photos/{photo_id}/voting", r -> Http.obj("result",
                s.routes.feed.activity(activityRecord(Store.str(contestPhoto(r.p("contest_id"), r.p("photo_id")), "activity_id")), r.userId)));

        // ---- app-sharing contests: shares and downloads by referral count
        h.on("GET", "sharing-contests", r -> {
            JsonArray out = new JsonArray();
            for (JsonObject c : db.where("sharing_contests", c -> !flag(c, "is_closed"))) out.add(sharingContest(c));
            return Http.obj("results", out);
        });
        h.on("GET", "sharing-contests/{contest_id}", r -> Http.obj("contest", sharingContest(db.get("sharing_contests", "id", r.p("contest_id")))));
        h.on("GET", "sharing-contests/{contest_id}/leaderboard", r -> {
            JsonObject c = db.get("sharing_contests", "id", r.p("contest_id"));
            List<JsonObject> board = board(c);
            JsonObject me = null;
            for (int i = 0; i < board.size(); i++) {
                JsonObject row = board.get(i);
                if (r.userId.equals(Store.str(row.getAsJsonObject("user"), "user_id"))) {
                    me = Http.obj("row_number", i + 1, "share_number", row.get("share_number"), "signup", row.get("signup"), "download", row.get("download"));
                }
            }
            return Http.obj("count", board.size(), "current_user", me, "results", array(page(board, r.i("page", 1), r.i("page_size", 20))));
        });

        // ---- challenges: category > challenge > steps
        h.on("GET", "challenges/categories", r -> {
            JsonArray out = new JsonArray();
            for (JsonObject c : db.where("challenge_categories", c -> true)) out.add(Http.obj("id", c.get("id"), "title", Store.str(c, "title")));
            return Http.obj("results", out);
        });
        h.on("GET", "challenges/categories/{category_id}/completions", r -> {
            JsonArray out = new JsonArray();
            for (JsonElement ch : db.get("challenge_categories", "id", r.p("category_id")).getAsJsonArray("challenges")) {
                out.add(challenge(ch.getAsJsonObject(), r.userId));
            }
            return Http.obj("results", out);
        });
        h.on("GET", "challenges/categories/{category_id}/challenges/{challenge_id}/steps", r -> {
            JsonArray out = new JsonArray();
            for (JsonElement st : challengeRecord(r).getAsJsonArray("steps")) out.add(step(st.getAsJsonObject(), r.userId));
            return Http.obj("results", out);
        });
        h.on("POST", "challenges/categories/{category_id}/challenges/{challenge_id}/steps/{step_id}/complete", r -> {
            JsonObject ch = challengeRecord(r);
            JsonObject st = stepRecord(ch, r.p("step_id"));
            if (step(st, r.userId).get("is_completed").getAsBoolean()) throw new Http.Fail(400, "completed", "This step is already completed.");
            JsonObject image = db.find("images", "imageId", r.p("preresized_asset"));
            String key = image == null ? null : Store.str(image, "key");
            db.add("step_completions", Http.obj("user_id", r.userId, "step_id", r.p("step_id"), "challenge_id", r.p("challenge_id"),
                    "image_path", key == null ? null : key.substring(0, key.lastIndexOf('/') + 1),
                    "image_name", key == null ? null : key.substring(key.lastIndexOf('/') + 1), "created", now()));
            JsonObject view = step(st, r.userId);
            JsonObject progress = challenge(ch, r.userId);
            s.realtime.emit(r.userId, "complete-challenge-step", Http.obj("challenge", progress, "step", view));
            if (progress.get("is_completed").getAsBoolean()) s.realtime.emit(r.userId, "complete-challenge", Http.obj("challenge", progress));
            return Http.obj("step", view);
        });
        h.on("GET", "challenges/categories/{category_id}/challenges/{challenge_id}/steps/{step_id}/promo-code", r -> {
            JsonObject st = stepRecord(challengeRecord(r), r.p("step_id"));
            if (!step(st, r.userId).get("is_completed").getAsBoolean() || !flag(st, "redeemable")) {
                throw new Http.Fail(403, "not_completed", "This step has no prize for you yet.");
            }
            redeem("step", r.p("step_id"), r.userId);
            s.realtime.emit(r.userId, "redeem-step", Http.obj("challenge_id", r.p("challenge_id"), "step", step(st, r.userId),
                    "promo_code", Store.str(st, "promo_code")));
            return Http.obj("promo_code", Store.str(st, "promo_code"));
        });
        h.on("GET", "challenges/{challenge_hashkey}/promo-code", r -> {
            for (JsonObject c : db.where("challenge_categories", c -> true)) {
                for (JsonElement e : c.getAsJsonArray("challenges")) {
                    JsonObject ch = e.getAsJsonObject();
                    if (!r.p("challenge_hashkey").equals(Store.str(ch, "hashkey"))) continue;
                    if (!challenge(ch, r.userId).get("is_completed").getAsBoolean()) throw new Http.Fail(403, "not_completed", "Complete the challenge first.");
                    redeem("challenge", Store.str(ch, "id"), r.userId);
                    s.realtime.emit(r.userId, "redeem-challenge", Http.obj("challenge", challenge(ch, r.userId), "promo_code", Store.str(ch, "promo_code")));
                    return Http.obj("promo_code", Store.str(ch, "promo_code"));
                }
            }
            throw new Http.Fail(404, "not_found", "challenge " + r.p("challenge_hashkey"));
        });

        // ---- locations
        h.on("GET", "users/{user_id}/locations", r -> locations(r, false));
        h.on("GET", "users/{user_id}/locations/favorites", r -> locations(r, true));
        h.on("POST", "users/{user_id}/locations/favorites", r -> {
            self(r, r.p("user_id"));
            db.get("locations", "id", r.p("place_id"));
            if (!favorite(r.p("user_id"), r.p("place_id"))) db.add("favorites", Http.obj("user_id", r.p("user_id"), "place_id", r.p("place_id"), "profile_id", r.i("profile_id", 0)));
            return null;
        });
        h.on("DELETE", "users/{user_id}/locations/favorites", r -> {
            self(r, r.p("user_id"));
            db.where("favorites", f -> r.p("user_id").equals(Store.str(f, "user_id")) && r.p("place_id").equals(Store.str(f, "place_id")))
                    .forEach(f -> db.list("favorites").remove(f));
            return null;
        });
        h.on("GET", "users/{user_id}/locations/filters", r -> db.settings("location_filters").deepCopy());
        h.on("GET", "users/{user_id}/locations/search", r -> {
            String q = r.p("query", "").toLowerCase();
            JsonArray out = new JsonArray();
            for (JsonObject l : db.where("locations", l -> (Store.str(l, "title") + " " + Store.str(l, "address")).toLowerCase().contains(q))) {
                out.add(Http.obj("place_id", Store.str(l, "id"), "description", Store.str(l, "title") + ", " + Store.str(l, "address"),
                        "main_text", Store.str(l, "title"), "secondary_text", Store.str(l, "address"), "latitude", Store.str(l, "latitude"),
                        "longitude", Store.str(l, "longitude"), "type", "location"));
            }
            return out;
        });
        h.on("POST", "locations/statistics", r -> {
            db.add("location_statistics", Http.obj("user_id", r.userId, "profile_id", r.i("profile_id", 0), "source", r.p("source"),
                    "search", r.p("search"), "name", r.p("name"), "location_id", r.p("location_id"), "timestamp", now()));
            return null;
        });
        // A user's places, kept per source (the app sends its tenant); a place is set from a search
        // result's place_id, which here is a location's id.
        h.on("GET", "users/{user_id}/locations/places", r -> {
            self(r, r.p("user_id"));
            return copies(db.where("places", p -> r.p("user_id").equals(Store.str(p, "user_id")) && r.p("source", "").equals(Store.str(p, "source"))));
        });
        h.on("POST", "users/{user_id}/locations/places", r -> {
            self(r, r.p("user_id"));
            JsonObject l = db.get("locations", "id", r.p("location"));
            String source = r.p("source", "");
            for (JsonObject p : db.where("places", p -> r.p("user_id").equals(Store.str(p, "user_id")) && source.equals(Store.str(p, "source"))
                    && Store.str(l, "id").equals(Store.str(p, "location_id")))) return p.deepCopy();
            return db.add("places", Http.obj("user_id", r.p("user_id"), "source", source, "location_id", Store.str(l, "id"), "name", Store.str(l, "title"),
                    "address", Store.str(l, "address"), "icon", null, "latitude", Store.str(l, "latitude"), "longitude", Store.str(l, "longitude"))).deepCopy();
        });

        // ---- live streams (started by operators through StandInServer.operatorEvent)
        h.on("GET", "userenvs/{user_env_id}/live", r -> Http.obj("status",
                !db.where("live_streams", x -> r.p("user_env_id").equals(Store.str(x, "experience")) && flag(x, "live")).isEmpty()));
        // The app passes its across-planet flag as the second segment (1: streams of every experience,
        // else this one's): the answer is the live stream, else the latest one, else none (no admin).
        h.on("GET", "userenvs/{user_env_id}/live-streams/{across}", r -> {
            JsonObject pick = new JsonObject();
            for (JsonObject x : db.where("live_streams", x -> "1".equals(r.p("across")) || r.p("user_env_id").equals(Store.str(x, "experience")))) {
                if (!flag(pick, "live")) pick = x;
            }
            return pick.deepCopy();
        });
        // Every user's live icon starts here (MainPresenter.getLiveStreamConfigforAdmin), viewers too.
        h.on("GET", "userenvs/{user_env_id}/live-stream-config/{planet_id}",
                r -> db.get("live_configs", "user_env_id", r.p("user_env_id")).deepCopy());
        // A shared link names the stream by its video id.
        h.on("GET", "live-streams/{video_id}", r -> db.get("live_streams", "video_id", r.p("video_id")).deepCopy());
        h.on("POST", "planets/{planet_id}/live-streams/close", r -> {
            if (!flag(r.user, "admin_planet") && !flag(r.user, "admin_world")) throw new Http.Fail(403, "forbidden", "Admins only.");
            for (JsonObject x : db.where("live_streams", x -> flag(x, "live") && r.userId.equals(Store.str(x, "admin")))) {
                x.addProperty("live", false);
                s.realtime.toAll("live-stream-stop", x.deepCopy());
            }
            return null;
        });
    }

    // ---- badges

    private String sectionOf(JsonObject b) {
        JsonObject c = db.find("badge_categories", "hashkey", Store.str(b, "category"));
        return Store.str(c, "section");
    }

    /** A badge as BadgeEntity: the detail in "badge", the user's progress and redemption. */
    private JsonObject badgeView(JsonObject b, String userId) {
        JsonObject detail = b.getAsJsonObject("badge");
        int needed = Math.max(1, Store.num(detail, "number_of_actions"));
        int done = Math.min(needed, actions(b, userId));
        boolean redeemed = !db.where("redemptions", x -> "badge".equals(Store.str(x, "type")) && Store.str(b, "id").equals(Store.str(x, "id"))
                && userId.equals(Store.str(x, "user_id"))).isEmpty();
        String section = sectionOf(b);
        return Http.obj("id", Store.str(b, "id"), "badge", detail.deepCopy(), "description", Store.str(detail, "description"),
                "earned", done >= needed, "percent", done * 100f / needed, "total_completed", done, "user", userId,
                "training", "training".equals(section), "prize", "prize".equals(section), "redeemable", flag(b, "redeemable"),
                "redeemed", redeemed, "expired", false, "object_type", Store.num(b, "object_type"));
    }

    private int actions(JsonObject b, String userId) {
        String category = Store.str(b, "task_category_id");
        int n = 0;
        for (JsonObject x : db.where("completions", x -> userId.equals(Store.str(x, "user_id")))) {
            JsonObject a = db.find("activities", "activity_id", Store.str(x, "activity_id"));
            if (category == null || a != null && category.equals(Store.str(a, "category_id"))) n++;
        }
        return n;
    }

    JsonObject badge(String id, String userId) {
        return badgeView(db.get("badges", "id", id), userId);
    }

    /** After an action: "win-badge" for each badge the user has just earned. */
    void checkBadges(String userId) {
        for (JsonObject b : db.where("badges", x -> true)) {
            if (!badgeView(b, userId).get("earned").getAsBoolean()) continue;
            String key = Store.str(b, "id") + ":" + userId;
            if (db.find("badge_wins", "key", key) != null) continue;
            db.add("badge_wins", Http.obj("key", key));
            s.realtime.emit(userId, "win-badge", Http.obj("type", "prize".equals(sectionOf(b)) ? "others" : "normal",
                    "badge", Http.obj("id", Store.str(b, "id"), "user", userId)));
            notify(userId, null, 22, "22", Store.str(b, "id"), "You earned a badge", 0);
        }
    }

    // ---- selfie contests

    private List<JsonObject> photos(String contestId, java.util.function.Predicate<JsonObject> test, boolean byVotes) {
        List<JsonObject> all = db.where("contest_photos", p -> contestId.equals(Store.str(p, "contest_id")) && test.test(p));
        all.sort(byVotes ? Comparator.comparingInt((JsonObject p) -> votes(p).size()).reversed()
                : Comparator.comparingLong((JsonObject p) -> p.get("created").getAsLong()).reversed());
        return all;
    }

    private List<JsonObject> votes(JsonObject photo) {
        return db.where("votes", v -> Store.str(photo, "id").equals(Store.str(v, "photo_id")));
    }

    private JsonObject contestPhoto(String contestId, String photoId) {
        JsonObject p = db.get("contest_photos", "id", photoId);
        if (!contestId.equals(Store.str(p, "contest_id"))) throw new Http.Fail(404, "not_found", "photo " + photoId);
        return p;
    }

    private JsonObject photo(JsonObject p, String viewer) {
        List<JsonObject> votes = votes(p);
        boolean voted = viewer != null && votes.stream().anyMatch(v -> viewer.equals(Store.str(v, "user_id")));
        return Http.obj("id", Store.str(p, "id"), "image_name", Store.str(p, "image_name"), "image_path", Store.str(p, "image_path"),
                "created", p.get("created"), "votes", votes.size(), "voted", voted, "bad_flagged_by_me", false,
                "user", db.user(Store.str(p, "user")) == null ? null : user(Store.str(p, "user")));
    }

    private JsonObject photoPage(List<JsonObject> all, Http.Req r) {
        int page = r.i("page", 1);
        JsonArray out = new JsonArray();
        for (JsonObject p : page(all, page, 20)) out.add(photo(p, r.userId));
        return Http.obj("count", all.size(), "next", page * 20 < all.size() ? String.valueOf(page + 1) : null,
                "previous", page > 1 ? String.valueOf(page - 1) : null, "results", out);
    }

    private JsonObject contest(JsonObject c, String viewer) {
        JsonObject v = c.deepCopy();
        List<JsonObject> ranked = photos(Store.str(c, "id"), p -> true, true);
        List<JsonObject> recent = photos(Store.str(c, "id"), p -> true, false);
        v.add("current_leader", ranked.isEmpty() ? null : photo(ranked.get(0), viewer));
        v.add("most_recent", recent.isEmpty() ? null : photo(recent.get(0), viewer));
        v.add("last_winner", flag(c, "is_closed") && !ranked.isEmpty() ? photo(ranked.get(0), viewer) : null);
        String end = Store.str(c, "lifetime_end");
        v.addProperty("remaining_time", flag(c, "is_closed") || end == null ? 0
                : Math.max(0, java.time.LocalDateTime.parse(end).toEpochSecond(java.time.ZoneOffset.UTC) - System.currentTimeMillis() / 1000));
        return v;
    }

    private Object vote(Http.Req r, boolean vote) {
        JsonObject c = db.get("selfie_contests", "id", r.p("contest_id"));
        JsonObject p = contestPhoto(r.p("contest_id"), r.p("photo_id"));
        if (flag(c, "is_closed")) throw new Http.Fail(400, "closed", "The contest is closed.");
        List<JsonObject> mine = db.where("votes", v -> r.p("photo_id").equals(Store.str(v, "photo_id")) && r.userId.equals(Store.str(v, "user_id")));
        if (vote && mine.isEmpty()) {
            if (r.userId.equals(Store.str(p, "user"))) throw new Http.Fail(400, "own_photo", "You cannot vote for your own photo.");
            db.add("votes", Http.obj("photo_id", r.p("photo_id"), "user_id", r.userId));
            notify(Store.str(p, "user"), r.userId, 20, "20", r.p("contest_id"), name(r.user) + " voted for your photo", 0);
        }
        if (!vote) mine.forEach(v -> db.list("votes").remove(v));
        s.realtime.toAll(vote ? "vote-selfie-photo" : "unvote-selfie-photo", Http.obj("id", r.p("photo_id"), "photo", photo(p, null), "user", user(r.userId)));
        return Http.obj("photo", photo(p, r.userId));
    }

    // ---- app-sharing contests

    /** A sharing contest with its seconds left, which the home card needs above 0 to show it. */
    private JsonObject sharingContest(JsonObject c) {
        JsonObject v = c.deepCopy();
        String end = Store.str(c, "lifetime_end");
        v.addProperty("remaining_time", flag(c, "is_closed") || end == null ? 0
                : Math.max(0, java.time.LocalDateTime.parse(end).toEpochSecond(java.time.ZoneOffset.UTC) - System.currentTimeMillis() / 1000));
        // the seed names its terms page by its path on this server
        String terms = Store.str(c, "term_and_condition_link");
        if (terms != null) v.addProperty("term_and_condition_link", s.baseUrl() + terms);
        return v;
    }

    private List<JsonObject> board(JsonObject contest) {
        List<JsonObject> rows = new ArrayList<>();
        for (JsonElement e : db.list("users")) {
            String id = Store.str(e.getAsJsonObject(), "user_id");
            List<JsonObject> mine = db.where("shares", x -> id.equals(Store.str(x, "user_id")));
            if (mine.isEmpty()) continue;
            long downloads = mine.stream().filter(x -> "download".equals(Store.str(x, "share_type"))).count();
            JsonObject u = user(id);
            rows.add(Http.obj("id", Integer.parseInt(id), "contest", contest.get("id"), "share_number", mine.size() - (int) downloads,
                    "download", (int) downloads, "signup", 0, "active", true, "is_winner", false, "user", Http.obj("user_id", id,
                            "first_name", Store.str(u, "first_name"), "last_name", Store.str(u, "last_name"), "location", Store.str(u, "location"),
                            "image_name", Store.str(u, "image_name"), "image_path", Store.str(u, "image_path"))));
        }
        rows.sort(Comparator.comparingInt((JsonObject x) -> x.get("share_number").getAsInt() + x.get("download").getAsInt()).reversed());
        return rows;
    }

    /** After a share or a referred download: the user's new row on each open sharing contest. */
    void sharingProgress(String userId) {
        for (JsonObject c : db.where("sharing_contests", c -> !flag(c, "is_closed"))) {
            List<JsonObject> board = board(c);
            for (int i = 0; i < board.size(); i++) {
                if (!userId.equals(Store.str(board.get(i).getAsJsonObject("user"), "user_id"))) continue;
                s.realtime.toAll("app-sharing-contests", Http.obj("contest_id", c.get("id"), "contest", sharingContest(c),
                        "user_sharing", board.get(i), "row_number", i + 1));
            }
        }
    }

    // ---- challenges

    private JsonObject challengeRecord(Http.Req r) {
        for (JsonElement e : db.get("challenge_categories", "id", r.p("category_id")).getAsJsonArray("challenges")) {
            if (r.p("challenge_id").equals(Store.str(e.getAsJsonObject(), "id"))) return e.getAsJsonObject();
        }
        throw new Http.Fail(404, "not_found", "challenge " + r.p("challenge_id"));
    }

    private JsonObject stepRecord(JsonObject challenge, String stepId) {
        for (JsonElement e : challenge.getAsJsonArray("steps")) if (stepId.equals(Store.str(e.getAsJsonObject(), "id"))) return e.getAsJsonObject();
        throw new Http.Fail(404, "not_found", "step " + stepId);
    }

    private JsonObject redemption(String type, String id, String userId) {
        for (JsonObject x : db.where("redemptions", x -> type.equals(Store.str(x, "type")) && id.equals(Store.str(x, "id")) && userId.equals(Store.str(x, "user_id")))) {
            return x;
        }
        return null;
    }

    private void redeem(String type, String id, String userId) {
        if (redemption(type, id, userId) == null) db.add("redemptions", Http.obj("type", type, "id", id, "user_id", userId, "date", System.currentTimeMillis() / 1000));
    }

    private JsonObject step(JsonObject st, String userId) {
        JsonObject v = st.deepCopy();
        v.remove("promo_code");
        JsonObject done = null;
        for (JsonObject x : db.where("step_completions", x -> userId.equals(Store.str(x, "user_id")) && Store.str(st, "id").equals(Store.str(x, "step_id")))) done = x;
        JsonObject red = redemption("step", Store.str(st, "id"), userId);
        v.addProperty("is_completed", done != null);
        v.addProperty("redeemed", red != null);
        v.addProperty("redeemed_date", red == null ? 0 : red.get("date").getAsLong());
        v.add("data", done == null ? null : Http.obj("image_name", Store.str(done, "image_name"), "image_path", Store.str(done, "image_path")));
        return v;
    }

    private JsonObject challenge(JsonObject ch, String userId) {
        JsonObject v = ch.deepCopy();
        v.remove("steps");
        v.remove("promo_code");
        int total = ch.getAsJsonArray("steps").size(), done = 0;
        for (JsonElement st : ch.getAsJsonArray("steps")) if (step(st.getAsJsonObject(), userId).get("is_completed").getAsBoolean()) done++;
        JsonObject red = redemption("challenge", Store.str(ch, "id"), userId);
        v.addProperty("total_steps", total);
        v.addProperty("completed_steps", done);
        v.addProperty("is_completed", total > 0 && done == total);
        v.addProperty("redeemed", red != null);
        v.addProperty("redeemed_date", red == null ? 0 : red.get("date").getAsLong());
        return v;
    }

    // ---- locations

    private boolean favorite(String userId, String placeId) {
        return !db.where("favorites", f -> userId.equals(Store.str(f, "user_id")) && placeId.equals(Store.str(f, "place_id"))).isEmpty();
    }

    private JsonArray locations(Http.Req r, boolean favoritesOnly) {
        List<String> categories = r.list("category_ids");
        List<String> tags = r.list("tag_ids");
        double lat = parse(r.p("lat")), lng = parse(r.p("lng")), max = parse(r.p("distance"));
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject l : db.where("locations", l -> true)) {
            if (favoritesOnly && !favorite(r.p("user_id"), Store.str(l, "id"))) continue;
            if (!categories.isEmpty() && !hasAny(l.get("categories"), "id", categories)) continue;
            if (!tags.isEmpty() && !hasAny(l.get("tag_ids"), null, tags)) continue;
            JsonObject v = l.deepCopy();
            v.remove("tag_ids");
            v.addProperty("is_favorite", favorite(r.p("user_id"), Store.str(l, "id")));
            if (!Double.isNaN(lat) && !Double.isNaN(lng)) {
                double miles = miles(lat, lng, parse(Store.str(l, "latitude")), parse(Store.str(l, "longitude")));
                if (!Double.isNaN(max) && max > 0 && miles > max) continue;
                v.addProperty("distance", String.format(java.util.Locale.US, "%.1f", miles));
            }
            out.add(v);
        }
        if (r.i("sort_by", 0) == 1) out.sort(Comparator.comparing(x -> Store.str(x, "title")));
        else out.sort(Comparator.comparingDouble(x -> Double.isNaN(parse(Store.str(x, "distance"))) ? 0 : parse(Store.str(x, "distance"))));
        return array(out);
    }

    private static boolean hasAny(JsonElement list, String key, List<String> wanted) {
        if (list == null || !list.isJsonArray()) return false;
        for (JsonElement e : list.getAsJsonArray()) {
            String v = key == null ? e.getAsString() : Store.str(e.getAsJsonObject(), key);
            if (wanted.contains(v)) return true;
        }
        return false;
    }

    private static double parse(String v) {
        try {
            return Double.parseDouble(v);
        } catch (RuntimeException e) {
            return Double.NaN;
        }
    }

    private static double miles(double lat1, double lng1, double lat2, double lng2) {
        double dLat = Math.toRadians(lat2 - lat1), dLng = Math.toRadians(lng2 - lng1);
        double a = Math.sin(dLat / 2) * Math.sin(dLat / 2)
                + Math.cos(Math.toRadians(lat1)) * Math.cos(Math.toRadians(lat2)) * Math.sin(dLng / 2) * Math.sin(dLng / 2);
        return 3958.8 * 2 * Math.atan2(Math.sqrt(a), Math.sqrt(1 - a));
    }

    /** An operator started a live stream: it is live until an admin closes it. */
    void liveStarted(JsonObject stream) {
        if (stream == null || !stream.has("id")) return;
        JsonObject x = db.find("live_streams", "id", Store.str(stream, "id"));
        if (x == null) x = db.add("live_streams", stream.deepCopy());
        for (String k : stream.keySet()) x.add(k, stream.get(k));
        x.addProperty("live", true);
    }
}

// Stand-in for the app's backend: OAuth grants, the account, app/tenant settings, devices, uploads, users and admin rights.
package standin.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

/**
 * Registers the account routes on h: OAuth password and refresh grants and sign-up, the signed-in
 * account, e-mail changes and verification, app and tenant settings, devices, uploads, user
 * profiles and admin rights. Routes added with open use no signed-in user, and some of them check
 * the client and the X-Tenant header themselves. Routes added with on use r.userId and r.user.
 * Handlers return a JsonObject, a JsonArray, an Http.Raw page or null, and report most errors by
 * throwing Http.Fail with a status, an error code and a message; some e-mail routes return a
 * status object instead. Mails are only recorded by sent, which also issues the token that
 * v3/verify/{token} removes when the link is opened.
 */
final class AccountRoutes extends Api {
    AccountRoutes(StandInServer s) {
        super(s);
    }

    /**
     * Path parts written as {name} are read back in the handlers through r.p, as r.p("user_id")
     * shows below.
     */
    @Override
    void register(Http h) {
        // ---- OAuth2: password grant, refresh grant, sign-up (Basic client credentials, X-Tenant)
        h.open("POST", "oauth/token", r -> {
            // The client and tenant are checked before the grant type is read, so a bad client or
            // tenant fails even when the grant type is unknown.
            s.checkClient(r);
            tenant(r);
            String grant = r.p("grant_type");
            // The checks run in a fixed order: unknown e-mail, then wrong password, then
            // deactivation. A deactivated account given a wrong password therefore answers
            // wrong_password, not inactive_user.
            if ("password".equals(grant)) {
                JsonObject account = db.account(r.p("username"));
                if (account == null) throw new Http.Fail(400, "invalid_user", "No account has this e-mail address.");
                if (!Store.str(account, "password").equals(r.p("password"))) {
                    throw new Http.Fail(400, "wrong_password", "The password does not match this account.");
                }
                if (flag(account, "deactivated")) throw new Http.Fail(400, "inactive_user", "This account is deactivated.");
                // A timezone sent with the login is stored on the user record before the session
                // is made.
                if (r.p("timezone") != null) db.user(Store.str(account, "user_id")).addProperty("timezone", r.p("timezone"));
                return auth(db.newSession(Store.str(account, "user_id")));
            }
            if ("refresh_token".equals(grant)) {
                // The refresh token and the session it points to are both removed before the new
                // session is made. Each refresh token therefore works once, and the old access
                // token leaves db.sessions.
                String access = db.refreshTokens.remove(r.p("refresh_token", ""));
                Store.Session old = access == null ? null : db.sessions.remove(access);
                if (old == null) throw new Http.Fail(400, "invalid_grant", "The refresh token is unknown.");
                return auth(db.newSession(old.userId));
            }
            // Any other grant_type ends here, including a missing one, which String.valueOf writes
            // as the text null in the message.
            throw new Http.Fail(400, "unsupported_grant_type", String.valueOf(grant));
        });
        h.open("POST", "oauth/signup", r -> {
            s.checkClient(r);
            tenant(r);
            String email = r.p("username", "").trim();
            String password = r.p("password", "");
            // The pattern needs text without @ or whitespace, one @, then text that holds a dot.
            // An address whose host has no dot fails.
            if (!email.matches("[^@\\s]+@[^@\\s]+\\.[^@\\s]+")) throw new Http.Fail(400, "invalid_email", "The e-mail address is not valid.");
            // Passwords need at least 6 characters, the same minimum that me/password applies.
            if (password.length() < 6) throw new Http.Fail(400, "invalid_password", "The password is too short.");
            if (db.account(email) != null) throw new Http.Fail(400, "email_exists", "This e-mail address is already registered.");
            // The new id must parse as an int, because it also fills the numeric id field of the
            // user record below.
            String userId = db.nextId();
            db.add("accounts", Http.obj("email", email, "password", password, "user_id", userId,
                    "email_verified", false, "user_status", "UNCONFIRMED"));
            db.add("users", Http.obj("user_id", userId, "id", Integer.parseInt(userId), "email", email, "first_name", "",
                    "last_name", "", "timezone", r.p("timezone"), "image_path", "users/", "image_name", "",
                    "user_env_id", Store.str(db.settings("user_env"), "user_env_id"), "admin_world", false, "admin_planet", false,
                    "is_ca", false, "is_sa", false, "isBEadmin", false, "required_fill_tag", true, "hashKey", UUID.randomUUID().toString()));
            // A verification mail is recorded and the new account is signed in at once. Its
            // user_status stays UNCONFIRMED until the mailed link is opened.
            sent(email, "verify");
            return auth(db.newSession(userId));
        });
        h.on("POST", "logout", r -> {
            // Every device of the user is removed, not only the one logging out, and then all of
            // the user's sessions end.
            db.where("devices", d -> r.userId.equals(Store.str(d, "user_id"))).forEach(d -> db.list("devices").remove(d));
            db.endSessions(r.userId);
            return null;
        });

        // ---- the signed-in account
        h.on("GET", "me", r -> {
            if (r.p("timezone") != null) r.user.addProperty("timezone", r.p("timezone"));
            return me(r.userId);
        });
        h.on("POST", "me/email", r -> {
            JsonObject account = accountOf(r.userId);
            // A wrong password here gives a status object with failed rather than an HTTP error,
            // unlike me/password.
            if (!Store.str(account, "password").equals(r.p("password"))) return status("failed", "The password is not correct.");
            String email = r.p("email", "");
            if (db.account(email) != null) return status("failed", "This e-mail address is already registered.");
            // The new address waits in pending_email; email changes only when the link mailed to
            // the new address is opened.
            account.addProperty("pending_email", email);
            sent(email, "verify");
            return status("success", null);
        });
        h.on("GET", "me/email/verification", r -> {
            JsonObject account = accountOf(r.userId);
            String pending = Store.str(account, "pending_email");
            // While a change is pending, the pending address is reported, and email_verified is
            // false.
            return Http.obj("status", "success", "data", Http.obj("email", pending == null ? Store.str(account, "email") : pending,
                    "email_verified", pending == null && flag(account, "email_verified"), "user_status", Store.str(account, "user_status")));
        });
        h.on("DELETE", "me/email/verification", r -> {
            accountOf(r.userId).remove("pending_email");
            return status("success", null);
        });
        h.on("POST", "me/email/verification/resend", r -> {
            JsonObject account = accountOf(r.userId);
            // Resending needs a pending change; the sign-up mail is resent through
            // verification/resend instead.
            if (Store.str(account, "pending_email") == null) return status("failed", "No change of e-mail address is pending.");
            sent(Store.str(account, "pending_email"), "verify");
            return status("success", null);
        });
        h.on("POST", "me/password", r -> {
            JsonObject account = accountOf(r.userId);
            if (!Store.str(account, "password").equals(r.p("current_password"))) {
                throw new Http.Fail(400, "wrong_password", "The current password is not correct.");
            }
            if (r.p("new_password", "").length() < 6) throw new Http.Fail(400, "invalid_password", "The password is too short.");
            account.addProperty("password", r.p("new_password"));
            return null;
        });
        h.open("POST", "password/recovery", r -> {
            // An unknown address gives 404. A known one only records a recovery mail, which
            // carries no link.
            if (db.account(r.p("email")) == null) throw new Http.Fail(404, "invalid_user", "No account has this e-mail address.");
            sent(r.p("email"), "recovery");
            return null;
        });
        h.open("GET", "verification", r -> {
            JsonObject account = db.account(r.p("email"));
            if (account == null) throw new Http.Fail(404, "invalid_user", "No account has this e-mail address.");
            return Http.obj("status", "success", "data", Http.obj("email", Store.str(account, "email"),
                    "email_verified", flag(account, "email_verified"), "user_status", Store.str(account, "user_status")));
        });
        h.open("GET", "v3/verify/{token}", r -> { // the link of a verification mail, opened in a browser
            // The token record is removed before the account is looked up, so each link works
            // once.
            JsonObject t = db.get("verify_tokens", "token", r.p("token"));
            db.list("verify_tokens").remove(t);
            // The address is matched first as a current e-mail and then as a pending one, so one
            // route confirms both sign-up and a change of address.
            JsonObject account = db.account(Store.str(t, "email"));
            if (account == null) account = db.find("accounts", "pending_email", Store.str(t, "email"));
            if (account == null) throw new Http.Fail(404, "not_found", "No account waits for this link.");
            // A pending address replaces the e-mail on both the account and the user record, then
            // the pending field is dropped.
            if (Store.str(account, "pending_email") != null) {
                account.addProperty("email", Store.str(account, "pending_email"));
                db.user(Store.str(account, "user_id")).addProperty("email", Store.str(account, "pending_email"));
                account.remove("pending_email");
            }
            account.addProperty("email_verified", true);
            account.addProperty("user_status", "CONFIRMED");
            return page("E-mail confirmed", "You can go back to the app.");
        });
        h.open("GET", "v3/terms", r -> page("Terms", Store.str(db.settings("pages"), "terms")));
        h.open("GET", "v3/privacy", r -> page("Privacy", Store.str(db.settings("pages"), "privacy")));
        h.open("POST", "verification/resend", r -> {
            // An unknown address gives a failed status rather than the 404 that password/recovery
            // throws.
            if (db.account(r.p("email")) == null) return status("failed", "No account has this e-mail address.");
            sent(r.p("email"), "verify");
            return status("success", null);
        });
        h.on("POST", "me/badge-count/reset", r -> {
            r.user.addProperty("badge_count", 0);
            return null;
        });
        h.on("POST", "me/logins", r -> {
            db.add("logins", Http.obj("user_id", r.userId, "timestamp", now()));
            return null;
        });
        h.on("GET", "me/unread-badges", r -> {
            // A channel or lesson counts as unread while no opens record pairs its id with this
            // user. Lessons are matched under the type post.
            long channels = db.where("channels", c -> !openedBy("channel", Store.str(c, "id"), r.userId)).size();
            long lessons = db.where("lessons", c -> !openedBy("post", Store.str(c, "id"), r.userId)).size();
            return Http.obj("channels", Http.obj("text", channels), "training", Http.obj("text", lessons));
        });

        // ---- app, tenant and settings
        h.open("GET", "settings", r -> {
            tenant(r);
            // The stored settings are copied, so adding the CDN URL to the answer never changes
            // them and each answer carries the current base URL.
            JsonObject wl = db.settings("wl_items").deepCopy();
            wl.addProperty("technical_other_cdn_url", s.baseUrl() + "cdn/");
            JsonObject env = db.settings("user_env").deepCopy();
            return Http.obj("wl_items", wl, "user_env", env);
        });
        h.on("GET", "configurations", r -> {
            // The chat URL is added to a copy for the same reason, leaving the stored
            // configurations unchanged.
            JsonObject value = db.settings("configurations").deepCopy();
            value.addProperty("CHAT_SERVER_URL", s.chatUrl());
            return Http.obj("value", value);
        });
        // Rollout's configuration service (the Rox SDK's configuration_url): the tenant's remote flags
        h.open("GET", "rollout/configuration", r -> db.settings("rollout").deepCopy());
        h.open("GET", "languages", r -> copies(db.where("languages", l -> true)));
        h.open("GET", "servers", r -> {
            // Each server with the given code is copied, and its url is replaced by the base URL.
            // No match gives 404, with Invalid secret code. as the error code.
            JsonArray out = new JsonArray();
            for (JsonObject e : db.where("servers", x -> Store.str(x, "code").equals(r.p("code")))) {
                JsonObject v = e.deepCopy();
                v.addProperty("url", s.baseUrl());
                out.add(v);
            }
            if (out.size() == 0) throw new Http.Fail(404, "Invalid secret code.", "No server has this code.");
            return out;
        });
        h.open("GET", "tenants/access-codes/{code}", r -> {
            // An unknown code is not an error: the answer is success false with tenant null.
            JsonObject code = db.find("access_codes", "code", r.p("code"));
            return Http.obj("success", code != null, "tenant", code == null ? null : Store.str(code, "tenant"));
        });
        h.open("GET", "tenants/{tenant}/status", r -> {
            if (!db.tenant().equals(r.p("tenant"))) throw new Http.Fail(404, "not_found", "Unknown tenant.");
            JsonObject st = db.settings("suspension");
            return Http.obj("is_suspended", flag(st, "is_suspended"), "client_admin", Store.str(st, "client_admin"));
        });
        h.open("POST", "app/version-check", r -> {
            JsonObject v = db.settings("app_version");
            // A missing version counts as 0, which is older than any nonzero version. With current
            // 2.1 and minimum 2.0, version 2.0.5 gives alert true and required false.
            String given = r.p("version", "0");
            return Http.obj("current", Store.str(v, "current"), "alert", older(given, Store.str(v, "current")),
                    "required", older(given, Store.str(v, "minimum")));
        });
        h.open("POST", "app/downloads", r -> {
            String referrer = r.p("refer_id");
            // A download counts toward sharing only when refer_id names an existing user. That
            // share is then passed to s.routes.contests.sharingProgress.
            if (referrer != null && db.user(referrer) != null) {
                db.add("shares", Http.obj("user_id", referrer, "share_type", "download", "timestamp", now()));
                s.routes.contests.sharingProgress(referrer);
            }
            return null;
        });
        h.on("POST", "devices", r -> {
            // Any device that already holds this registration_id, for any user, is removed first,
            // so an id stays only with the user that registered it last.
            db.where("devices", d -> r.p("registration_id", "").equals(Store.str(d, "registration_id"))).forEach(d -> db.list("devices").remove(d));
            db.add("devices", Http.obj("user_id", r.userId, "type", r.p("type"), "registration_id", r.p("registration_id"), "platform", r.p("platform")));
            return Http.obj("type", r.p("type"), "registration_id", r.p("registration_id"));
        });
        h.on("POST", "devices/onesignal", r -> {
            // Unlike devices, no earlier record with the same id is removed here.
            db.add("devices", Http.obj("user_id", r.userId, "type", "onesignal", "registration_id", r.p("player_id")));
            return null;
        });
        h.on("POST", "events/location", r -> {
            db.add("location_events", Http.obj("user_id", r.userId, "latitude", r.body().get("latitude"), "longitude", r.body().get("longitude"),
                    "task_completion_id", r.p("task_completion_id"), "special_user", r.body().get("special_user"), "timestamp", now()));
            return null;
        });
        h.on("POST", "shares", r -> {
            // The body is copied, and the caller's user_id and the current time overwrite whatever
            // it carried. The caller's sharing progress is then updated.
            JsonObject share = r.body().deepCopy();
            share.addProperty("user_id", r.userId);
            share.addProperty("timestamp", now());
            db.add("shares", share);
            s.routes.contests.sharingProgress(r.userId);
            return null;
        });
        h.on("GET", "cognifit/token", r -> {
            // The token is made on the first call and returned unchanged after that.
            if (Store.str(r.user, "cognifit_access_token") == null) r.user.addProperty("cognifit_access_token", UUID.randomUUID().toString());
            return Http.obj("cognifit_access_token", Store.str(r.user, "cognifit_access_token"));
        });
        h.on("GET", "widgets", r -> db.settings("widget").deepCopy());
        h.on("GET", "videos/vimeo", r -> {
            // The greedy pattern drops everything up to the last slash, so a/b/123 looks up the
            // video 123.
            String video = r.p("video", "").replaceAll(".*/", "");
            return db.get("vimeo_videos", "id", video).getAsJsonObject("config").deepCopy();
        });

        // ---- uploads (multipart), served back under /cdn/<path><name>
        h.on("POST", "uploads/photo", r -> {
            Http.Part file = r.parts.get("file");
            if (file == null) throw new Http.Fail(400, "invalid_request", "No file part.");
            String path = r.p("image_path", "users/");
            // image_name wins if given. Otherwise the upload's filename is used, and without that
            // a fresh id plus .jpg.
            String name = r.p("image_name", file.filename == null ? db.nextId() + ".jpg" : file.filename);
            db.files.put(path + name, new Http.Raw(file.type == null ? "image/jpeg" : file.type, file.bytes));
            return Http.obj("image_name", name, "image_path", path);
        });
        h.on("POST", "uploads/photo/resize", r -> {
            String key = r.p("image_path", "") + r.p("image_name", "");
            // Without a stored file the answer is imageId 0 and imageStatus false. With one, an
            // images record is made the first time, and its imageId is reused on later calls.
            boolean found = db.files.containsKey(key);
            JsonObject image = found ? db.find("images", "key", key) : null;
            if (found && image == null) image = db.add("images", Http.obj("key", key, "imageId", Integer.parseInt(db.nextId())));
            return Http.obj("imageId", image == null ? 0 : image.get("imageId").getAsInt(), "imageStatus", found);
        });
        h.on("POST", "assets", r -> {
            Http.Part file = r.parts.get("file");
            if (file == null) throw new Http.Fail(400, "invalid_request", "No file part.");
            String id = db.nextId();
            // The fresh id prefix keeps two uploads with the same filename apart.
            String name = file.filename == null ? id : id + "-" + file.filename;
            db.files.put("assets/" + name, new Http.Raw(file.type == null ? "application/octet-stream" : file.type, file.bytes));
            db.add("assets", Http.obj("asset_id", id, "message_id", r.p("message_id"), "user_id", r.userId,
                    "asset_path", "assets/", "asset_name", name, "asset_type", file.type));
            return Http.obj("asset", Http.obj("asset_id", id));
        });

        // ---- users and profiles
        h.on("GET", "users/search", r -> {
            String q = r.p("name", "").toLowerCase();
            // Deactivated users are left out. The match is a case-insensitive substring, so an
            // empty name matches every other user.
            List<JsonObject> hits = db.where("users", u -> !flag(u, "deactivated") && name(u).toLowerCase().contains(q));
            int limit = r.i("limit", 100);
            List<String> ids = new ArrayList<>();
            for (JsonObject u : page(hits, r.i("page", 1), limit)) ids.add(Store.str(u, "user_id"));
            // next stays true while hits lie past this page: 250 hits at limit 100 give true on
            // page 2 (200 < 250) and false on page 3.
            return Http.obj("USERS", users(ids), "next", r.i("page", 1) * limit < hits.size());
        });
        h.on("GET", "users/{user_id}", r -> profile(r.p("user_id"), r.userId));
        h.on("PUT", "users/{user_id}", r -> {
            // self runs before any change. This route answers with the account e-mail added, while
            // PUT users/{user_id}/profile answers without it.
            self(r, r.p("user_id"));
            update(r.p("user_id"), r.body());
            return me(r.p("user_id"));
        });
        h.on("DELETE", "users/{user_id}", r -> {
            self(r, r.p("user_id"));
            String id = r.p("user_id");
            // The user and account records go first, then the sessions, then a force-logout event
            // is sent to the user.
            db.remove("users", "user_id", id);
            db.remove("accounts", "user_id", id);
            db.endSessions(id);
            s.realtime.emit(id, "force-logout", null);
            return null;
        });
        h.on("POST", "users/{user_id}/deactivate", r -> {
            self(r, r.p("user_id"));
            String id = r.p("user_id");
            user(id);
            db.user(id).addProperty("deactivated", true);
            accountOf(id).addProperty("deactivated", true);
            db.endSessions(id);
            s.realtime.emit(id, "force-logout", null);
            return null;
        });
        h.on("GET", "users/{user_id}/profile", r -> profile(r.p("user_id"), r.userId));
        h.on("PUT", "users/{user_id}/profile", r -> {
            self(r, r.p("user_id"));
            update(r.p("user_id"), r.body());
            return user(r.p("user_id"));
        });
        h.on("PUT", "users/{user_id}/language", r -> {
            self(r, r.p("user_id"));
            JsonElement lang = r.body().get("language");
            // Only a language object is taken, and only its code is kept; any other value leaves
            // the language unchanged.
            if (lang != null && lang.isJsonObject()) db.user(r.p("user_id")).addProperty("language", Store.str(lang.getAsJsonObject(), "code"));
            return null;
        });
        h.on("GET", "users/{user_id}/streak", r -> {
            JsonObject u = user(r.p("user_id"));
            return Http.obj("user-streak-info", Http.obj("best_streak", Store.num(u, "best_streak"), "current_streak", Store.num(u, "current_streak")));
        });
        h.on("POST", "users/{user_id}/streak", r -> {
            self(r, r.p("user_id"));
            JsonObject u = db.user(r.p("user_id"));
            // The first ten characters of now() must form an ISO date, or LocalDate.parse fails.
            String today = now().substring(0, 10);
            // A second post on the same day changes nothing. With current 4 and best 4, a post on
            // the day after streak_day gives current 5 and best 5. After a gap, current restarts
            // at 1 and best stays 5.
            if (!today.equals(Store.str(u, "streak_day"))) {
                String yesterday = java.time.LocalDate.parse(today).minusDays(1).toString();
                int current = yesterday.equals(Store.str(u, "streak_day")) ? Store.num(u, "current_streak") + 1 : 1;
                u.addProperty("streak_day", today);
                u.addProperty("current_streak", current);
                u.addProperty("best_streak", Math.max(current, Store.num(u, "best_streak")));
            }
            return null;
        });
        h.on("GET", "users/{user_id}/action-stats", r -> s.routes.feed.actionStats(r.p("user_id")));
        h.on("GET", "users/{user_id}/virtual-office", r -> {
            // The office is chosen by the user's user_env_id, and that key is removed from the
            // copy that is returned.
            JsonObject office = db.find("virtual_offices", "user_env_id", Store.str(user(r.p("user_id")), "user_env_id"));
            if (office == null) throw new Http.Fail(404, "not_found", "No virtual office.");
            JsonObject answer = office.deepCopy();
            answer.remove("user_env_id");
            return answer;
        });
        h.on("POST", "users/{user_id}/avatar-reports/{reported_user_id}", r -> {
            JsonObject reported = user(r.p("reported_user_id"));
            db.add("reports", Http.obj("user_id", r.userId, "reported_user_id", r.p("reported_user_id"), "timestamp", now()));
            // The answer gives the reported user's image fields, so the caller can identify the
            // reported avatar.
            return Http.obj("success", true, "avatar", Http.obj("image_name", Store.str(reported, "image_name"), "image_path", Store.str(reported, "image_path")));
        });
        h.on("GET", "users/{user_id}/altazo", r -> Http.obj("altazoAccountId", Store.str(user(r.p("user_id")), "altazo_account_id")));
        h.on("GET", "userenvs/{user_env_id}", r -> {
            JsonObject env = db.settings("user_env");
            if (!r.p("user_env_id").equals(Store.str(env, "user_env_id"))) throw new Http.Fail(404, "not_found", "No such experience.");
            return env;
        });
        h.on("GET", "users/{user_id}/userenvs/{user_env_id}/admin-role", r -> {
            JsonObject u = user(r.p("user_id"));
            return Http.obj("admin_planet", flag(u, "admin_planet"), "admin_world", flag(u, "admin_world"));
        });
        // level is a new variable on each pass, so each lambda keeps its own value. The four
        // routes change admin_planet or admin_world.
        for (String level : new String[]{"planet", "world"}) {
            h.on("POST", "users/{user_id}/admin/" + level + "/grant", r -> rights(r, "admin_" + level, true));
            h.on("POST", "users/{user_id}/admin/" + level + "/revoke", r -> rights(r, "admin_" + level, false));
        }
    }

    private Object rights(Http.Req r, String field, boolean value) {
        // The caller needs either admin flag. Either one allows granting or revoking both levels,
        // for any target.
        if (!flag(r.user, "admin_world") && !flag(r.user, "admin_planet")) throw new Http.Fail(403, "forbidden", "Admins only.");
        List<String> targets = new ArrayList<>();
        JsonElement users = r.body().get("users");
        // Targets come from a users array in the body. A missing, non-array or empty value falls
        // back to the user in the path.
        if (users != null && users.isJsonArray()) for (JsonElement e : users.getAsJsonArray()) targets.add(e.getAsString());
        if (targets.isEmpty()) targets.add(r.p("user_id"));
        // Targets are changed one at a time, and each gets its own admin-rights-changed event.
        for (String id : targets) {
            user(id);
            db.user(id).addProperty(field, value);
            s.realtime.emit(id, "admin-rights-changed", Http.obj("user_id", id));
        }
        return null;
    }

    private JsonObject auth(Store.Session session) {
        // The remaining lifetime is rounded to the nearest second: 3,599,600 ms left gives
        // (3,599,600 + 500) / 1000 = 3600.
        long lifetime = (session.expiresAt - System.currentTimeMillis() + 500) / 1000;
        return Http.obj("access_token", session.access, "refresh_token", session.refresh, "token_type", "bearer", "expires_in", lifetime);
    }

    private void tenant(Http.Req r) {
        // A missing header never equals the tenant, so it also gives 400.
        if (!db.tenant().equals(r.header("X-Tenant"))) throw new Http.Fail(400, "invalid_tenant", "Unknown tenant.");
    }

    private JsonObject accountOf(String userId) {
        JsonObject a = db.find("accounts", "user_id", userId);
        if (a == null) throw new Http.Fail(404, "not_found", "No account.");
        return a;
    }

    /** The signed-in user as UserDBEntity: the public record plus the account's e-mail. */
    private JsonObject me(String userId) {
        JsonObject u = user(userId);
        JsonObject a = db.find("accounts", "user_id", userId);
        if (a != null) u.addProperty("email", Store.str(a, "email"));
        return u;
    }

    /** Another user's profile as the viewer sees it (friend and block flags). */
    JsonObject profile(String userId, String viewer) {
        JsonObject u = user(userId);
        // Friendship is written under both is_friend and isFriend. blocked is written as 1 or 0,
        // and is_blocked as a boolean; both mean the viewer blocked this user.
        boolean friend = s.routes.social.friends(viewer, userId);
        u.addProperty("is_friend", friend);
        u.addProperty("isFriend", friend);
        u.addProperty("blocked", s.routes.social.blocked(viewer, userId) ? 1 : 0);
        // blocked_me checks the reverse direction, whether this user blocked the viewer.
        u.addProperty("blocked_me", s.routes.social.blocked(userId, viewer) ? 1 : 0);
        u.addProperty("is_blocked", s.routes.social.blocked(viewer, userId));
        return u;
    }

    private void update(String userId, JsonObject body) {
        JsonObject u = db.user(userId);
        for (String key : body.keySet()) {
            JsonElement v = body.get(key);
            // JSON null values are skipped, so they never erase a field. A language object is
            // reduced to its code, and any other array or object is ignored.
            if (v.isJsonNull()) continue;
            if ("language".equals(key) && v.isJsonObject()) u.addProperty("language", Store.str(v.getAsJsonObject(), "code"));
            else if (v.isJsonPrimitive()) u.add(key, v);
        }
    }

    private JsonObject status(String status, String error) {
        // On success error_message is null.
        return Http.obj("status", status, "error_message", error);
    }

    /** Mail the stand-in would send, kept so that a test can read it; a verification mail holds its link. */
    private void sent(String email, String kind) {
        // Only verify mails get a token and a link; for other kinds, such as recovery, link stays
        // null.
        String link = null;
        if ("verify".equals(kind)) {
            String token = UUID.randomUUID().toString();
            db.add("verify_tokens", Http.obj("token", token, "email", email));
            link = s.baseUrl() + "v3/verify/" + token;
        }
        db.add("mails", Http.obj("email", email, "kind", kind, "link", link, "timestamp", now()));
    }

    private static Http.Raw page(String title, String text) {
        String html = "<html><head><title>" + title + "</title></head><body><h1>" + title + "</h1><p>" + text + "</p></body></html>";
        return new Http.Raw("text/html; charset=utf-8", html.getBytes(java.nio.charset.StandardCharsets.UTF_8));
    }

    private boolean openedBy(String type, String id, String userId) {
        // An opens record must match type, id and user together.
        return !db.where("opens", o -> type.equals(Store.str(o, "type")) && id.equals(Store.str(o, "id"))
                && userId.equals(Store.str(o, "user_id"))).isEmpty();
    }

    static boolean older(String version, String than) {
        // With no version to compare against, nothing counts as older.
        if (than == null) return false;
        // The versions are split on runs of non-digits. v2 gives an empty first part, read as 0,
        // and a missing part also counts as 0, so 1.0 equals 1.
        String[] a = version.split("\\D+"), b = than.split("\\D+");
        for (int i = 0; i < Math.max(a.length, b.length); i++) {
            int x = i < a.length && !a[i].isEmpty() ? Integer.parseInt(a[i]) : 0;
            int y = i < b.length && !b[i].isEmpty() ? Integer.parseInt(b[i]) : 0;
            // The first part that differs decides: for 1.10.2 against 1.9, the parts compare 10
            // with 9, so the result is false.
            if (x != y) return x < y;
        }
        return false;
    }
}

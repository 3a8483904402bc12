// Stand-in for the app's backend: tags (system and private), contacts and blocks, chat rooms and messages, chat groups.
package standin.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

final class SocialRoutes extends Api {
    SocialRoutes(StandInServer s) {
        super(s);
    }

    @Override
    void register(Http h) {
        // ---- tags: system tags (identity, local, behavior, smart) and the private tags a user makes
        h.on("GET", "users/{user_id}/tags", r -> tagList(db.where("tags", t -> r.p("user_id").equals(Store.str(t, "owner"))
                || (Store.str(t, "owner") == null && tagged(r.p("user_id"), Store.str(t, "tag_id")))), r.p("user_id")));
        h.on("POST", "users/{user_id}/tags", r -> {
            self(r, r.p("user_id"));
            String title = r.p("title", "").trim();
            if (title.isEmpty()) throw new Http.Fail(400, "invalid_request", "A tag needs a title.");
            JsonObject t = db.add("tags", Http.obj("tag_id", Integer.parseInt(db.nextId()), "title", title, "type", "private", "owner", r.p("user_id")));
            return Http.obj("tag", tag(t, r.p("user_id")));
        });
        h.on("DELETE", "users/{user_id}/tags", r -> {
            self(r, r.p("user_id"));
            List<String> ids = new ArrayList<>(r.list("tag_ids"));
            ids.addAll(r.list("tags"));
            for (String id : ids) {
                JsonObject t = ownTag(r.p("user_id"), id);
                db.list("tags").remove(t);
                db.where("user_tags", x -> id.equals(Store.str(x, "tag_id"))).forEach(x -> db.list("user_tags").remove(x));
            }
            return null;
        });
        for (String type : new String[]{"identity", "local", "behavior"}) {
            h.on("GET", "users/{user_id}/tags/" + type, r -> tagList(db.where("tags", t -> type.equals(Store.str(t, "type"))
                    && tagged(r.p("user_id"), Store.str(t, "tag_id"))), r.p("user_id")));
        }
        h.on("GET", "users/{user_id}/tags/assigned", r -> {
            List<JsonObject> all = db.where("tags", t -> tagged(r.p("user_id"), Store.str(t, "tag_id")));
            int offset = r.i("offset", 0), limit = r.i("limit", all.size());
            return tagList(all.subList(Math.min(offset, all.size()), Math.min(all.size(), offset + limit)), r.p("user_id"));
        });
        h.on("GET", "users/{user_id}/tags/with/{other_user_id}", r -> tagList(db.where("tags", t -> r.p("user_id").equals(Store.str(t, "owner"))
                && tagged(r.p("other_user_id"), Store.str(t, "tag_id"))), r.p("user_id")));
        h.on("GET", "users/{user_id}/tags/not-with/{other_user_id}", r -> tagList(db.where("tags", t -> r.p("user_id").equals(Store.str(t, "owner"))
                && !tagged(r.p("other_user_id"), Store.str(t, "tag_id"))), r.p("user_id")));
        h.on("PUT", "users/{user_id}/tags/{tag_id}", r -> {
            JsonObject t = ownTag(r.p("user_id"), r.p("tag_id"));
            if (r.p("title") != null && !r.p("title").trim().isEmpty()) t.addProperty("title", r.p("title").trim());
            return Http.obj("tag", tag(t, r.p("user_id")));
        });
        h.on("PUT", "users/{user_id}/tags/{tag_id}/users", r -> {
            JsonObject t = ownTag(r.p("user_id"), r.p("tag_id"));
            db.where("user_tags", x -> r.p("tag_id").equals(Store.str(x, "tag_id"))).forEach(x -> db.list("user_tags").remove(x));
            for (String u : r.list("users")) assign(u, r.p("tag_id"));
            return Http.obj("tag", tag(t, r.p("user_id")));
        });
        h.on("GET", "users/{user_id}/tags/{tag_id}/users", r -> contactBook(members(List.of(r.p("tag_id")), "OR"), r.i("page", 1), 20, null));
        h.on("GET", "users/{user_id}/target-users", r -> {
            List<String> ids = members(r.list("tag_ids"), r.p("tag_operator"));
            if (r.i("include_inactive", 0) == 0) ids.removeIf(id -> flag(db.user(id), "deactivated"));
            ids.remove(r.p("user_id"));
            int offset = r.i("offset", 0);
            List<String> slice = ids.subList(Math.min(offset, ids.size()), ids.size());
            return Http.obj("count", ids.size(), "next", false, "previous", offset > 0, "results", users(slice));
        });
        h.on("GET", "users/{user_id}/tag-participants", r -> {
            List<String> ids = members(r.list("tag_ids"), r.p("tag_operator"));
            ids.remove(r.p("user_id"));
            if (r.i("non_friend_restrict", 0) == 1) ids.removeIf(id -> !friends(r.p("user_id"), id));
            return contactBook(ids, r.i("page", 1), r.i("limit", 20), r.p("search"));
        });
        h.on("POST", "tags/assign", r -> {
            for (String tagId : r.list("tags")) {
                JsonObject t = db.get("tags", "tag_id", tagId);
                if (Store.str(t, "owner") != null && !r.userId.equals(Store.str(t, "owner"))) throw new Http.Fail(403, "forbidden", "Not your tag.");
                if (Store.str(t, "owner") == null && !isAdmin(r.user)) throw new Http.Fail(403, "forbidden", "Admins only.");
                for (String u : r.list("users")) assign(u, tagId);
            }
            return null;
        });
        h.on("POST", "tags/unassign", r -> {
            JsonObject t = db.get("tags", "tag_id", r.p("tag_id"));
            if (!r.userId.equals(Store.str(t, "owner")) && !isAdmin(r.user)) throw new Http.Fail(403, "forbidden", "Not your tag.");
            unassign(r.p("user_id"), r.p("tag_id"));
            return null;
        });
        h.on("POST", "tags/verify", r -> {
            JsonObject t = db.get("tags", "tag_id", r.p("tag_id"));
            return Http.obj("verified", Store.str(t, "verification_code") == null || Store.str(t, "verification_code").equals(r.p("code")));
        });
        h.on("GET", "self-tags/onboarding", r -> selfTags(r.userId, "show_on_onboarding"));
        h.on("GET", "self-tags/profile", r -> selfTags(r.userId, "show_on_profile"));
        h.on("GET", "self-tags/ecosystems", r -> tagList(db.where("tags", t -> t.has("tag_group")
                && flag(t.getAsJsonObject("tag_group"), "is_ecosystem_group")), r.userId));
        h.on("POST", "self-tags", r -> selfTag(r));
        h.on("PUT", "self-tags", r -> selfTag(r));

        // ---- contacts, address book and blocks
        h.on("GET", "users/{user_id}/contacts", r -> contactBook(friendsOf(r.p("user_id")), r.i("page", 1), r.i("limit", 100), r.p("search")));
        h.on("POST", "users/{user_id}/contacts", r -> {
            self(r, r.p("user_id"));
            for (String u : r.list("users")) {
                user(u);
                if (!friends(r.p("user_id"), u) && !u.equals(r.p("user_id"))) {
                    String id = db.nextId();
                    db.add("contacts", Http.obj("id", id, "user_id", r.p("user_id"), "friend_id", u, "timestamp", now()));
                    notify(u, r.p("user_id"), 5, "5", id, name(r.user) + " added you as a contact", 0);
                }
            }
            return Http.obj("success", true);
        });
        h.on("DELETE", "users/{user_id}/contacts", r -> {
            self(r, r.p("user_id"));
            List<String> users = r.list("users");
            db.where("contacts", c -> (r.p("user_id").equals(Store.str(c, "user_id")) && users.contains(Store.str(c, "friend_id")))
                    || (r.p("user_id").equals(Store.str(c, "friend_id")) && users.contains(Store.str(c, "user_id"))))
                    .forEach(c -> db.list("contacts").remove(c));
            return null;
        });
        h.on("GET", "users/{user_id}/contacts/search", r -> {
            JsonObject book = contactBook(friendsOf(r.p("user_id")), r.i("page", 1), r.i("size", 20), r.p("search"));
            return Http.obj("count", book.get("count"), "next", book.get("next"), "results", book.get("results"));
        });
        // the contacts screen's list: the user's contacts and the users their synced address book found; the app
        // sends tag_id=1, the page number as offset and the search text as channel_id
        h.on("GET", "users/{user_id}/address-book", r -> {
            Set<String> ids = new LinkedHashSet<>(friendsOf(r.p("user_id")));
            for (JsonObject e : db.where("address_books", x -> r.p("user_id").equals(Store.str(x, "user_id")))) {
                JsonObject acc = db.account(Store.str(e, "entry"));
                if (acc != null && !r.p("user_id").equals(Store.str(acc, "user_id"))) ids.add(Store.str(acc, "user_id"));
            }
            String search = r.p("channel_id");
            return contactBook(new ArrayList<>(ids), Math.max(1, r.i("offset", 1)), r.i("limit", 20),
                    search == null || search.isEmpty() ? null : search);
        });
        h.on("POST", "users/{user_id}/address-book", r -> {
            self(r, r.p("user_id"));
            JsonElement contacts = r.body().get("contacts");
            JsonElement book = contacts != null && contacts.isJsonObject() ? contacts.getAsJsonObject().get("addressbook") : null;
            if (book != null && book.isJsonArray()) {
                for (JsonElement e : book.getAsJsonArray()) {
                    db.add("address_books", Http.obj("user_id", r.p("user_id"), "entry", e.getAsString(), "channel_id", r.p("channel_id")));
                }
            }
            return null;
        });
        h.on("GET", "users/{user_id}/friend-status", r -> Http.obj("isFriend", friends(r.userId, r.p("user_id")),
                "isBlocked", blocked(r.userId, r.p("user_id")), "isBlockedMe", blocked(r.p("user_id"), r.userId)));
        h.on("POST", "users/{user_id}/blocked", r -> {
            self(r, r.p("user_id"));
            for (String u : r.list("users")) {
                user(u);
                if (!blocked(r.p("user_id"), u)) db.add("blocks", Http.obj("user_id", r.p("user_id"), "blocked_user_id", u));
                s.realtime.emit(u, "hide-user-content", Http.obj("user_id", r.p("user_id")));
            }
            return null;
        });
        h.on("DELETE", "users/{user_id}/blocked/{blocked_user_id}", r -> {
            self(r, r.p("user_id"));
            db.where("blocks", b -> r.p("user_id").equals(Store.str(b, "user_id")) && r.p("blocked_user_id").equals(Store.str(b, "blocked_user_id")))
                    .forEach(b -> db.list("blocks").remove(b));
            return null;
        });

        // ---- chat rooms
        h.on("GET", "users/{user_id}/rooms/unread-count", r -> Http.obj("unseen_count", unreadRooms(r.p("user_id"))));
        h.on("GET", "users/{user_id}/chat-count", r -> Http.obj("count", unreadRooms(r.p("user_id"))));
        h.on("GET", "users/{user_id}/rooms", r -> {
            String q = r.p("search", "").toLowerCase();
            List<JsonObject> rooms = db.where("rooms", x -> member(x, r.p("user_id"))
                    && typed(x, r.p("user_id"), r.p("type"))
                    && (q.isEmpty() || Store.str(x, "title") != null && Store.str(x, "title").toLowerCase().contains(q))
                    && (r.p("before") == null || r.p("before").isEmpty() || lastActivity(x) < Double.parseDouble(r.p("before"))));
            rooms.sort(Comparator.comparingDouble(this::lastActivity).reversed());
            List<JsonObject> slice = page(rooms, 1, r.i("limit", 20));
            JsonArray out = new JsonArray();
            for (JsonObject x : slice) out.add(room(x, r.p("user_id")));
            return Http.obj("count", rooms.size(), "next", slice.size() < rooms.size() ? "more" : null, "unseen_count", unreadRooms(r.p("user_id")),
                    "rooms", out, "before_time", slice.isEmpty() ? null : String.valueOf(lastActivity(slice.get(slice.size() - 1))));
        });
        h.on("POST", "users/{user_id}/rooms", r -> {
            self(r, r.p("user_id"));
            JsonObject room = existing(r.p("user_id"), r.body());
            if (room == null) {
                String id = db.nextId();
                room = db.add("rooms", Http.obj("id", id, "room_id", id, "owner", r.p("user_id"), "title", r.p("title"),
                        "mode", r.p("mode", "one_to_one"), "tag_operator", r.p("tag_operator", "OR"), "dynamic_status", r.b("dynamic_status"),
                        "dynamic_tags", r.body().has("tags") ? r.body().get("tags") : new JsonArray(), "all_users", r.i("all_users", 0),
                        "users", array(ids(r.p("user_id"), r.list("users"))), "locked", false, "created", System.currentTimeMillis() / 1000.0));
                JsonElement first = r.body().get("first_message");
                if (first != null && first.isJsonObject()) message(room, r.p("user_id"), first.getAsJsonObject());
                for (JsonElement u : room.getAsJsonArray("users")) s.realtime.emit(u.getAsString(), "create-room", room(room, u.getAsString()));
            } else if (r.body().get("first_message") instanceof JsonObject) {
                message(room, r.p("user_id"), r.body().getAsJsonObject("first_message"));
            }
            return Http.obj("room", room(room, r.p("user_id")));
        });
        h.on("POST", "users/{user_id}/rooms/exist", r -> {
            JsonObject room = existing(r.p("user_id"), r.body());
            return Http.obj("room", room == null ? null : room(room, r.p("user_id")));
        });
        h.on("GET", "users/{user_id}/rooms/{room_id}", r -> Http.obj("room", room(myRoom(r), r.p("user_id"))));
        h.on("PUT", "users/{user_id}/rooms/{room_id}", r -> {
            JsonObject room = myRoom(r);
            read(room, r.p("user_id"));
            return room(room, r.p("user_id"));
        });
        h.on("DELETE", "users/{user_id}/rooms/{room_id}", r -> {
            // the app's "clear history": the room stays, its messages so far are gone for this user
            JsonObject room = myRoom(r);
            setting(room, r.p("user_id"), "history_from", System.currentTimeMillis() / 1000.0);
            for (JsonElement u : room.getAsJsonArray("users")) {
                s.realtime.emit(u.getAsString(), "clear-history", Http.obj("user_id", r.p("user_id"), "room", room(room, u.getAsString()), "unseen_count", 0));
            }
            return Http.obj("room", room(room, r.p("user_id")));
        });
        h.on("PUT", "users/{user_id}/rooms/{room_id}/title", r -> {
            JsonObject room = myRoom(r);
            room.addProperty("title", r.p("title"));
            return Http.obj("room", room(room, r.p("user_id")), "rooms", array(List.of(room(room, r.p("user_id")))), "count", 1);
        });
        h.on("POST", "users/{user_id}/rooms/{room_id}/leave", r -> {
            JsonObject room = myRoom(r);
            room.getAsJsonArray("users").remove(new com.google.gson.JsonPrimitive(r.p("user_id")));
            JsonObject view = room(room, r.p("user_id"));
            for (JsonElement u : room.getAsJsonArray("users")) {
                s.realtime.emit(u.getAsString(), "leave-room", Http.obj("user", user(r.p("user_id")), "room", view));
            }
            s.realtime.emit(r.p("user_id"), "leave-room", Http.obj("user", user(r.p("user_id")), "room", view));
            return Http.obj("room", view);
        });
        h.on("POST", "users/{user_id}/rooms/{room_id}/explode", r -> {
            JsonObject room = myRoom(r);
            if (!r.p("user_id").equals(Store.str(room, "owner"))) throw new Http.Fail(403, "forbidden", "Only the owner explodes a room.");
            JsonObject view = room(room, r.p("user_id"));
            view.add("action_user", user(r.p("user_id")));
            db.list("rooms").remove(room);
            db.where("messages", m -> Store.str(room, "id").equals(Store.str(m, "room_id"))).forEach(m -> db.list("messages").remove(m));
            for (JsonElement u : room.getAsJsonArray("users")) s.realtime.emit(u.getAsString(), "delete-room", view);
            return Http.obj("room", view);
        });
        h.on("POST", "users/{user_id}/rooms/{room_id}/snooze", r -> {
            JsonObject room = myRoom(r);
            setting(room, r.p("user_id"), "snoozed_until", System.currentTimeMillis() / 1000.0 + r.i("duration", 0) * 3600); // the app asks 4 (hours)
            s.realtime.emit(r.p("user_id"), "snooze", room(room, r.p("user_id")));
            return Http.obj("room", room(room, r.p("user_id")));
        });
        h.on("DELETE", "users/{user_id}/rooms/{room_id}/snooze", r -> {
            JsonObject room = myRoom(r);
            setting(room, r.p("user_id"), "snoozed_until", 0);
            s.realtime.emit(r.p("user_id"), "clear-snooze", room(room, r.p("user_id")));
            return Http.obj("room", room(room, r.p("user_id")));
        });
        h.on("POST", "users/{user_id}/rooms/{room_id}/do-not-disturb", r -> {
            JsonObject room = myRoom(r);
            setting(room, r.p("user_id"), "notdisturb", true);
            return room(room, r.p("user_id"));
        });
        h.on("DELETE", "users/{user_id}/rooms/{room_id}/do-not-disturb", r -> {
            JsonObject room = myRoom(r);
            setting(room, r.p("user_id"), "notdisturb", false);
            return room(room, r.p("user_id"));
        });
        h.on("POST", "users/{user_id}/rooms/{room_id}/lock", r -> lock(r, true));
        h.on("DELETE", "users/{user_id}/rooms/{room_id}/lock", r -> lock(r, false));
        h.on("GET", "users/{user_id}/rooms/{room_id}/tags", r -> {
            JsonObject room = myRoom(r);
            JsonArray tags = new JsonArray();
            for (JsonElement id : room.getAsJsonArray("dynamic_tags")) {
                JsonObject t = db.find("tags", "tag_id", id.getAsString());
                if (t != null) tags.add(tag(t, r.p("user_id")));
            }
            return Http.obj("tag_operator", Store.str(room, "tag_operator"), "tags", tags);
        });
        h.on("PUT", "users/{user_id}/rooms/{room_id}/tags", r -> {
            JsonObject room = myRoom(r);
            room.add("dynamic_tags", r.body().has("tags") ? r.body().get("tags") : new JsonArray());
            room.addProperty("tag_operator", r.p("tag_operator", "OR"));
            room.add("users", array(ids(Store.str(room, "owner"), members(r.list("tags"), r.p("tag_operator")))));
            return Http.obj("room", room(room, r.p("user_id")));
        });
        h.on("GET", "users/{user_id}/rooms/{room_id}/participants", r -> participants(myRoom(r), r.i("limit", 20), r.i("offset", 0)));
        h.on("GET", "rooms/{room_id}/participants", r -> {
            // the participants screen of a chat group asks by its client group id, a page number (from 1) as offset
            JsonObject g = db.find("groups", "client_group_id", r.p("room_id"));
            JsonObject room = g != null ? Http.obj("users", g.get("members")) : db.get("rooms", "id", r.p("room_id"));
            if (!member(room, r.userId)) throw new Http.Fail(403, "forbidden", "Not a participant.");
            return participants(room, r.i("limit", 20), (r.i("offset", 1) - 1) * r.i("limit", 20));
        });
        h.on("POST", "users/{user_id}/rooms/{room_id}/participants", r -> participantsChange(r, true));
        h.on("DELETE", "users/{user_id}/rooms/{room_id}/participants", r -> participantsChange(r, false));
        h.on("GET", "users/{user_id}/rooms/{room_id}/messages", r -> {
            JsonObject room = myRoom(r);
            JsonArray out = new JsonArray();
            for (JsonObject m : roomMessages(room, r.p("user_id"))) out.add(messageView(m, r.p("user_id")));
            return Http.obj("count", out.size(), "next", null, "results", out);
        });
        h.on("POST", "users/{user_id}/rooms/{room_id}/messages", r -> {
            JsonObject room = myRoom(r);
            if (flag(room, "locked") && !r.p("user_id").equals(Store.str(room, "owner"))) throw new Http.Fail(403, "locked", "The room is locked.");
            for (JsonElement u : room.getAsJsonArray("users")) {
                if (!u.getAsString().equals(r.p("user_id")) && blocked(u.getAsString(), r.p("user_id"))) {
                    throw new Http.Fail(403, "blocked", "You are blocked.");
                }
            }
            return Http.obj("message", messageView(message(room, r.p("user_id"), r.body()), r.p("user_id")));
        });
        h.on("PUT", "users/{user_id}/rooms/{room_id}/messages/{message_id}", r -> {
            JsonObject room = myRoom(r);
            JsonObject m = ownMessage(r, room);
            m.addProperty("message", r.p("message"));
            m.addProperty("edited", true);
            for (JsonElement u : room.getAsJsonArray("users")) {
                s.realtime.emit(u.getAsString(), "update-message", Http.obj("room_id", Store.str(room, "id"), "message", messageView(m, u.getAsString())));
            }
            return null;
        });
        h.on("DELETE", "users/{user_id}/rooms/{room_id}/messages/{message_id}", r -> {
            JsonObject room = myRoom(r);
            JsonObject m = ownMessage(r, room);
            db.list("messages").remove(m);
            for (JsonElement u : room.getAsJsonArray("users")) {
                s.realtime.emit(u.getAsString(), "delete-message", Http.obj("room_id", Store.str(room, "id"), "message", messageView(m, u.getAsString())));
            }
            return null;
        });
        h.on("POST", "rooms/{room_id}/read", r -> {
            JsonObject room = db.get("rooms", "id", r.p("room_id"));
            if (!member(room, r.userId)) throw new Http.Fail(403, "forbidden", "Not a participant.");
            read(room, r.userId);
            return null;
        });

        // ---- groups of the chat service (smart broadcast)
        h.on("POST", "chat/groups", r -> {
            // The chat screens (main chat, tag menu) send the picked tag ids in users and their operator (AND/OR) in
            // message: the group holds the users with those tags. A tag's details send its people's ids and a name.
            boolean byTags = "AND".equals(r.p("message")) || "OR".equals(r.p("message"));
            List<String> members = new ArrayList<>(List.of(r.userId));
            for (String u : byTags ? members(r.list("users"), r.p("message")) : r.list("users")) if (!members.contains(u) && db.user(u) != null) members.add(u);
            // the chat service's keys: above those the Applozic stand-in gives out on a device; the client id is the
            // same number, which the app parses back to the key
            String id = String.valueOf(1_000_000 + Integer.parseInt(db.nextId()));
            JsonArray images = new JsonArray();
            for (String u : members) {
                JsonObject usr = db.user(u);
                images.add(Http.obj("image_url", s.baseUrl() + "cdn/" + Store.str(usr, "image_path") + Store.str(usr, "image_name")));
            }
            JsonObject group = db.add("groups", Http.obj("group_id", Integer.parseInt(id), "client_group_id", id, "admin_id", r.userId,
                    "group_name", r.p("title"), "members", array(members.stream().map(com.google.gson.JsonPrimitive::new).toList()),
                    "metadata", Http.obj("type", r.p("type")), "message", r.p("message")));
            if (byTags) {
                group.add("tags", array(r.list("users").stream().map(com.google.gson.JsonPrimitive::new).toList()));
                group.addProperty("tag_operator", r.p("message"));
            }
            JsonObject out = group.deepCopy();
            out.remove("members");
            out.remove("message");
            out.add("users", images);
            return Http.obj("status", "success", "response", out);
        });
        // the chat service's copy of a group the backend made, as the Applozic stand-in fetches it for a member
        h.open("GET", "chat-service/groups/{group_id}", r -> {
            chatService(r);
            JsonObject g = db.get("groups", "group_id", r.p("group_id"));
            if (!g.getAsJsonArray("members").contains(new com.google.gson.JsonPrimitive(r.p("userId", "")))) throw new Http.Fail(403, "forbidden", "Not a member.");
            return g;
        });
        // a group made on a device, as the chat service tells the backend of it
        h.open("POST", "chat-service/groups", r -> {
            chatService(r);
            return db.add("groups", r.body().deepCopy());
        });
        h.on("POST", "chat/groups/leave", r -> {
            JsonObject g = group(r.p("group_id"));
            g.getAsJsonArray("members").remove(new com.google.gson.JsonPrimitive(r.userId));
            return null;
        });
        h.on("POST", "chat/groups/explode", r -> {
            JsonObject g = group(r.p("group_id"));
            if (!r.userId.equals(Store.str(g, "admin_id"))) throw new Http.Fail(403, "forbidden", "Only the admin explodes a group.");
            db.list("groups").remove(g);
            return null;
        });
        h.on("GET", "chat/groups/{client_group_id}/tags", r -> {
            // a group made in the chat service (not by tags here) has no tags
            JsonObject g = db.find("groups", "client_group_id", r.p("client_group_id"));
            JsonArray tags = new JsonArray();
            if (g != null && g.has("tags")) for (JsonElement id : g.getAsJsonArray("tags")) tags.add(tag(db.get("tags", "tag_id", id.getAsString()), r.userId));
            return Http.obj("tags", tags, "tag_operator", g == null ? null : Store.str(g, "tag_operator"));
        });
    }

    // ---- tags

    boolean tagged(String userId, String tagId) {
        return !db.where("user_tags", x -> userId.equals(Store.str(x, "user_id")) && tagId.equals(Store.str(x, "tag_id"))).isEmpty();
    }

    private void assign(String userId, String tagId) {
        user(userId);
        if (!tagged(userId, tagId)) db.add("user_tags", Http.obj("user_id", userId, "tag_id", tagId));
    }

    private void unassign(String userId, String tagId) {
        db.where("user_tags", x -> userId.equals(Store.str(x, "user_id")) && tagId.equals(Store.str(x, "tag_id"))).forEach(x -> db.list("user_tags").remove(x));
    }

    /** Users holding all (AND) or any (OR, the default) of the tags; every user when no tag is given. */
    boolean hasTags(String userId, List<String> tags, String operator) {
        if (tags == null || tags.isEmpty()) return true;
        boolean and = "AND".equalsIgnoreCase(operator);
        for (String t : tags) {
            boolean has = tagged(userId, t);
            if (and && !has) return false;
            if (!and && has) return true;
        }
        return and;
    }

    private List<String> members(List<String> tags, String operator) {
        List<String> out = new ArrayList<>();
        for (JsonElement e : db.list("users")) {
            String id = Store.str(e.getAsJsonObject(), "user_id");
            if (!tags.isEmpty() && hasTags(id, tags, operator)) out.add(id);
        }
        return out;
    }

    /** Visibility by tags (visibility_tag_ids with visibility_filter_operator) of a channel or level. */
    boolean sees(String userId, JsonObject record) {
        JsonElement ids = record.get("visibility_tag_ids");
        if (ids == null || !ids.isJsonArray() || ids.getAsJsonArray().size() == 0) return true;
        List<String> tags = new ArrayList<>();
        for (JsonElement e : ids.getAsJsonArray()) tags.add(e.getAsString());
        return hasTags(userId, tags, Store.str(record, "visibility_filter_operator")) || isAdmin(db.user(userId));
    }

    private JsonObject ownTag(String userId, String tagId) {
        JsonObject t = db.get("tags", "tag_id", tagId);
        if (!userId.equals(Store.str(t, "owner"))) throw new Http.Fail(403, "forbidden", "Not your tag.");
        return t;
    }

    /**
     * A tag as Tags: its holders counted, "tagged" for the viewer. A tag that needs a code carries
     * verification_required and a non-null verification_code, as the tag screens read them, but not
     * the code itself: tags/verify checks what the user types.
     */
    private JsonObject tag(JsonObject t, String viewer) {
        JsonObject v = t.deepCopy();
        String id = Store.str(t, "tag_id");
        v.addProperty("user_count", db.where("user_tags", x -> id.equals(Store.str(x, "tag_id"))).size());
        v.addProperty("tagged", tagged(viewer, id));
        boolean needsCode = Store.str(t, "verification_code") != null;
        v.addProperty("verification_required", needsCode);
        if (needsCode) v.addProperty("verification_code", "");
        v.remove("owner");
        // The app knows two kinds: its user's own tags ("tag") and the system's ("smart_tag"),
        // the latter filed under the Identity, Location and Performance tabs by category title.
        String kind = Store.str(t, "type");
        v.addProperty("type", "private".equals(kind) ? "tag" : "smart_tag");
        JsonObject category = t.has("tag_category") ? t.getAsJsonObject("tag_category").deepCopy() : new JsonObject();
        category.addProperty("title", "private".equals(kind) ? "Private" : "local".equals(kind) ? "Location"
                : "behavior".equals(kind) ? "Performance" : "Identity");
        v.add("tag_category", category);
        return v;
    }

    private JsonObject tagList(List<JsonObject> tags, String viewer) {
        JsonArray out = new JsonArray();
        for (JsonObject t : tags) out.add(tag(t, viewer));
        return Http.obj("count", out.size(), "results", out);
    }

    private JsonObject selfTags(String userId, String groupFlag) {
        return tagList(db.where("tags", t -> t.has("tag_group") && flag(t.getAsJsonObject("tag_group"), groupFlag)), userId);
    }

    /** Sets the user's own tags in the given groups: tag_ids replace what the user held in those groups. */
    private Object selfTag(Http.Req r) {
        List<String> tagIds = r.list("tag_ids");
        Set<String> groups = new LinkedHashSet<>(r.list("tag_group_ids"));
        for (String id : tagIds) {
            JsonObject t = db.get("tags", "tag_id", id);
            if (t.has("tag_group")) groups.add(Store.str(t.getAsJsonObject("tag_group"), "id"));
        }
        for (JsonObject t : db.where("tags", t -> t.has("tag_group") && groups.contains(Store.str(t.getAsJsonObject("tag_group"), "id")))) {
            unassign(r.userId, Store.str(t, "tag_id"));
        }
        for (String id : tagIds) assign(r.userId, id);
        r.user.addProperty("required_fill_tag", false);
        return null;
    }

    // ---- contacts

    boolean friends(String a, String b) {
        if (a == null || b == null) return false;
        return !db.where("contacts", c -> a.equals(Store.str(c, "user_id")) && b.equals(Store.str(c, "friend_id"))
                || b.equals(Store.str(c, "user_id")) && a.equals(Store.str(c, "friend_id"))).isEmpty();
    }

    boolean blocked(String by, String whom) {
        if (by == null || whom == null) return false;
        return !db.where("blocks", b -> by.equals(Store.str(b, "user_id")) && whom.equals(Store.str(b, "blocked_user_id"))).isEmpty();
    }

    private List<String> friendsOf(String userId) {
        List<String> out = new ArrayList<>();
        for (JsonElement e : db.list("users")) {
            String id = Store.str(e.getAsJsonObject(), "user_id");
            if (friends(userId, id)) out.add(id);
        }
        return out;
    }

    /** ContactBook: a page of users, searched by name. */
    private JsonObject contactBook(List<String> ids, int page, int limit, String search) {
        List<JsonObject> found = new ArrayList<>();
        for (String id : ids) {
            JsonObject u = db.user(id);
            if (u != null && (search == null || name(u).toLowerCase().contains(search.toLowerCase()))) found.add(user(id));
        }
        List<JsonObject> slice = page(found, page, limit);
        return Http.obj("count", found.size(), "next", limit > 0 && page * limit < found.size() ? String.valueOf(page + 1) : null,
                "previous", page > 1 ? String.valueOf(page - 1) : null, "search", search, "results", array(slice));
    }

    // ---- chat rooms: members in "users", per-user settings in "settings_<user_id>"

    private static boolean member(JsonObject room, String userId) {
        return room.getAsJsonArray("users").contains(new com.google.gson.JsonPrimitive(userId));
    }

    /** The rooms home's filters: "" all, "me" the user's own, "snoozed" those the user snoozed, else the room mode. */
    private boolean typed(JsonObject room, String userId, String type) {
        if (type == null || type.isEmpty()) return true;
        if ("me".equals(type)) return userId.equals(Store.str(room, "owner"));
        if ("snoozed".equals(type)) return settings(room, userId).has("snoozed_until")
                && settings(room, userId).get("snoozed_until").getAsDouble() > System.currentTimeMillis() / 1000.0;
        return type.equals(Store.str(room, "mode"));
    }

    private JsonObject myRoom(Http.Req r) {
        self(r, r.p("user_id"));
        JsonObject room = db.get("rooms", "id", r.p("room_id"));
        if (!member(room, r.p("user_id"))) throw new Http.Fail(403, "forbidden", "Not a participant.");
        return room;
    }

    private static List<JsonElement> ids(String owner, List<String> users) {
        List<JsonElement> out = new ArrayList<>();
        out.add(new com.google.gson.JsonPrimitive(owner));
        for (String u : users) if (!u.equals(owner)) out.add(new com.google.gson.JsonPrimitive(u));
        return out;
    }

    /** The single room of exactly these users, or the tag room of these tags. */
    private JsonObject existing(String owner, JsonObject body) {
        List<String> wanted = new ArrayList<>();
        for (JsonElement e : ids(owner, listOf(body.get("users")))) wanted.add(e.getAsString());
        String mode = Store.str(body, "mode");
        for (JsonObject room : db.where("rooms", x -> mode == null || mode.equals(Store.str(x, "mode")))) {
            List<String> has = listOf(room.get("users"));
            if (!listOf(body.get("tags")).isEmpty()) {
                if (listOf(room.get("dynamic_tags")).equals(listOf(body.get("tags"))) && owner.equals(Store.str(room, "owner"))) return room;
            } else if (has.size() == wanted.size() && has.containsAll(wanted)) {
                return room;
            }
        }
        return null;
    }

    private static List<String> listOf(JsonElement e) {
        List<String> out = new ArrayList<>();
        if (e != null && e.isJsonArray()) for (JsonElement x : e.getAsJsonArray()) out.add(x.getAsString());
        return out;
    }

    /** The room's messages, less those a viewer (if any) cleared from their history. */
    private List<JsonObject> roomMessages(JsonObject room, String viewer) {
        double from = viewer != null && settings(room, viewer).has("history_from") ? settings(room, viewer).get("history_from").getAsDouble() : 0;
        List<JsonObject> all = db.where("messages", m -> Store.str(room, "id").equals(Store.str(m, "room_id")) && m.get("published_at").getAsDouble() > from);
        all.sort(Comparator.comparingDouble(m -> m.get("published_at").getAsDouble()));
        return all;
    }

    private double lastActivity(JsonObject room) {
        List<JsonObject> messages = roomMessages(room, null);
        return messages.isEmpty() ? room.get("created").getAsDouble() : messages.get(messages.size() - 1).get("published_at").getAsDouble();
    }

    private void setting(JsonObject room, String userId, String key, Object value) {
        if (!room.has("settings_" + userId)) room.add("settings_" + userId, new JsonObject());
        room.getAsJsonObject("settings_" + userId).add(key, Http.tree(value));
    }

    private JsonObject settings(JsonObject room, String userId) {
        return room.has("settings_" + userId) ? room.getAsJsonObject("settings_" + userId) : new JsonObject();
    }

    private void read(JsonObject room, String userId) {
        setting(room, userId, "last_opened", System.currentTimeMillis() / 1000.0);
        s.realtime.emit(userId, "read-room", Http.obj("room", room(room, userId)));
    }

    private int unread(JsonObject room, String userId) {
        double opened = settings(room, userId).has("last_opened") ? settings(room, userId).get("last_opened").getAsDouble() : 0;
        int n = 0;
        for (JsonObject m : roomMessages(room, userId)) if (!userId.equals(Store.str(m, "sender")) && m.get("published_at").getAsDouble() > opened) n++;
        return n;
    }

    private int unreadRooms(String userId) {
        int n = 0;
        for (JsonObject room : db.where("rooms", x -> member(x, userId))) if (unread(room, userId) > 0) n++;
        return n;
    }

    /** A room as ChatRoomItem, as its participant userId sees it. */
    JsonObject room(JsonObject room, String userId) {
        JsonObject settings = settings(room, userId);
        List<JsonObject> messages = roomMessages(room, userId);
        JsonArray last = new JsonArray();
        if (!messages.isEmpty()) last.add(messageView(messages.get(messages.size() - 1), userId));
        JsonArray users = new JsonArray();
        for (JsonElement u : room.getAsJsonArray("users")) if (db.user(u.getAsString()) != null) users.add(user(u.getAsString()));
        return Http.obj("room_id", Store.str(room, "id"), "owner", Store.str(room, "owner"), "title", Store.str(room, "title"),
                "mode", Store.str(room, "mode"), "tag_operator", Store.str(room, "tag_operator"), "dynamic_status", flag(room, "dynamic_status"),
                "dynamic_tags", room.get("dynamic_tags"), "users", users, "total_participants", users.size(), "locked", flag(room, "locked"),
                "last_messages", last, "settings", Http.obj("notdisturb", flag(settings, "notdisturb")),
                "snoozed_until", settings.has("snoozed_until") ? settings.get("snoozed_until").getAsDouble() : 0,
                "last_opened", settings.has("last_opened") ? settings.get("last_opened").getAsDouble() : 0,
                "unseen_count", unread(room, userId), "user", db.user(Store.str(room, "owner")) == null ? null : user(Store.str(room, "owner")));
    }

    /** Stores a message from a SendChatMessageRequest and sends "message" to the other participants. */
    private JsonObject message(JsonObject room, String sender, JsonObject body) {
        String id = Store.str(body, "message_id") != null && !Store.str(body, "message_id").isEmpty() ? Store.str(body, "message_id") : db.nextId();
        JsonArray assets = new JsonArray();
        for (String assetId : assetIds(body.get("assets"))) {
            JsonObject a = db.find("assets", "asset_id", assetId);
            if (a != null) assets.add(Http.obj("asset_id", assetId, "file_path", Store.str(a, "asset_path"), "file_name", Store.str(a, "asset_name"),
                    "file_url", s.baseUrl() + "cdn/" + Store.str(a, "asset_path") + Store.str(a, "asset_name"), "mime_type", Store.str(a, "asset_type")));
        }
        JsonObject m = db.add("messages", Http.obj("id", id, "room_id", Store.str(room, "id"), "sender", sender, "message", Store.str(body, "message"),
                "type", Store.num(body, "type"), "data", Http.obj("assets", assets), "edited", false,
                "published_at", System.currentTimeMillis() / 1000.0));
        for (JsonElement u : room.getAsJsonArray("users")) {
            if (u.getAsString().equals(sender)) continue;
            s.realtime.emit(u.getAsString(), "message", Http.obj("id", id, "t", 1, "room_id", Store.str(room, "id"), "user_id", sender,
                    "message", messageView(m, u.getAsString())));
        }
        return m;
    }

    private static List<String> assetIds(JsonElement assets) {
        List<String> out = new ArrayList<>();
        if (assets != null && assets.isJsonArray()) for (JsonElement a : assets.getAsJsonArray()) out.add(Store.str(a.getAsJsonObject(), "asset_id"));
        return out;
    }

    private JsonObject messageView(JsonObject m, String viewer) {
        JsonObject v = m.deepCopy();
        v.remove("room_id");
        v.add("user", db.user(Store.str(m, "sender")) == null ? null : user(Store.str(m, "sender")));
        v.addProperty("read", viewer.equals(Store.str(m, "sender")));
        v.add("flags", Http.obj("show_name", true, "show_avatar", true, "show_timestamp", true, "show_arrow", true));
        return v;
    }

    private JsonObject ownMessage(Http.Req r, JsonObject room) {
        JsonObject m = db.get("messages", "id", r.p("message_id"));
        if (!Store.str(room, "id").equals(Store.str(m, "room_id"))) throw new Http.Fail(404, "not_found", "message " + r.p("message_id"));
        if (!r.p("user_id").equals(Store.str(m, "sender"))) throw new Http.Fail(403, "forbidden", "Not your message.");
        return m;
    }

    private Object lock(Http.Req r, boolean locked) {
        JsonObject room = myRoom(r);
        if (!r.p("user_id").equals(Store.str(room, "owner"))) throw new Http.Fail(403, "forbidden", "Only the owner locks a room.");
        room.addProperty("locked", locked);
        for (JsonElement u : room.getAsJsonArray("users")) {
            s.realtime.emit(u.getAsString(), locked ? "lock-room" : "unlock-room", Http.obj("room_id", Store.str(room, "id"), "user_id", r.p("user_id")));
        }
        return room(room, r.p("user_id"));
    }

    private JsonObject participants(JsonObject room, int limit, int offset) {
        List<String> ids = listOf(room.get("users"));
        List<String> slice = ids.subList(Math.min(offset, ids.size()), Math.min(ids.size(), offset + limit));
        return Http.obj("count", ids.size(), "next", offset + limit < ids.size() ? String.valueOf(offset + limit) : null, "results", users(slice));
    }

    private Object participantsChange(Http.Req r, boolean add) {
        JsonObject room = myRoom(r);
        if (!r.p("user_id").equals(Store.str(room, "owner"))) throw new Http.Fail(403, "forbidden", "Only the owner changes participants.");
        JsonArray users = room.getAsJsonArray("users");
        for (String u : r.list("users")) {
            user(u);
            com.google.gson.JsonPrimitive p = new com.google.gson.JsonPrimitive(u);
            if (add && !users.contains(p)) users.add(p);
            if (!add) users.remove(p);
            s.realtime.emit(u, add ? "add-participant" : "delete-participant", Http.obj("room", room(room, u)));
        }
        for (JsonElement u : users) s.realtime.emit(u.getAsString(), add ? "add-participant" : "delete-participant", Http.obj("room", room(room, u.getAsString())));
        return null;
    }

    /** The chat service's calls carry the tenant's chat app key. */
    private void chatService(Http.Req r) {
        if (!r.p("appKey", "").equals(Store.str(db.settings("wl_items"), "applozic_api_key"))) throw new Http.Fail(401, "invalid_app_key", "Unknown chat app key.");
    }

    private JsonObject group(String groupId) {
        JsonObject g = db.find("groups", "client_group_id", groupId);
        return g != null ? g : db.get("groups", "group_id", groupId);
    }
}

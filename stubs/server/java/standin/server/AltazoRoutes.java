// Stand-in for the Altazo service the app's SDK calls (at the backend's address): account links, missions and analytics.
package standin.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.List;

/** The SDK posts form fields with the tenant's Altazo app key (white-label altazo_app_key). */
final class AltazoRoutes extends Api {
    AltazoRoutes(StandInServer s) {
        super(s);
    }

    @Override
    void register(Http h) {
        // a third-party (this app's) user gets an Altazo account, once; the backend keeps the link
        h.open("POST", "thirdparty/credential/create", r -> {
            app(r);
            Store.Session session = db.sessions.get(r.p("thirdPartyToken", ""));
            String userId = r.p("thirdPartyId", "");
            if (session == null || !session.userId.equals(userId)) throw new Http.Fail(401, "invalid_token", "The third-party token does not name this user.");
            JsonObject account = null;
            for (JsonObject a : db.where("altazo_accounts", a -> userId.equals(Store.str(a, "thirdPartyId")) && r.p("networkUID", "").equals(Store.str(a, "networkUID")))) account = a;
            if (account == null) account = db.add("altazo_accounts", Http.obj("accountId", Long.parseLong("9" + db.nextId()), "thirdPartyId", userId,
                    "networkUID", r.p("networkUID"), "thirdPartyName", r.p("thirdPartyName")));
            db.user(userId).addProperty("altazo_account_id", account.get("accountId").getAsString());
            return Http.obj("valid", true, "profileInfo", Http.obj("accountId", account.get("accountId")));
        });
        h.open("POST", "mission/find", r -> {
            app(r);
            List<String> ids = r.list("missionIds");
            JsonArray found = new JsonArray();
            for (JsonObject m : db.where("altazo_missions", m -> ids.isEmpty() || ids.contains(Store.str(m, "id")))) found.add(m);
            return Http.obj("valid", true, "item", found);
        });
        h.open("POST", "analytics/create", r -> {
            app(r);
            db.add("analytics", Http.obj("tag", r.p("tag"), "score", r.p("score"), "accountId", r.p("accountId"), "timestamp", now()));
            return Http.obj("valid", true);
        });
    }

    private void app(Http.Req r) {
        String key = Store.str(db.settings("wl_items"), "altazo_app_key");
        if (key == null || key.isEmpty() || !key.equals(r.p("appKey"))) throw new Http.Fail(401, "invalid_app_key", "Unknown Altazo app key.");
    }
}

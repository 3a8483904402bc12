// Stand-in for Google's OAuth token endpoint and the YouTube Data API's live broadcast calls, on loopback.
package standin.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.zip.GZIPInputStream;

/**
 * One YouTube account with its OAuth client: a refresh-token grant for that client gives an access
 * token, and the YouTube calls made with it create broadcasts and RTMP streams, bind them, list the
 * upcoming ones and move a broadcast to live or complete. Errors come in Google's JSON error shape.
 * The app reaches it through SharedPreferences "allysian", key "google_api_url" ({@link #pointApp}).
 */
public final class GoogleStandIn {

    private final String clientId, clientSecret, refreshToken;
    private final Set<String> accessTokens = new HashSet<>();
    private final Map<String, JsonObject> broadcasts = new LinkedHashMap<>();
    private final Map<String, JsonObject> streams = new LinkedHashMap<>();
    private final Http http = new Http();
    private final HttpServer server;

    private GoogleStandIn(String clientId, String clientSecret, String refreshToken) throws IOException {
        this.clientId = clientId;
        this.clientSecret = clientSecret;
        this.refreshToken = refreshToken;
        http.open("POST", "oauth2/v4/token", this::token);
        http.on("POST", "youtube/v3/liveBroadcasts", r -> insertBroadcast(r.body()));
        http.on("GET", "youtube/v3/liveBroadcasts", r -> list(withStatus(r.p("broadcastStatus"))));
        http.on("POST", "youtube/v3/liveBroadcasts/bind", r -> {
            JsonObject b = find(broadcasts, r.p("id"));
            find(streams, r.p("streamId"));
            b.getAsJsonObject("contentDetails").addProperty("boundStreamId", r.p("streamId"));
            b.getAsJsonObject("status").addProperty("lifeCycleStatus", "ready");
            return b;
        });
        http.on("POST", "youtube/v3/liveBroadcasts/transition", r -> {
            JsonObject b = find(broadcasts, r.p("id"));
            String to = r.p("broadcastStatus");
            // Any of the three target statuses is accepted from whatever status the broadcast has,
            // bound or not, whereas YouTube refuses a transition that the broadcast's current
            // status or its stream does not allow.
            if (!"live".equals(to) && !"complete".equals(to) && !"testing".equals(to)) throw fail(400, "invalidTransition");
            b.getAsJsonObject("status").addProperty("lifeCycleStatus", to);
            return b;
        });
        http.on("POST", "youtube/v3/liveStreams", r -> insertStream(r.body()));
        http.on("GET", "youtube/v3/liveStreams", r -> {
            List<JsonObject> found = new ArrayList<>();
            for (String id : r.list("id")) if (streams.containsKey(id)) found.add(streams.get(id));
            return list(found);
        });
        server = HttpServer.create(new InetSocketAddress(InetAddress.getByName(StandInServer.HOST), 0), 0);
        server.createContext("/", this::handle);
        server.start();
    }

    /** Starts on a free loopback port for the account reached through this client and refresh token. */
    public static GoogleStandIn start(String clientId, String clientSecret, String refreshToken) throws IOException {
        return new GoogleStandIn(clientId, clientSecret, refreshToken);
    }

    public String rootUrl() {
        return "http://" + StandInServer.HOST + ":" + server.getAddress().getPort() + "/";
    }

    public GoogleStandIn pointApp(android.content.Context context) {
        context.getSharedPreferences("allysian", android.content.Context.MODE_PRIVATE)
                .edit().putString("google_api_url", rootUrl()).commit();
        return this;
    }

    /** The broadcasts created so far, oldest first. */
    public synchronized List<JsonObject> broadcasts() {
        return new ArrayList<>(broadcasts.values());
    }

    public void stop() {
        server.stop(0);
    }

    private Object token(Http.Req r) {
        if (!"refresh_token".equals(r.p("grant_type")) || !clientId.equals(r.p("client_id"))
                || !clientSecret.equals(r.p("client_secret")) || !refreshToken.equals(r.p("refresh_token"))) {
            throw new Http.Fail(400, "invalid_grant", "Bad client or refresh token.");
        }
        String token = UUID.randomUUID().toString();
        accessTokens.add(token);
        return Http.obj("access_token", token, "expires_in", 3600, "token_type", "Bearer");
    }

    private JsonObject insertBroadcast(JsonObject b) {
        if (!b.has("snippet") || !b.getAsJsonObject("snippet").has("title")) throw fail(400, "titleRequired");
        String id = UUID.randomUUID().toString().substring(0, 11);
        b.addProperty("kind", "youtube#liveBroadcast");
        b.addProperty("id", id);
        if (!b.has("status")) b.add("status", new JsonObject());
        b.getAsJsonObject("status").addProperty("lifeCycleStatus", "created");
        b.add("contentDetails", new JsonObject());
        broadcasts.put(id, b);
        return b;
    }

    private JsonObject insertStream(JsonObject s) {
        if (!s.has("cdn")) throw fail(400, "cdnRequired");
        String id = UUID.randomUUID().toString();
        s.addProperty("kind", "youtube#liveStream");
        s.addProperty("id", id);
        // Every stream gets the same loopback RTMP address rather than a YouTube ingestion server,
        // with a random stream name.
        s.getAsJsonObject("cdn").add("ingestionInfo", Http.obj(
                "ingestionAddress", "rtmp://" + StandInServer.HOST + "/live2", "streamName", UUID.randomUUID().toString()));
        streams.put(id, s);
        return s;
    }

    /** Broadcasts by YouTube's broadcastStatus filter: upcoming, active, completed or all. */
    private List<JsonObject> withStatus(String status) {
        List<JsonObject> found = new ArrayList<>();
        for (JsonObject b : broadcasts.values()) {
            String life = b.getAsJsonObject("status").get("lifeCycleStatus").getAsString();
            String group = "complete".equals(life) ? "completed" : "live".equals(life) || "testing".equals(life) ? "active" : "upcoming";
            // With no broadcastStatus given, every broadcast is listed, whereas YouTube's list
            // call needs a filter such as id, mine or broadcastStatus.
            if (status == null || "all".equals(status) || status.equals(group)) found.add(b);
        }
        return found;
    }

    /**
     * All matches come in one response with no pageInfo or nextPageToken, unlike YouTube's list
     * calls, which page their results.
     */
    private static JsonObject list(List<JsonObject> items) {
        JsonArray array = new JsonArray();
        for (JsonObject item : items) array.add(item);
        return Http.obj("items", array);
    }

    private static JsonObject find(Map<String, JsonObject> table, String id) {
        JsonObject found = id == null ? null : table.get(id);
        if (found == null) throw fail(404, "notFound");
        return found;
    }

    private static Http.Fail fail(int code, String reason) {
        Http.Fail f = new Http.Fail(code, reason, reason);
        f.body.remove("error");
        f.body.remove("error_description");
        f.body.add("error", Http.obj("code", code, "message", reason,
                "errors", new JsonArray()));
        f.body.getAsJsonObject("error").getAsJsonArray("errors").add(Http.obj("reason", reason, "message", reason));
        return f;
    }

    private void handle(HttpExchange ex) throws IOException {
        try {
            if ("gzip".equalsIgnoreCase(ex.getRequestHeaders().getFirst("Content-Encoding"))) { // the API client gzips its bodies
                ex.setStreams(new GZIPInputStream(ex.getRequestBody()), null);
            }
            Http.Req req = new Http.Req(ex);
            Object[] route = http.match(req.verb, ex.getRequestURI().getRawPath());
            if (route == null) throw fail(404, "notFound");
            Object out;
            synchronized (this) {
                String auth = req.header("Authorization");
                if (!Http.isOpen(route) && (auth == null || !accessTokens.contains(auth.replaceFirst("^Bearer ", "")))) {
                    throw fail(401, "authError");
                }
                out = Http.run(route, req);
            }
            Http.sendJson(ex, 200, Http.tree(out));
        } catch (Http.Fail f) {
            Http.sendJson(ex, f.status, f.body);
        } catch (Exception e) {
            e.printStackTrace();
            Http.sendJson(ex, 500, fail(500, "backendError").body);
        }
    }
}

// Stand-in for the app's backend: a local replacement for its REST server and its Socket.IO server, on loopback.
package standin.server;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;

import java.io.IOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.util.Base64;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Serves the paths of the app's Retrofit interface ServerAPI on data it keeps in memory, seeded from
 * standin/server/seed.json, and emits on its Socket.IO endpoint the events that follow from what it
 * serves. Tests start it in-process with {@link #start()} and point the app at {@link #baseUrl()}
 * (SharedPreferences "allysian", key "base_url"); getConfigurations() hands the app {@link #chatUrl()}.
 */
public final class StandInServer {
    static final String HOST = "127.0.0.1";

    final Store store;
    final Realtime realtime;
    final Routes routes;
    private final Http http = new Http();
    private final HttpServer server;
    /** The same routes over https, which Branch's SDK alone needs. */
    private final HttpsServer branch;
    private final ExecutorService pool = Executors.newFixedThreadPool(4, r -> {
        Thread t = new Thread(r, "stand-in-http");
        t.setDaemon(true);
        return t;
    });

    private StandInServer(int port) throws IOException {
        store = new Store("/standin/server/seed.json");
        realtime = new Realtime(HOST);
        server = HttpServer.create(new InetSocketAddress(InetAddress.getByName(HOST), port), 0);
        server.createContext("/", this::handle);
        server.setExecutor(pool);
        routes = new Routes(this);
        routes.register(http);
        server.start();
        branch = HttpsServer.create(new InetSocketAddress(InetAddress.getByName(HOST), 0), 0);
        branch.setHttpsConfigurator(new HttpsConfigurator(BranchRoutes.tls()));
        branch.createContext("/", this::handle);
        branch.setExecutor(pool);
        branch.start();
    }

    /** Starts on a free loopback port. */
    public static StandInServer start() throws IOException {
        return start(0);
    }

    public static StandInServer start(int port) throws IOException {
        return new StandInServer(port);
    }

    /** The backend's base URL, with the trailing slash Retrofit needs. */
    public String baseUrl() {
        return "http://" + HOST + ":" + server.getAddress().getPort() + "/";
    }

    /** The Socket.IO address that getConfigurations() hands the app as CHAT_SERVER_URL. */
    public String chatUrl() {
        return "http://" + HOST + ":" + realtime.port;
    }

    /** The https address of Branch's link service here (BranchRoutes). */
    public String branchUrl() {
        return "https://" + HOST + ":" + branch.getAddress().getPort() + "/";
    }

    /**
     * Points the app at this server: SharedPreferences "allysian", key "base_url", read at the
     * splash, and key "branch_api_url"; the phone trusts this server's certificate. Rollout's
     * SharedPreferences "rox", key "configuration_url", fetches the tenant's flags from here.
     */
    public StandInServer pointApp(android.content.Context context) {
        context.getSharedPreferences("allysian", android.content.Context.MODE_PRIVATE)
                .edit().putString("base_url", baseUrl()).putString("branch_api_url", branchUrl()).commit();
        context.getSharedPreferences("rox", android.content.Context.MODE_PRIVATE)
                .edit().putString("configuration_url", baseUrl() + "rollout/configuration").commit();
        javax.net.ssl.HttpsURLConnection.setDefaultSSLSocketFactory(BranchRoutes.tls().getSocketFactory());
        return this;
    }

    /**
     * An event that only the backend's operators cause (force-logout, suspended, live-stream-start, ...),
     * sent to one user (or to all when userId is null) with a JSON payload (or none). The server's own
     * state follows: force-logout ends the user's sessions, suspended sets the tenant's status,
     * live-stream-start marks the stream (FetchLiveStreamResponse fields) live, wl-setting-change and
     * wl-setting-mobile-change put the payload's "wl_items" into the tenant's settings.
     */
    public void operatorEvent(String userId, String event, String payloadJson) {
        JsonElement payload = payloadJson == null ? null : JsonParser.parseString(payloadJson);
        synchronized (store) {
            if ("force-logout".equals(event) && userId != null) store.endSessions(userId);
            if ("suspended".equals(event) && payload != null && payload.isJsonObject()) {
                store.settings("suspension").add("is_suspended", payload.getAsJsonObject().get("is_suspended"));
                store.settings("suspension").add("client_admin", payload.getAsJsonObject().get("client_admin"));
            }
            if ("live-stream-start".equals(event) && payload != null && payload.isJsonObject()) routes.contests.liveStarted(payload.getAsJsonObject());
            if (event.startsWith("wl-setting") && payload != null && payload.isJsonObject() && payload.getAsJsonObject().has("wl_items")) {
                for (java.util.Map.Entry<String, JsonElement> item : payload.getAsJsonObject().getAsJsonObject("wl_items").entrySet()) {
                    store.settings("wl_items").add(item.getKey(), item.getValue());
                }
            }
        }
        realtime.emit(userId, event, payload);
    }

    /** The link of the latest verification mail sent to this address (what its reader would open), or null. */
    public String mailLink(String email) {
        synchronized (store) {
            String link = null;
            for (JsonObject m : store.where("mails", m -> email.equalsIgnoreCase(Store.str(m, "email")))) {
                if (Store.str(m, "link") != null) link = Store.str(m, "link");
            }
            return link;
        }
    }

    /** What the server holds in one of its collections (logins, devices, shares, ...), one JSON record each, for tests. */
    public java.util.List<String> records(String collection) {
        synchronized (store) {
            java.util.List<String> out = new java.util.ArrayList<>();
            for (JsonElement record : store.list(collection)) out.add(record.toString());
            return out;
        }
    }

    public void stop() {
        server.stop(0);
        branch.stop(0);
        pool.shutdownNow();
        realtime.stop();
    }

    private void handle(HttpExchange ex) throws IOException {
        try {
            String path = ex.getRequestURI().getRawPath();
            if (path.startsWith("/cdn/")) { // uploads and seeded media, served back by URL
                Http.Raw file;
                synchronized (store) {
                    file = store.files.get(path.substring("/cdn/".length()));
                }
                if (file == null) file = Store.media(path.substring("/cdn/".length()));
                if (file == null) Http.sendJson(ex, 404, Http.obj("error", "not_found"));
                else Http.send(ex, 200, file.type, file.bytes);
                return;
            }
            Http.Req req = new Http.Req(ex);
            Object[] route = http.match(req.verb, path);
            if (route == null) {
                System.err.println("stand-in server: no route for " + req.verb + " " + path);
                throw new Http.Fail(404, "not_found", req.verb + " " + path);
            }
            Object out;
            synchronized (store) {
                authenticate(req, Http.isOpen(route));
                out = Http.run(route, req);
            }
            if (out instanceof Http.Raw) Http.send(ex, 200, ((Http.Raw) out).type, ((Http.Raw) out).bytes);
            else Http.sendJson(ex, 200, out == null ? new JsonObject() : Http.tree(out));
        } catch (Http.Fail f) {
            Http.sendJson(ex, f.status, f.body);
        } catch (Exception e) {
            e.printStackTrace();
            Http.sendJson(ex, 500, Http.obj("error", "server_error", "error_description", String.valueOf(e)));
        } finally {
            ex.close();
        }
    }

    /** Bearer token and X-Tenant, as the app's interceptor sends them once it holds a token. */
    private void authenticate(Http.Req req, boolean open) {
        String auth = req.header("Authorization");
        if (auth != null && auth.startsWith("Bearer ")) {
            Store.Session s = store.sessions.get(auth.substring(7).trim());
            if (s == null || s.expiresAt < System.currentTimeMillis()) {
                throw new Http.Fail(401, "invalid_token", "The access token is unknown or expired.");
            }
            if (!store.tenant().equals(req.header("X-Tenant"))) {
                throw new Http.Fail(403, "invalid_tenant", "X-Tenant does not name this tenant.");
            }
            req.userId = s.userId;
            req.user = store.user(s.userId);
            if (req.user == null) throw new Http.Fail(401, "invalid_token", "The user no longer exists.");
        } else if (!open) {
            throw new Http.Fail(401, "unauthorized", "Sign in first.");
        }
    }

    /** Checks the app's OAuth client, sent as Basic credentials with the token and sign-up requests. */
    void checkClient(Http.Req req) {
        JsonObject client = store.settings("client");
        String expected = Store.str(client, "id") + ":" + Store.str(client, "secret");
        String auth = req.header("Authorization");
        String given = null;
        if (auth != null && auth.startsWith("Basic ")) {
            try {
                given = new String(Base64.getDecoder().decode(auth.substring(6).trim()), StandardCharsets.UTF_8);
            } catch (IllegalArgumentException ignored) {
                // not base64: refused below
            }
        }
        if (!expected.equals(given)) throw new Http.Fail(401, "invalid_client", "Unknown client credentials.");
    }

    /** Runs standalone: mvn -B -q test-compile exec:java -Dexec.mainClass=standin.server.StandInServer [-Dexec.args=PORT] */
    public static void main(String[] args) throws Exception {
        StandInServer s = start(args.length > 0 ? Integer.parseInt(args[0]) : 8080);
        System.out.println("stand-in backend: " + s.baseUrl() + "  socket: " + s.chatUrl() + "  Branch: " + s.branchUrl());
        System.out.println("point the app at it: SharedPreferences \"allysian\", key \"base_url\" = " + s.baseUrl());
        Thread.currentThread().join();
    }
}

/*
 * Plain JUnit test of StandInServer, calling it through java.net.http as the app's client would.
 * It first refuses a wrong password, then takes a bearer token from the password grant and rejects
 * an unknown token. From the configurations it reads the chat socket address. It connects a
 * socket, likes an activity, and checks both the HTTP count and the create-like event. Last, it
 * posts a comment and lists it back.
 */
package standin.server;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import io.socket.client.IO;
import io.socket.client.Socket;

import java.net.URI;
import java.net.http.HttpClient;
import java.net.http.HttpRequest;
import java.net.http.HttpResponse;
import java.util.Base64;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicReference;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Test;

/** Drives the stand-in backend over HTTP as the app's Retrofit client does, and listens on its socket. */
public class StandInServerTest {
    private final StandInServer server = start();
    private final HttpClient http = HttpClient.newHttpClient();

    /**
     * Field initializers cannot throw a checked exception, so the IOException is rethrown
     * unchecked.
     */
    private static StandInServer start() {
        try {
            return StandInServer.start();
        } catch (java.io.IOException e) {
            throw new IllegalStateException(e);
        }
    }

    @After
    public void stop() {
        server.stop();
    }

    /**
     * Every request carries the tenant header. A null body sends no body, and Content-Type is set
     * only when given. With no token it sends Basic with the Base64 of ":", which is empty id and
     * secret; otherwise it sends Bearer with the token.
     */
    private HttpResponse<String> call(String verb, String path, String type, String body, String token) throws Exception {
        HttpRequest.Builder b = HttpRequest.newBuilder(URI.create(server.baseUrl() + path)).header("X-Tenant", "ceo-money")
                .method(verb, body == null ? HttpRequest.BodyPublishers.noBody() : HttpRequest.BodyPublishers.ofString(body));
        if (type != null) b.header("Content-Type", type);
        b.header("Authorization", token == null ? "Basic " + Base64.getEncoder().encodeToString(":".getBytes()) : "Bearer " + token);
        return http.send(b.build(), HttpResponse.BodyHandlers.ofString());
    }

    /**
     * The e-mail is form-encoded (%40 for @), but the password is appended as is, so a password
     * with & or = would split the form.
     */
    private HttpResponse<String> grant(String password) throws Exception {
        return call("POST", "oauth/token", "application/x-www-form-urlencoded",
                "username=ann%40allysian.test&password=" + password + "&remember=true&grant_type=password&timezone=UTC", null);
    }

    @Test
    public void wrongPasswordIsRefusedThenALikeIsCountedAndACommentListedBack() throws Exception {
        HttpResponse<String> refused = grant("nope");
        // A wrong password gives status 400 with error "wrong_password" in the JSON body.
        assertEquals(400, refused.statusCode());
        assertEquals("wrong_password", JsonParser.parseString(refused.body()).getAsJsonObject().get("error").getAsString());

        String token = JsonParser.parseString(grant("Secret123").body()).getAsJsonObject().get("access_token").getAsString();
        // An unknown bearer token is refused with 401.
        assertEquals(401, call("GET", "me", null, null, "not-a-token").statusCode());

        // the socket address comes from the configurations, and a like reaches it as create-like
        String chat = JsonParser.parseString(call("GET", "configurations", null, null, token).body())
                .getAsJsonObject().getAsJsonObject("value").get("CHAT_SERVER_URL").getAsString();
        IO.Options opts = new IO.Options();
        // The username query identifies the socket user to the server.
        opts.query = "username=101";
        Socket socket = IO.socket(chat, opts);
        // Each latch starts at 1 and is released by the first connect or create-like event.
        CountDownLatch connected = new CountDownLatch(1), liked = new CountDownLatch(1);
        AtomicReference<JSONObject> event = new AtomicReference<>();
        socket.on(Socket.EVENT_CONNECT, a -> connected.countDown());
        socket.on("create-like", a -> {
            event.set((JSONObject) a[0]);
            liked.countDown();
        });
        socket.connect();
        // The socket must be connected before the like, or the create-like event could be sent
        // before anyone listens.
        assertTrue(connected.await(10, TimeUnit.SECONDS));

        JsonObject item = JsonParser.parseString(call("POST", "users/101/activities/201/likes", "application/json",
                "{\"activity_id\":\"201\",\"user_id\":\"101\"}", token).body()).getAsJsonObject();
        // The like response gives likes as the string "1" and user_liked as the number 1.
        assertEquals("1", item.get("likes").getAsString());
        assertEquals(1, item.get("user_liked").getAsInt());
        assertTrue(liked.await(10, TimeUnit.SECONDS));
        // The socket event carries the same count, as a string under data.count.
        assertEquals("1", event.get().getJSONObject("data").getString("count"));
        socket.close();

        call("POST", "users/101/activities/201/comments", "application/json", "{\"text\":\"Well done\"}", token);
        JsonObject comments = JsonParser.parseString(call("GET", "users/101/activities/201/comments", null, null, token).body()).getAsJsonObject();
        assertEquals("Well done", comments.getAsJsonArray("comments").get(0).getAsJsonObject().get("text").getAsString());
        // Fetching the activity afterwards still reports the single like, so the like was stored,
        // not only echoed.
        assertEquals("1", JsonParser.parseString(call("GET", "users/101/activities/201", null, null, token).body())
                .getAsJsonObject().get("likes").getAsString());
    }
}

// Stand-in for Branch's link service (the API and CDN hosts the io.branch.sdk 5.0.1 library calls): short links and the sessions opened from them.
package standin.server;

import com.google.gson.JsonObject;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.UncheckedIOException;
import java.security.KeyStore;

import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;
import javax.net.ssl.TrustManagerFactory;

/**
 * The SDK posts JSON with the app's key (seed "branch"/"key") and reads one line of JSON back, over
 * https only ({@link StandInServer#branchUrl()}). v1/install (a device's first session) and v1/open
 * start a session and hand back, as the string "data", the data of the link the app was opened from
 * (android_app_link_url); v1/url makes a link on this server that carries the shared object's data;
 * v1/close ends a session and v1/logout gives the device a new identity.
 */
final class BranchRoutes extends Api {
    private static SSLContext tls;

    BranchRoutes(StandInServer s) {
        super(s);
    }

    @Override
    void register(Http h) {
        h.open("POST", "v1/install", r -> {
            key(r);
            return session(r, db.add("branch_identities", Http.obj("identity_id", db.nextId(), "device_fingerprint_id", db.nextId())));
        });
        h.open("POST", "v1/open", r -> session(r, identity(r)));
        h.open("POST", "v1/url", r -> {
            identity(r);
            String url = s.branchUrl() + "l/" + db.nextId();
            db.add("branch_links", Http.obj("url", url, "identity_id", r.p("identity_id"), "data", r.body().get("data")));
            return Http.obj("url", url);
        });
        h.open("POST", "v1/close", r -> {
            identity(r);
            db.remove("branch_sessions", "session_id", r.p("session_id"));
            return null;
        });
        h.open("POST", "v1/logout", r -> {
            identity(r);
            db.remove("branch_sessions", "session_id", r.p("session_id"));
            return session(r, db.add("branch_identities", Http.obj("identity_id", db.nextId(), "device_fingerprint_id", r.p("device_fingerprint_id"))));
        });
        // the CDN's list of addresses the SDK must not report: this server has none newer than the SDK's own
        h.open("GET", "sdk/{list}", r -> {
            throw new Http.Fail(404, "not_found", r.p("list"));
        });
    }

    private void key(Http.Req r) {
        if (!r.p("branch_key", "").equals(Store.str(db.settings("branch"), "key"))) throw new Http.Fail(401, "invalid_key", "Unknown Branch key.");
    }

    /** The device's identity the request names. */
    private JsonObject identity(Http.Req r) {
        key(r);
        return db.get("branch_identities", "identity_id", r.p("identity_id"));
    }

    /** A new session of the identity, with the data of the link the app was opened from, if this server made it. */
    private JsonObject session(Http.Req r, JsonObject identity) {
        String id = Store.str(identity, "identity_id");
        String session = db.nextId();
        db.add("branch_sessions", Http.obj("session_id", session, "identity_id", id));
        JsonObject link = db.find("branch_links", "url", r.p("android_app_link_url"));
        JsonObject data = link == null || !link.get("data").isJsonObject() ? new JsonObject() : link.getAsJsonObject("data").deepCopy();
        if (link != null) data.addProperty("~referring_link", Store.str(link, "url"));
        data.addProperty("+clicked_branch_link", link != null);
        data.addProperty("+is_first_session", r.uri.endsWith("v1/install"));
        return Http.obj("session_id", session, "identity_id", id, "device_fingerprint_id", Store.str(identity, "device_fingerprint_id"),
                "link", s.branchUrl() + "l/?%24identity_id=" + id, "data", data.toString());
    }

    /**
     * The key and certificate of this server's https address (127.0.0.1), made once by the JDK's
     * keytool; the same context trusts that certificate on the app's side. It is the run's default TLS
     * provider: where Robolectric installs Conscrypt, the JDK's own TLS fails on Conscrypt's EC parameters.
     */
    static synchronized SSLContext tls() {
        if (tls != null) return tls;
        try {
            File file = File.createTempFile("standin-branch", ".p12");
            file.delete();
            file.deleteOnExit();
            String password = "standin";
            Process keytool = new ProcessBuilder(new File(System.getProperty("java.home"), "bin/keytool").getPath(),
                    "-genkeypair", "-keystore", file.getPath(), "-storetype", "PKCS12", "-storepass", password, "-alias", "standin",
                    "-keyalg", "EC", "-groupname", "secp256r1", "-dname", "CN=" + StandInServer.HOST, "-ext", "san=ip:" + StandInServer.HOST,
                    "-validity", "30").redirectErrorStream(true).start();
            String out = new String(keytool.getInputStream().readAllBytes());
            if (keytool.waitFor() != 0) throw new IOException("keytool: " + out);
            KeyStore store = KeyStore.getInstance("PKCS12");
            try (InputStream in = new FileInputStream(file)) {
                store.load(in, password.toCharArray());
            }
            KeyManagerFactory keys = KeyManagerFactory.getInstance("SunX509");
            keys.init(store, password.toCharArray());
            TrustManagerFactory trust = TrustManagerFactory.getInstance("PKIX");
            trust.init(store);
            SSLContext context = SSLContext.getInstance("TLS");
            context.init(keys.getKeyManagers(), trust.getTrustManagers(), null);
            return tls = context;
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }
}

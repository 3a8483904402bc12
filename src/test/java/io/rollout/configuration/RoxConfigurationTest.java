package io.rollout.configuration;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Context;

import com.sun.net.httpserver.HttpServer;

import io.rollout.android.Rox;
import io.rollout.flags.RoxFlag;

import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicReference;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Flags registered through the project's Register take the configured values, fetched by its ConfigurationFetcher. */
@RunWith(RobolectricTestRunner.class)
public class RoxConfigurationTest {

    public static class Container implements RoxContainer {
        public final RoxFlag On = new RoxFlag();
        public final RoxFlag Off = new RoxFlag();
    }

    @Test
    public void flagsFollowTheLocalSettingAndStayOffOtherwise() {
        Application app = RuntimeEnvironment.getApplication();
        app.getSharedPreferences("rox", Context.MODE_PRIVATE).edit()
                .putString("configuration", "{\"flags\":{\"local.On\":true}}").apply();
        Container container = new Container();
        Rox.register("local", container);
        Rox.setup(app);

        assertTrue(container.On.isEnabled());
        assertFalse(container.Off.isEnabled());
    }

    @Test
    public void fetchedConfigurationIsAppliedAndStored() throws Exception {
        String body = "{\"flags\":{\"fetched.On\":\"true\"}}";
        AtomicReference<String> query = new AtomicReference<>();
        CountDownLatch served = new CountDownLatch(1);
        HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/", exchange -> {
            query.set(exchange.getRequestURI().getQuery());
            byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
            exchange.sendResponseHeaders(200, bytes.length);
            exchange.getResponseBody().write(bytes);
            exchange.close();
            served.countDown();
        });
        server.start();
        try {
            Application app = RuntimeEnvironment.getApplication();
            app.getSharedPreferences("rox", Context.MODE_PRIVATE).edit().putString("configuration_url",
                    "http://127.0.0.1:" + server.getAddress().getPort() + "/config").apply();
            Container container = new Container();
            Rox.register("fetched", container);
            Rox.setup(app);

            assertTrue(served.await(10, TimeUnit.SECONDS));
            for (int i = 0; i < 100 && !container.On.isEnabled(); i++) Thread.sleep(50);
            assertTrue(container.On.isEnabled());
            assertFalse(container.Off.isEnabled());
            assertTrue(query.get().contains("BUID="));
            assertEquals(body, app.getSharedPreferences("rox", Context.MODE_PRIVATE).getString("configuration", null));
        } finally {
            server.stop(0);
        }
    }
}

/*
 * Robolectric tests of SDK calls made against a local HttpServer. Each test first starts the
 * server on a free port and then initializes the SDK with that address, so every call lands there.
 * The handler records the method, path and body in a queue that takeRequest drains, and it answers
 * with whatever status and body the test last set. Callbacks arrive through the main looper, so
 * await idles it while polling. Most tests check the form fields that were sent, then the parsed
 * response or the status passed to onFinished or onException.
 */
package com.altazo.sdk;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Service;
import android.os.Bundle;
import android.os.Parcel;

import com.altazo.sdk.api.AltazoApiCall.ApiCallStatus;
import com.altazo.sdk.api.games.PackApi;
import com.altazo.sdk.api.games.TicketApi;
import com.altazo.sdk.data.Account;
import com.altazo.sdk.data.AppVersion;
import com.altazo.sdk.data.Permissions;
import com.altazo.sdk.data.Shipment;
import com.altazo.sdk.exceptions.AltazoException;
import com.altazo.sdk.responses.GameLevelResponse;
import com.altazo.sdk.responses.ObjectStoreResponseBase;
import com.altazo.sdk.responses.ProfileResponse;
import com.altazo.sdk.responses.ShipmentSearchResponse;
import com.altazo.sdk.responses.WrappedMissionListResponse;
import com.altazo.sdk.responsesJackson.LocationResponse;
import com.altazo.sdk.services.StringsService;
import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicReference;
import java.util.function.BooleanSupplier;

/**
 * The app's calls into the SDK, made as AltazoManager and the dashboard make them, against a
 * stand-in Altazo server on loopback that the ServerInfo setting names.
 */
@RunWith(RobolectricTestRunner.class)
public class AltazoSdkTest {

    private HttpServer server;
    /**
     * Filled on the server's handler thread and drained on the test thread, so a blocking queue is
     * used; each entry is {method, path, body}.
     */
    private final BlockingQueue<String[]> requests = new LinkedBlockingQueue<>();
    /**
     * Volatile because the test thread writes these and the server thread reads them. The default
     * is a 200 answer whose JSON is marked valid.
     */
    private volatile int answerStatus = 200;
    private volatile String answerBody = "{\"valid\":true}";

    @Before
    public void startServer() throws Exception {
        // Port 0 lets the system pick a free port, and a backlog of 0 takes the system default.
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        // The root context matches every path, so every SDK endpoint reaches this one handler.
        server.createContext("/", exchange -> {
            // The body is read in full before answering so the recorded form is complete.
            String body = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
            requests.add(new String[]{exchange.getRequestMethod(), exchange.getRequestURI().getPath(), body});
            byte[] answer = answerBody.getBytes(StandardCharsets.UTF_8);
            // The length must match the bytes written below. It is taken from the UTF-8 bytes, not
            // from the string length.
            exchange.sendResponseHeaders(answerStatus, answer.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(answer);
            }
        });
        server.start();
        // Initialization waits until the server is started, because only then is its port known.
        initialize("http://127.0.0.1:" + server.getAddress().getPort() + "/");
    }

    @After
    public void stopServer() {
        // Stops at once, without waiting for exchanges still in flight.
        server.stop(0);
    }

    /** As AltazoManager.initAltazo does, with the host the setting gives. */
    private static void initialize(String host) {
        Bundle bundle = new Bundle();
        ArrayList<ServerInfo> list = new ArrayList<>();
        // A second entry at port 1 makes sure the current-server name, not list position alone,
        // picks where calls go.
        list.add(new ServerInfo("OtherServer", "http://127.0.0.1:1/", "other", "other"));
        list.add(new ServerInfo("DefaultServer", host, "app-key", "private-key"));
        bundle.putParcelableArrayList("Server_List", list);
        // Selects the entry whose host is the local server.
        bundle.putString("Current_Server_Name", "DefaultServer");
        bundle.putBoolean("Log_Enabled", true);
        Altazo.getInstance().initialize(RuntimeEnvironment.getApplication(), bundle);
    }

    /**
     * Polls up to 500 rounds of 10 ms (about five seconds), idling the main looper each round so
     * callbacks posted to it can run. The assertion fails the test if the condition never holds.
     */
    private static void await(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 500 && !done.getAsBoolean(); i++) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(10);
        }
        assertTrue(done.getAsBoolean());
    }

    /**
     * Waits up to five seconds for the next request, in arrival order.
     */
    private String[] takeRequest() throws InterruptedException {
        String[] request = requests.poll(5, TimeUnit.SECONDS);
        assertTrue("no request reached the server", request != null);
        return request;
    }

    /**
     * Splits an URL-encoded form body on '&' and on the first '='. Every pair must hold an '=': an
     * empty body or a bare key would throw. With a repeated key the last value wins.
     */
    private static Map<String, String> form(String body) throws Exception {
        Map<String, String> fields = new HashMap<>();
        for (String pair : body.split("&")) {
            String[] kv = pair.split("=", 2);
            fields.put(URLDecoder.decode(kv[0], "UTF-8"), URLDecoder.decode(kv[1], "UTF-8"));
        }
        return fields;
    }

    @Test
    public void createThirdPartyUserPostsTheCredentialAndReadsTheAccountId() throws Exception {
        // The account id 42 is what the profile check below reads back.
        answerBody = "{\"valid\":true,\"profileInfo\":{\"accountId\":42}}";
        Map<String, Object> data = new HashMap<>();
        data.put("thirdPartyName", "Ann Lee");
        data.put("thirdPartyToken", "token-1");
        data.put("thirdPartyId", "u7");
        data.put("networkUID", "skylab");
        data.put("latitude", 0d);
        data.put("longitude", 0d);
        AtomicReference<ProfileResponse> answer = new AtomicReference<>();
        AtomicReference<ApiCallStatus> status = new AtomicReference<>();

        Altazo.getInstance().api().thirdPartyApi().createCredential(data)
                .onFinished((callStatus, response, exception, userTag) -> {
                    status.set(callStatus);
                    answer.set(response);
                }).execute();

        // The request is checked first; the callback is awaited afterwards, since it runs only
        // after the answer is parsed.
        String[] request = takeRequest();
        assertEquals("POST", request[0]);
        assertEquals("/thirdparty/credential/create", request[1]);
        Map<String, String> fields = form(request[2]);
        assertEquals("app-key", fields.get("appKey"));
        assertEquals("u7", fields.get("thirdPartyId"));
        assertEquals("Ann Lee", fields.get("thirdPartyName"));
        assertEquals("skylab", fields.get("networkUID"));
        // responseFilters is not in the input map, so the call itself adds PROFILE.
        assertEquals("PROFILE", fields.get("responseFilters"));
        await(() -> answer.get() != null);
        assertEquals(ApiCallStatus.Valid, status.get());
        // The JSON number 42 arrives as a Long.
        assertEquals(Long.valueOf(42), answer.get().getProfileInfo().getAccountId());
    }

    @Test
    public void missionAdFindsOneMissionAndReadsItsFirstLevel() throws Exception {
        // gameData is itself a JSON document held in a string, so its quotes are escaped twice,
        // once for Java and once for JSON.
        answerBody = "{\"valid\":true,\"item\":[{\"games\":{\"items\":[{\"packs\":{\"items\":[{\"levels\":{\"items\":"
                + "[{\"gameData\":\"{\\\"action\\\":\\\"http://127.0.0.1/offer\\\"}\","
                + "\"image\":{\"fullURL\":\"http://127.0.0.1/ad.png\"}}]}}]}}]}}]}";
        Map<String, Object> params = new HashMap<>();
        params.put("suffix", "click_leaderboard");
        params.put("accountId", 1L);
        params.put("appVersion", new AppVersion(1, 0));
        params.put("start", 0);
        params.put("limit", 1);
        params.put("randomize", true);
        params.put("targetedAdsOnly", false);
        params.put("missionIds", Collections.singletonList(58950L));
        AtomicReference<WrappedMissionListResponse> answer = new AtomicReference<>();

        Altazo.getInstance().api().missionApi().findMissions(params)
                .onFinished((callStatus, response, exception, userTag) -> answer.set(response)).execute();

        String[] request = takeRequest();
        assertEquals("/mission/find", request[1]);
        Map<String, String> fields = form(request[2]);
        assertEquals("app-key", fields.get("appKey"));
        // A one-element id list is sent as the bare id "58950".
        assertEquals("58950", fields.get("missionIds"));
        assertEquals("1", fields.get("limit"));
        assertEquals("true", fields.get("randomize"));
        await(() -> answer.get() != null);
        // Walks the nested item → games → packs → levels lists to the first level of the one
        // mission in the answer.
        GameLevelResponse level = answer.get().getItem().get(0).getGames().getItems().get(0).getPacks().getItems()
                .get(0).getLevels().getItems().get(0);
        assertEquals("http://127.0.0.1/ad.png", level.getImage().getFullURL());
        // getJsonElementFromGameData parses the inner gameData string before looking up "action".
        assertEquals("http://127.0.0.1/offer", level.getJsonElementFromGameData("action").getAsString());
    }

    @Test
    public void sendAnalyticsPostsTheNamedEventToTheCurrentServer() throws Exception {
        // The null arguments are expected not to become fields, which the absent score below
        // checks.
        Altazo.getInstance().quickAnalytic("T_Home_Clicked", null, null, 7L, null);

        String[] request = takeRequest();
        assertEquals("/analytics/create", request[1]);
        Map<String, String> fields = form(request[2]);
        assertEquals("T_Home_Clicked", fields.get("tag"));
        assertEquals("7", fields.get("accountId"));
        assertEquals("app-key", fields.get("appKey"));
        assertNull(fields.get("score"));
    }

    @Test
    public void errorAnswersAndMissingParametersBecomeAltazoExceptions() throws Exception {
        // A 401 answer with valid false and a message should go to onException, not onFinished.
        answerStatus = 401;
        answerBody = "{\"valid\":false,\"message\":\"bad token\"}";
        List<String> failures = new ArrayList<>();
        Map<String, Object> data = new HashMap<>();
        data.put("thirdPartyToken", "token-1");
        data.put("thirdPartyId", "u7");
        data.put("networkUID", "skylab");

        // thirdPartyName is absent from the map yet the request is still sent, so only the token
        // is treated as required here.
        Altazo.getInstance().api().thirdPartyApi().createCredential(data)
                .onFinished((callStatus, response, exception, userTag) -> failures.add("finished"))
                .onException((AltazoException exception, Object... userTag) -> failures.add(exception.getMessage()))
                .execute();
        takeRequest();
        // If onFinished had also run, the list would hold "finished" and the checks here or below
        // would fail.
        await(() -> failures.size() == 1);
        assertEquals("bad token", failures.get(0));

        // Without the token the call fails before sending. The handler gets a message naming the
        // missing key, and the empty queue shows no request was made.
        data.remove("thirdPartyToken");
        Altazo.getInstance().api().thirdPartyApi().createCredential(data)
                .onException((AltazoException exception, Object... userTag) -> failures.add(exception.getMessage()))
                .execute();
        await(() -> failures.size() == 2);
        assertTrue(failures.get(1), failures.get(1).contains("thirdPartyToken"));
        assertTrue(requests.isEmpty());
    }

    @Test
    public void deletingAndGettingAPackSendItsPackId() throws Exception {
        Map<String, Object> params = new HashMap<>();
        params.put("accountId", 1L);
        params.put("packId", 9L);
        // A PackApi built directly on the SDK instance sends through the same configured server.
        PackApi packs = new PackApi(Altazo.getInstance());

        // Executed with no handlers; only the request is checked, in the order the two calls were
        // made.
        packs.deletePack(params).execute();
        assertEquals("9", form(takeRequest()[2]).get("packId"));
        packs.getPack(params).execute();
        assertEquals("9", form(takeRequest()[2]).get("packId"));
    }

    @Test
    public void anAnswerTheServerMarksNotValidFinishesAsInvalid() throws Exception {
        // A 200 answer marked not valid finishes through onFinished with Invalid, unlike the 401
        // case, which raises an exception.
        answerBody = "{\"valid\":false}";
        AtomicReference<ApiCallStatus> status = new AtomicReference<>();
        Map<String, Object> params = new HashMap<>();
        params.put("missionIds", Collections.singletonList(58950L));

        Altazo.getInstance().api().missionApi().findMissions(params)
                .onFinished((callStatus, response, exception, userTag) -> status.set(callStatus)).execute();

        await(() -> status.get() != null);
        assertEquals(ApiCallStatus.Invalid, status.get());
    }

    @Test
    public void anAccountInABundleClaimsNoFileDescriptors() {
        Account account = new Account();
        account.setUsername("ann@allysian.test");
        // The username is chosen to give an odd hash. The low bit is the value of
        // Parcelable.CONTENTS_FILE_DESCRIPTOR, the flag hasFileDescriptors looks for, and the
        // bundle must still report none.
        assertEquals(1, account.hashCode() & 1);
        Bundle bundle = new Bundle();
        bundle.putParcelable("account", account);
        assertFalse(bundle.hasFileDescriptors());
    }

    @Test
    public void aShipmentSearchInABundleComesBackFromAParcel() {
        ShipmentSearchResponse search = new ShipmentSearchResponse();
        search.setCount(1);
        search.setItems(Collections.singletonList(new Shipment()));
        Bundle bundle = new Bundle();
        bundle.putParcelable("search", search);
        Parcel parcel = Parcel.obtain();
        bundle.writeToParcel(parcel, 0);
        // Rewinds so the read starts at the bundle just written.
        parcel.setDataPosition(0);
        // The test's class loader lets the bundle find the SDK's Parcelable classes when it
        // unparcels them.
        Bundle read = parcel.readBundle(getClass().getClassLoader());
        parcel.recycle();
        // Passes only if the response class compares equal field by field after the parcel round
        // trip.
        assertEquals(search, read.getParcelable("search"));
    }

    @Test
    public void copyingPermissionsWithNothingSetKeepsThemUnset() {
        Permissions empty = new Permissions();
        // A copy of a Permissions object with nothing set must compare equal to it.
        assertEquals(empty, new Permissions(empty));
    }

    @Test
    public void deletingASavedObjectStoreEntryRemovesIt() {
        File dir = RuntimeEnvironment.getApplication().getFilesDir();
        // Saves, deletes and then reads with the same directory and null argument; the read must
        // find nothing after the delete.
        assertTrue(ObjectStoreResponseBase.saveObject(new ObjectStoreResponseBase(), dir, null));
        assertTrue(ObjectStoreResponseBase.deleteObject(dir, null));
        assertNull(ObjectStoreResponseBase.getObject(dir, null));
    }

    @Test
    public void copyingALocationWithNoFirstNameKeepsItUnset() {
        LocationResponse location = new LocationResponse();
        location.setName("Corner Cafe");
        // Only the name is set, so the copy must leave every other field, the first name among
        // them, unset.
        assertEquals(location, new LocationResponse(location));
    }

    @Test
    public void stringsServiceReadsTheDownloadedStrings() throws Exception {
        // The answer is an Android-style resources document with one string and one string array.
        answerBody = "<resources><string name=\"hello\">Ahoj</string>"
                + "<string-array name=\"days\"><item>Po</item></string-array></resources>";
        StringsService service = new StringsService();
        AtomicReference<String> loaded = new AtomicReference<>();
        service.setListener(loaded::set);
        // Points the download at the local server instead of the configured base.
        service.setResourceBaseURL("http://127.0.0.1:" + server.getAddress().getPort() + "/");
        StringsService.setCurrentLanguageCode("cs");

        // Initialization starts the download. The listener fires once the strings are loaded, and
        // await waits for that.
        service.initialize(Altazo.getInstance());

        await(() -> loaded.get() != null);
        // The parsed strings are read back through static accessors, not through the service
        // instance.
        assertEquals("Ahoj", StringsService.currentStrings().get("hello"));
        assertEquals(Collections.singletonList("Po"), StringsService.currentArrays().get("days"));
    }

    @Test
    public void aStringsServiceRestartedWithNoIntentStaysSticky() {
        StringsService service = Robolectric.buildService(StringsService.class).create().get();

        // A null intent is what the system passes when it restarts a sticky service; the service
        // must again ask to be sticky.
        assertEquals(Service.START_STICKY, service.onStartCommand(null, 0, 1));
    }

    @Test
    public void updateTicketHandsThePassThroughValuesToItsHandlers() throws Exception {
        AtomicReference<Object[]> tags = new AtomicReference<>();

        // The empty parameter map leads to onException. "shop" is a pass-through value that must
        // reach the handler unchanged as its userTag array.
        new TicketApi(Altazo.getInstance()).updateTicket(new HashMap<>(), "shop")
                .onException((AltazoException exception, Object... userTag) -> tags.set(userTag)).execute();

        await(() -> tags.get() != null);
        assertArrayEquals(new Object[]{"shop"}, tags.get());
    }
}

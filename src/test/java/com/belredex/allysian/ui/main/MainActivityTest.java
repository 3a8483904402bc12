/*
 * Exercises the main screen end to end under Robolectric with a paused main looper. Each test
 * signs a user in against a freshly started server, reaches MainActivity through the splash, then
 * acts on the screen or sends server events, and checks views, started intents or the records the
 * server kept. Waiting goes through idleUntil and idle, which run posted work and also let real
 * time pass for network answers; started intents come from AppSession.nextStarted, which skips
 * permission requests. openMenu and menuEntry together find a side-menu button by its shown text
 * once the drawer is open.
 */
package com.belredex.allysian.ui.main;

import android.Manifest;
import android.app.Application;
import android.content.DialogInterface;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.belredex.allysian.ChatSession;
import com.belredex.allysian.R;
import com.belredex.allysian.data.database.auth.Auth;
import com.belredex.allysian.data.database.user.UserDBEntity;
import com.belredex.allysian.preferences.AppSharedPreferences;
import com.belredex.allysian.ui.white_label.WhiteLabelSettingActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.LooperMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.time.Duration;

import standin.server.StandInServer;

import static com.belredex.allysian.ui.main.AppSession.idle;
import static com.belredex.allysian.ui.main.AppSession.idleUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * From the main screen, reached from the start with Ann signed in.
 */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class MainActivityTest {

    /**
     * Started before and stopped after each test, so records never carry over between tests.
     */
    private StandInServer server;
    /**
     * Kept so a test can grant permissions or write preferences before start() opens the screen.
     */
    private Application app;

    @Before
    public void setUp() throws Exception {
        app = RuntimeEnvironment.getApplication();
        server = StandInServer.start();
        // The server has to be running first, because signing in logs in against it.
        AppSession.signIn(server, "ann@allysian.test");
    }

    @After
    public void tearDown() {
        server.stop();
    }

    private MainActivity start() {
        return AppSession.startFromSplash(MainActivity.class);
    }

    /**
     * Lays the side menu out in a 600 by 2000 box so its rows exist, then returns the first row
     * button whose text equals title; a title that matches no laid-out row fails the test.
     */
    private View menuEntry(MainActivity main, String title) {
        RecyclerView menu = main.findViewById(R.id.recyclerSecondNavigation);
        menu.measure(0, 0);
        menu.layout(0, 0, 600, 2000);
        for (int i = 0; i < menu.getChildCount(); i++) {
            Button button = menu.getChildAt(i).findViewById(R.id.btnSecondNavigation);
            if (button != null && title.contentEquals(button.getText())) return button;
        }
        throw new AssertionError("no menu entry " + title);
    }

    private void openMenu(MainActivity main) {
        main.findViewById(R.id.btn_menu).performClick();
        // Moves the paused looper on half a second so the drawer's opening runs before menu rows
        // are looked up.
        shadowOf(main.getMainLooper()).idleFor(Duration.ofMillis(500));
    }

    // The side menu lists the tenant's entries that are on; the bell shows the unseen count,
    // the channels and training tabs their unread counts; the chat tab counts a chat message from Ben that arrived.
    @Test
    public void mainShellShowsTenantMenuAndUnseenCount() {
        MainActivity main = start();
        TextView bell = main.findViewById(R.id.btn_notification);
        TextView channels = main.findViewById(R.id.txtChannel);
        TextView training = main.findViewById(R.id.txtTraining);
        // Waits for the counters loaded at start before the chat push, so the chat count is read
        // on a screen that already shows its first numbers.
        idleUntil(() -> bell.getVisibility() == View.VISIBLE && channels.getVisibility() == View.VISIBLE);
        ChatSession.chatPush("{\"to\":\"102\",\"keyString\":\"m-1\",\"message\":\"Lunch?\"}");
        TextView chats = main.getTabHost().findViewById(R.id.txtChat);
        idleUntil(() -> chats.getVisibility() == View.VISIBLE);

        RecyclerView menu = main.findViewById(R.id.recyclerSecondNavigation);
        // Seven rows are expected, one for each tenant entry that is on.
        assertEquals(7, menu.getAdapter().getItemCount());
        assertEquals("1", bell.getText().toString());
        assertEquals("1", chats.getText().toString());
        assertEquals("2", channels.getText().toString());
        assertEquals("3", training.getText().toString());
        assertEquals("Ann Avery", ((TextView) main.findViewById(R.id.txtNavMenuName)).getText().toString().trim());
    }

    // Back asks before leaving ("No" stays); logging out ends the session here and on the
    // server, and opens the welcome screen.
    @Test
    public void logOutEndsTheSessionAndOpensWelcome() {
        MainActivity main = start();
        // Back opens a confirm dialog; its negative button must leave the screen open.
        main.onBackPressed();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        assertFalse(main.isFinishing());
        main.findViewById(R.id.btn_logout).performClick();
        ShadowLooper.idleMainLooper();
        String[] opened = new String[1];
        // Polls until a started intent names a component, because intents without one are passed
        // over here.
        idleUntil(() -> {
            Intent next = AppSession.nextStarted();
            if (next != null && next.getComponent() != null) opened[0] = next.getComponent().getClassName();
            return opened[0] != null;
        });

        assertEquals("com.belredex.allysian.ui.welcome.WelcomeActivity", opened[0]);
        assertNull(Auth.get());
        assertNull(UserDBEntity.get());
        // No device record on the server may still hold the quoted id 101, showing the logout also
        // removed the device there.
        assertTrue(server.records("devices").stream().noneMatch(d -> d.contains("\"101\"")));
    }

    // Sharing the app hands the chooser a Branch link that names Ann as referrer, and counts the share.
    @Test
    public void shareEntrySharesAReferralLink() {
        MainActivity main = start();
        openMenu(main);
        menuEntry(main, "Share the app").performClick();
        // One-element array so the lambda can hand back the intent it found.
        Intent[] chooser = new Intent[1];
        idleUntil(() -> (chooser[0] = AppSession.nextStarted()) != null);

        assertEquals(Intent.ACTION_CHOOSER, chooser[0].getAction());
        Intent send = chooser[0].getParcelableExtra(Intent.EXTRA_INTENT);
        // The shared text must contain a link under the link server's l/ path, and that server
        // must have recorded a link whose refer_id is 101.
        assertTrue(send.getStringExtra(Intent.EXTRA_TEXT).contains(server.branchUrl() + "l/"));
        assertTrue(server.records("branch_links").toString().contains("\"refer_id\":\"101\""));
        // The share is counted by a separate request, so the test waits for its record before
        // reading it.
        idleUntil(() -> !server.records("shares").isEmpty());
        assertTrue(server.records("shares").get(0).contains("\"101\""));
    }

    // The support entry writes to the tenant's support address.
    @Test
    public void supportEntryWritesToTheSupportAddress() {
        MainActivity main = start();
        openMenu(main);
        menuEntry(main, "Support").performClick();
        ShadowLooper.idleMainLooper();

        // No polling here: the chooser is expected to be started by the click plus one idle of the
        // main looper.
        Intent chooser = AppSession.nextStarted();
        Intent mail = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        // The wrapped mail intent must carry a mailto: URI of the tenant's support address and the
        // subject Help.
        assertEquals("mailto:support@allysian.test", mail.getDataString());
        assertEquals("Help", mail.getStringExtra(Intent.EXTRA_SUBJECT));
    }

    // A store entry opens the in-app web view on its address.
    @Test
    public void storeEntryOpensTheWebView() {
        MainActivity main = start();
        openMenu(main);
        menuEntry(main, "Store").performClick();
        ShadowLooper.idleMainLooper();

        Intent web = AppSession.nextStarted();
        // The web view must be started with the entry's address as the url extra and its name as
        // the title.
        assertEquals("com.belredex.allysian.ui.store.SkylabWebViewActivity", web.getComponent().getClassName());
        assertEquals("https://store.allysian.test/", web.getStringExtra("url"));
        assertEquals("Store", web.getStringExtra("title"));
    }

    // A message from Ben shows the banner; the quick reply reaches Ben's room.
    @Test
    public void messageBannerQuickReplyReachesTheRoom() throws Exception {
        MainActivity main = start();
        // Lets the screen settle for a second before the other user's message is sent.
        idle(1000);
        // The second seeded user logs in with their own token and posts into room 801 over REST;
        // the message reaches this screen through the server.
        AppSession.sendAs(server, "ben@allysian.test", "POST", "users/102/rooms/801/messages",
                "{\"message\":\"Lunch today?\",\"message_id\":\"m-1\",\"type\":0,\"assets\":[]}");
        View banner = main.findViewById(R.id.chatNotification);
        TextView content = main.findViewById(R.id.tvChatContent);
        idleUntil(() -> "Lunch today?".contentEquals(content.getText()));
        // A further 400 ms lets the banner's slide finish before its position is checked.
        idle(400);
        // slid down by its own height from just above the screen
        assertEquals(View.VISIBLE, banner.getVisibility());
        // A translation equal to the banner's own height, within half a pixel, is the end of the
        // slide down.
        assertEquals(banner.getHeight(), banner.getTranslationY(), 0.5f);

        EditText reply = main.findViewById(R.id.ivChatText);
        reply.setText("Yes, at noon");
        // Enter in the reply field sends the quick reply.
        reply.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER));
        idleUntil(() -> server.records("messages").stream().anyMatch(m -> m.contains("Yes, at noon")));

        // The recorded message must hold both the reply text and room 801, so it went to the
        // sender's room.
        assertTrue(server.records("messages").stream().anyMatch(m -> m.contains("Yes, at noon") && m.contains("\"801\"")));
    }

    // When the server asks over the socket, the device's position goes to it for the task.
    @Test
    public void serverRequestForLocationIsAnswered() {
        // Granted before start so the screen can read the fix.
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        // the phone's GPS has a fix
        Location here = new Location(LocationManager.GPS_PROVIDER);
        here.setLatitude(48.85);
        here.setLongitude(2.35);
        shadowOf(app.getSystemService(LocationManager.class)).simulateLocation(here);
        start();
        // Three seconds of idling lets the screen connect and read the fix before the server's
        // request arrives.
        idle(3000);
        // The request carries a task completion id, and the answer is expected to echo it back.
        server.operatorEvent(null, "get-location", "{\"task_completion_id\":\"tc-9\",\"special_user\":0}");
        idleUntil(() -> !server.records("location_events").isEmpty());

        String sent = server.records("location_events").get(0);
        // The sent record is the assertion message, so a failure shows what was actually sent.
        assertTrue(sent, sent.contains("\"101\"") && sent.contains("48.85") && sent.contains("2.35") && sent.contains("tc-9"));
    }

    // The push player id stored on the device is registered for the user.
    @Test
    public void pushPlayerIdIsRegistered() {
        // Stored before start so the main screen finds it when it registers the device.
        AppSharedPreferences.getInstance().putString(app, AppSharedPreferences.PREF_KEY.ONE_SIGNAL_PLAYER_ID, "player-7");
        start();
        idleUntil(() -> server.records("devices").stream().anyMatch(d -> d.contains("player-7")));

        assertTrue(server.records("devices").stream().anyMatch(d -> d.contains("player-7") && d.contains("\"101\"")));
    }

    // Opening the main screen counts the day's login (after its delay).
    @Test
    public void dailyLoginIsCounted() {
        start();
        // The login record arrives only after the screen's delay, so the test polls instead of
        // checking once.
        idleUntil(() -> !server.records("logins").isEmpty());

        assertTrue(server.records("logins").get(0).contains("\"101\""));
    }

    // A divider in the tenant's tab bar takes no tab; each tab still opens its own screen.
    @Test
    public void dividerInTheTabBarLeavesEachTabItsScreen() {
        // Sends a tab setup of four items whose second by order is a divider, before start() so
        // the screen builds its tabs from it.
        server.operatorEvent(null, "wl-setting-mobile-change", "{\"wl_items\":{\"mobile_main_navigation\":{\"items\":["
                + "{\"id\":1,\"key\":\"mobile_main_navigation_home\",\"title\":\"Home\",\"order\":1,\"value\":\"on\",\"linkto\":{\"title\":\"Home\",\"value\":\"home\"}},"
                + "{\"id\":9,\"key\":\"mobile_main_navigation_divider\",\"title\":\"\",\"order\":2,\"value\":\"on\",\"linkto\":{\"title\":\"\",\"value\":\"divider\"}},"
                + "{\"id\":2,\"key\":\"mobile_main_navigation_chat\",\"title\":\"Chat\",\"order\":3,\"value\":\"on\",\"linkto\":{\"title\":\"Chat\",\"value\":\"chat\"}},"
                + "{\"id\":3,\"key\":\"mobile_main_navigation_channels\",\"title\":\"Channels\",\"order\":4,\"value\":\"on\",\"linkto\":{\"title\":\"Channels\",\"value\":\"channels\"}}]}}}");
        MainActivity main = start();
        // With the divider taking no tab, index 2 is the third real tab, so the click must select
        // the channels tag and three tabs remain.
        main.getTabWidget().getChildTabViewAt(2).performClick();
        ShadowLooper.idleMainLooper();

        assertEquals(3, main.getTabWidget().getTabCount());
        assertEquals("channels", main.getTabHost().getCurrentTabTag());
    }

    // The chat tab hides the notification bar, which the other tabs show.
    @Test
    public void chatTabHidesTheNotificationBar() {
        MainActivity main = start();
        View bar = main.findViewById(R.id.layoutNotification);
        assertEquals(View.VISIBLE, bar.getVisibility());
        // Index 1 is the chat tab in the default tab setup, as the assertion below checks.
        main.getTabWidget().getChildTabViewAt(1).performClick();
        ShadowLooper.idleMainLooper();

        assertEquals("chat", main.getTabHost().getCurrentTabTag());
        assertEquals(View.GONE, bar.getVisibility());
    }

    // A settings change on the server reaches the open main screen.
    @Test
    public void tenantSettingsChangeReachesTheMainScreen() {
        start();
        // Three seconds of idling lets the screen connect before the server sends the change.
        idle(3000);
        server.operatorEvent(null, "wl-setting-mobile-change",
                "{\"user_env_id\":\"1\",\"wl_items\":{\"support_email\":\"help@allysian.test\"}}");
        // The change arrives while the screen is open and is read from the settings screen's
        // static presenter; polling waits until its support email is the new one.
        idleUntil(() -> "help@allysian.test".equals(WhiteLabelSettingActivity.whiteLabelSettingPresenter.getSupportEmail()));

        assertNotNull(WhiteLabelSettingActivity.whiteLabelSettingPresenter);
        assertEquals("help@allysian.test", WhiteLabelSettingActivity.whiteLabelSettingPresenter.getSupportEmail());
    }
}

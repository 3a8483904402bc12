package com.belredex.allysian;

import android.app.Application;
import android.util.Base64;

import com.applozic.mobicomkit.contact.AppContactService;
import com.applozic.mobicommons.people.contact.Contact;
import com.belredex.allysian.chat.IChatManager;
import com.belredex.allysian.data.api.ServerAPI;
import com.belredex.allysian.data.api.client.ProductFactory;
import com.belredex.allysian.data.database.auth.Auth;
import com.belredex.allysian.data.database.user.UserDBEntity;
import com.belredex.allysian.fcm.FcmListenerService;
import com.belredex.allysian.ui.white_label.WhiteLabelSettingActivity;
import com.belredex.allysian.ui.white_label.WhiteLabelSettingPresenter;
import com.belredex.allysian.utils.FileUtils;
import com.google.firebase.messaging.RemoteMessage;
import com.google.gson.Gson;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.util.function.BooleanSupplier;

import standin.server.StandInServer;

/**
 * The chat tests' start: the stand-in server on loopback with the app pointed at it, the seeded
 * user Ann (101) signed in as the login screen leaves her (token, user, white-label settings, the
 * screens' shared white-label presenter) and
 * logged in to the chat through the app's own chat manager.
 */
public final class ChatSession {

    public final StandInServer server;
    public final Application app;

    private ChatSession(StandInServer server, Application app) {
        this.server = server;
        this.app = app;
    }

    public static ChatSession signIn() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        StandInServer server = StandInServer.start().pointApp(app);
        Dependencies.rebuildServerAPIWithUrl(app, server.baseUrl());
        ServerAPI api = Dependencies.getServerAPI();
        String tenant = ProductFactory.getInstance(app).getTenantName();
        String basic = "Basic " + Base64.encodeToString((Constants.kClientId + ":" + Constants.kClientSecret).getBytes(), Base64.NO_WRAP);
        Auth auth = api.callLogin(basic, "ann@allysian.test", "Secret123", true, "password", "UTC", tenant).toBlocking().first();
        TestSession.storeLogin(api, auth, "UTC");
        FileUtils.setStringPreference(app, "white_label_setting_server",
                new Gson().toJson(api.callSettingUserenvs(tenant, "android").toBlocking().first().wl_items));
        WhiteLabelSettingActivity.whiteLabelSettingPresenter = new WhiteLabelSettingPresenter();
        WhiteLabelSettingActivity.whiteLabelSettingPresenter.bindView(new WhiteLabelSettingPresenter.View() {
            @Override
            public android.content.Context getContext() {
                return app;
            }

            @Override
            public void showSuccessUi() {
            }

            @Override
            public void showSuccessUpdate() {
            }
        });
        ChatSession session = new ChatSession(server, app);
        // Ben and Cleo have chat accounts (the chat service knows their names)
        chatUser(app, "102", "Ben Brooks");
        chatUser(app, "103", "Cleo Cruz");
        session.chatManager().initApplozicChat("stand-in-chat-key");
        session.chatManager().performLogin(UserDBEntity.get());
        waitFor(() -> false, 5);
        return session;
    }

    private static void chatUser(Application app, String userId, String name) {
        Contact contact = new Contact(userId);
        contact.setFullName(name);
        new AppContactService(app).upsert(contact);
    }

    public ServerAPI api() {
        return Dependencies.getServerAPI();
    }

    /** The chat manager the app's component hands every screen. */
    public IChatManager chatManager() {
        return ((SkylabApplication) app).chatManager;
    }

    /** A chat push as the chat service sends it (one message as JSON under AL_MESSAGE) reaching the app's push service. */
    public static void chatPush(String messageJson) {
        Robolectric.buildService(FcmListenerService.class).create().get()
                .onMessageReceived(new RemoteMessage.Builder("chat@fcm").addData("AL_MESSAGE", messageJson).build());
    }

    /** Runs the main looper until the condition holds (answers arrive on IO threads), about ten seconds at most. */
    public static boolean waitFor(BooleanSupplier condition) throws InterruptedException {
        return waitFor(condition, 200);
    }

    public static boolean waitFor(BooleanSupplier condition, int rounds) throws InterruptedException {
        for (int i = 0; i < rounds && !condition.getAsBoolean(); i++) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(50);
        }
        ShadowLooper.idleMainLooper();
        return condition.getAsBoolean();
    }

    /** The row of a list that shows this text (first match), or null. */
    public static android.view.View row(android.view.ViewGroup list, String text) {
        android.view.View view = com.belredex.allysian.ui.main.AppSession.findText(list, text);
        while (view != null && view.getParent() != list) view = (android.view.View) view.getParent();
        return view;
    }

    public void close() {
        server.stop();
    }
}

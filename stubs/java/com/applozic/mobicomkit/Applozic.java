// Stand-in for the Applozic chat SDK (not served by any registry): app key, push token, login state and the
// event connection, all kept on this device; no call leaves the machine.
package com.applozic.mobicomkit;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.applozic.mobicomkit.api.account.register.RegistrationResponse;
import com.applozic.mobicomkit.api.account.user.MobiComUserPreference;
import com.applozic.mobicomkit.api.account.user.User;
import com.applozic.mobicomkit.broadcast.AlEventManager;
import com.applozic.mobicomkit.contact.AppContactService;
import com.applozic.mobicomkit.database.MobiComDatabaseHelper;
import com.applozic.mobicomkit.listners.AlLoginHandler;
import com.applozic.mobicomkit.listners.AlLogoutHandler;
import com.applozic.mobicommons.people.contact.Contact;

public class Applozic {

    static final String PREFS = "applozic_settings";
    private final SharedPreferences prefs;

    private Applozic(Context context) {
        prefs = context.getApplicationContext().getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }

    public static Applozic getInstance(Context context) {
        return new Applozic(context);
    }

    public static Applozic init(Context context, String applicationKey) {
        Applozic applozic = new Applozic(context);
        applozic.prefs.edit().putString("application_key", applicationKey).apply();
        return applozic;
    }

    public String getApplicationKey() {
        return prefs.getString("application_key", null);
    }

    public String getDeviceRegistrationId() {
        return prefs.getString("device_registration_id", null);
    }

    public Applozic setDeviceRegistrationId(String registrationId) {
        prefs.edit().putString("device_registration_id", registrationId).apply();
        return this;
    }

    public void unregisterUIListener() {
        AlEventManager.getInstance().unregisterAllUIListeners();
    }

    /** Logs the user in on this device and keeps them as a chat contact with their name and picture. */
    public static void loginUser(Context context, User user, AlLoginHandler loginHandler) {
        if (TextUtils.isEmpty(user.getUserId())) {
            loginHandler.onFailure(new RegistrationResponse("error", null, null),
                    new IllegalArgumentException("A user id is needed to log in"));
            return;
        }
        MobiComUserPreference.getInstance(context).setLoggedInUser(user);
        AppContactService contactService = new AppContactService(context);
        Contact contact = contactService.getContactById(user.getUserId());
        contact.setFullName(user.getDisplayName());
        contact.setImageURL(user.getImageLink());
        contactService.upsert(contact);
        loginHandler.onSuccess(new RegistrationResponse("success", user.getUserId(),
                getInstance(context).getDeviceRegistrationId()), context.getApplicationContext());
    }

    /** Forgets the user and empties the local chat store. */
    public static void logoutUser(Context context, AlLogoutHandler logoutHandler) {
        try {
            MobiComDatabaseHelper.getInstance(context).clearAll();
            MobiComUserPreference.getInstance(context).clear();
        } catch (Exception e) {
            logoutHandler.onFailure(e);
            return;
        }
        logoutHandler.onSuccess(context.getApplicationContext());
    }

    /**
     * This stub only tells the registered listeners that the connection is up; the real SDK opens
     * an MQTT connection to the Applozic server here.
     */
    public static void connectPublish(Context context) {
        AlEventManager.getInstance().post(listener -> listener.onMqttConnected());
    }

    public static void disconnectPublish(Context context) {
        AlEventManager.getInstance().post(listener -> listener.onMqttDisconnected());
    }
}

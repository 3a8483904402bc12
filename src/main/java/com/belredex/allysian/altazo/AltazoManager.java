/*
 * Keeps the signed-in user's Altazo account id in the "ENVIRONMENT" preferences and sends analytic
 * events tagged with it. checkAltazoId asks the backend for the id and stores it when one is
 * returned; otherwise it calls createThirdPartyUser, whose SDK callback stores the id from the new
 * credential. sendAnalytics reads that id through getAltazoAccountId, which yields 0 until one is
 * stored. The static context and editor are set by getInstance and read by the other methods and
 * by initAltazo.
 */
package com.belredex.allysian.altazo;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.text.TextUtils;

import com.belredex.allysian.Dependencies;
import com.belredex.allysian.SkylabApplication;
import com.belredex.allysian.data.api.ServerAPI;
import com.belredex.allysian.data.api.client.ProductFactory;
import com.belredex.allysian.data.database.auth.Auth;
import com.belredex.allysian.data.database.user.UserDBEntity;
import com.belredex.allysian.utils.uicomponents.PreferencesManager;
import com.altazo.sdk.ServerInfo;
import com.altazo.sdk.Altazo;
import com.altazo.sdk.interfaces.IOnException;
import com.altazo.sdk.services.LocationService;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

import timber.log.Timber;

/**
 * Lazy singleton that keeps the application context and an editor for the "ENVIRONMENT"
 * preferences, where the Altazo account id is cached.
 */
public class AltazoManager {
    /**
     * Created on the first getInstance call and returned on every later one.
     */
    private static AltazoManager INSTANCE;
    private static Context context;
    private static SharedPreferences.Editor editor;

    public static AltazoManager getInstance() {
        // Context and editor follow the running application (a test host starts one per test);
        // both are static and shared with initAltazo.
        if (context != SkylabApplication.getInstance().getApplicationContext()) {
            context = SkylabApplication.getInstance().getApplicationContext();
            // The editor writes to the same preferences file that getAltazoAccountId reads, so a
            // stored id is visible there once apply has run.
            editor = context.getSharedPreferences("ENVIRONMENT", Context.MODE_PRIVATE).edit();
        }
        if (INSTANCE == null) {
            INSTANCE = new AltazoManager();
        }
        return INSTANCE;
    }

    /**
     * Does nothing when no user is stored locally; otherwise the request runs on an io thread and
     * its result is handled on the main thread.
     */
    public void checkAltazoId() {
        ServerAPI serverAPI = Dependencies.getServerAPI();
        UserDBEntity userDBEntity = UserDBEntity.get();
        if(userDBEntity == null) return;
        serverAPI.checkAltazoId(userDBEntity.user_id).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(response -> {
                    if (!TextUtils.isEmpty(response.altazoAccountId)) {
                        // The id arrives as a string and is stored as a long, the type
                        // getAltazoAccountId reads back.
                        editor.putLong("altazo_account_id", Long.valueOf(response.altazoAccountId));
                        editor.apply();
                    } else {
                        // First and last name are joined by one space; a null field is printed as
                        // "null" by String.format.
                        String thirdPartyName = String.format("%s %s", userDBEntity.first_name, userDBEntity.last_name);
                        String thirdPartyId = userDBEntity.user_id;
                        // A failed credential call is only logged, so no id is stored and a later
                        // checkAltazoId call tries again.
                        createThirdPartyUser(thirdPartyName,thirdPartyId, (exception, responseObject) -> Timber.e(exception));
                    }
                }, Throwable::printStackTrace);
    }

    public void createThirdPartyUser(String thirdPartyName, String thirdPartyId, IOnException iOnException) {
        double lat;
        double lng;
        // Without a known location the request sends 0 for both latitude and longitude.
        if (LocationService.getLastLocation() != null) {
            lat = LocationService.getLastLocation().getLatitude();
            lng = LocationService.getLastLocation().getLongitude();
        } else {
            lat = 0;
            lng = 0;
        }
        Timber.e("+++++ LOCATION: lat - %s  lng - %s",lat, lng);
        Map<String, Object> data = new HashMap<>();
        data.put("thirdPartyName", thirdPartyName);
        // The app's current access token goes to Altazo as the third-party token, next to the
        // backend user id.
        data.put("thirdPartyToken", Auth.get().access_token);
        data.put("thirdPartyId", thirdPartyId);
        data.put("networkUID", "skylab");
        data.put("latitude", lat);
        data.put("longitude", lng);
        // The request starts only on execute; success stores the account id, and exceptions go to
        // the caller's handler.
        Altazo.getInstance().api().thirdPartyApi().createCredential(data).onFinished((apiCallStatus, response, altazoException, extraCallData) -> {
            Timber.e("======> Status %s", apiCallStatus.name());
            Timber.e("======> ProfileResponse %s", response.toString());
            // Overwrites any id already cached.
            editor.putLong("altazo_account_id", response.getProfileInfo().getAccountId());
            editor.apply();
        }).onException(iOnException).execute();
    }

    public void sendAnalytics(String section, String action, String value) {
        sendAnalytics(section, action, value, null);
    }

    /**
     * Event name is tenant, section, action and value joined by underscores, with an empty action
     * or value skipped: tenant "T", section "Home", action "Clicked", empty value gives
     * "T_Home_Clicked". A null score is passed through unchanged, as the three-argument overload
     * does.
     */
    public void sendAnalytics(String section, String action, String value, Long score) {
        String tenantName = ProductFactory.getInstance(context).getTenantName();
        StringBuilder analyticName = new StringBuilder();
        analyticName.append(tenantName).append("_").append(section);
        if (!TextUtils.isEmpty(action)) analyticName.append("_").append(action);
        if (!TextUtils.isEmpty(value)) analyticName.append("_").append(value);
        Altazo.getInstance().quickAnalytic(analyticName.toString(), score, null, getAltazoAccountId(), LocationService.getLastLocation());
    }

    public long getAltazoAccountId() {
        // Reads the preferences on each call rather than caching, so an id stored after startup is
        // picked up.
        return context.getSharedPreferences("ENVIRONMENT", Context.MODE_PRIVATE).getLong("altazo_account_id", 0);
    }

    /**
     * Uses the static context, so getInstance must have run first to set it. A backend address set
     * on this device (SharedPreferences "allysian", "base_url") serves Altazo too.
     */
    public static void initAltazo(String publicKey, String privateKey) {
        Bundle bundle = new Bundle();
        ArrayList<ServerInfo> list = new ArrayList<>();
        String server = PreferencesManager.getBaseURL(context);
        // An empty or missing base URL falls back to the default Altazo server address.
        list.add(new ServerInfo("DefaultServer", TextUtils.isEmpty(server) ? "https://www.altazo.com:443/" : server, publicKey, privateKey));
        bundle.putParcelableArrayList("Server_List", list);
        // Must match the name given to the ServerInfo above so the SDK selects that entry.
        bundle.putString("Current_Server_Name", "DefaultServer");
        bundle.putBoolean("Log_Enabled", true);
        Altazo.getInstance().initialize(context, bundle);
    }
}

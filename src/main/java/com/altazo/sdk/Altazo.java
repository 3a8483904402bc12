/*
 * Holds the SDK's process-wide settings and shared helpers. A lazily created single instance keeps
 * the application context, the server list, the chosen server and the logging flag, and hands one
 * Gson, one resource loader and one ApiManager to the API classes. initialize must run before any
 * request, because the request code reads the current server from here to build the URL and to
 * fill the app key. quickAnalytic shows the usual call path: it builds a parameter map, wraps it
 * in an AltazoApiCall through a private AltazoApi subclass, and executes it.
 */
package com.altazo.sdk;

import android.content.Context;
import android.location.Location;
import android.os.Bundle;

import com.altazo.sdk.api.AltazoApi;
import com.altazo.sdk.api.AltazoApiCall;
import com.altazo.sdk.api.ApiManager;
import com.altazo.sdk.exceptions.AltazoException;
import com.altazo.sdk.helpers.AltazoTaskObjects;
import com.altazo.sdk.interfaces.IAltazo;
import com.altazo.sdk.interfaces.IAltazoExecutor;
import com.altazo.sdk.loader.ApacheResourceLoader;
import com.altazo.sdk.responses.AltazoResponse;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The SDK's entry point. initialize() takes the list of servers and the name of the current one;
 * every call goes to the current server's host.
 */
public class Altazo implements IAltazo {

    /**
     * Bundle keys read by initialize: SERVER_LIST holds a parcelable ArrayList of ServerInfo,
     * CURRENT_SERVER_NAME the name to select, and LOG_ENABLED a boolean that defaults to false.
     */
    public static final String SERVER_LIST = "Server_List";
    public static final String CURRENT_SERVER_NAME = "Current_Server_Name";
    public static final String LOG_ENABLED = "Log_Enabled";

    private static final String TAG = Altazo.class.getSimpleName();
    /**
     * Created on the first getInstance call; the synchronized getter keeps two threads from each
     * creating one.
     */
    private static Altazo instance;

    private final Gson gson = new Gson();
    private final ApacheResourceLoader resourceLoader = new ApacheResourceLoader();
    /**
     * Built during field initialization with this instance, so at that moment context and
     * currentServer are still null.
     */
    private final ApiManager apiManager = new ApiManager(this);
    private Context context;
    /**
     * Not null after construction or after initialize; an absent list in the Bundle becomes an
     * empty one.
     */
    private List<ServerInfo> servers = new ArrayList<>();
    /**
     * Null until initialize runs, and also when the list is empty; requests then fail in send with
     * an AltazoException.
     */
    private ServerInfo currentServer;
    private boolean logEnabled;

    public static synchronized Altazo getInstance() {
        if (instance == null) {
            instance = new Altazo();
        }
        return instance;
    }

    /** Takes the servers (SERVER_LIST), picks CURRENT_SERVER_NAME among them, and LOG_ENABLED. */
    public void initialize(Context context, Bundle settings) {
        // Keeps the application context rather than the one passed in, so an Activity given here
        // is not held for the singleton's lifetime.
        this.context = context != null ? context.getApplicationContext() : null;
        ArrayList<ServerInfo> list = settings.getParcelableArrayList(SERVER_LIST);
        servers = list != null ? list : new ArrayList<>();
        String name = settings.getString(CURRENT_SERVER_NAME);
        // Falls back to the first server, and the loop then replaces it with a name match; if
        // names repeat, the last match wins. Example: with servers [a, b], the name "b" selects b,
        // while an absent or unknown name selects a.
        currentServer = servers.isEmpty() ? null : servers.get(0);
        for (ServerInfo server : servers) {
            // A server with a null name is skipped, and a null CURRENT_SERVER_NAME matches
            // nothing, which leaves the first server.
            if (server.getName() != null && server.getName().equals(name)) {
                currentServer = server;
            }
        }
        logEnabled = settings.getBoolean(LOG_ENABLED, false);
    }

    public ApiManager api() {
        return apiManager;
    }

    public Context getContext() {
        return context;
    }

    public ServerInfo getCurrentServer() {
        return currentServer;
    }

    public Gson getGson() {
        return gson;
    }

    @Override
    public boolean isLogEnabled() {
        return logEnabled;
    }

    @Override
    public String getLogTag() {
        return TAG;
    }

    @Override
    public ApacheResourceLoader getResourceLoader() {
        return resourceLoader;
    }

    /**
     * Sends one analytic event, fire and forget: its name, the score when given, the account
     * when known (above 0) and the location when known; additionalParams may add or override.
     */
    public void quickAnalytic(String name, Long score, Map<String, Object> additionalParams, long accountId,
                              Location location) {
        // A HashMap accepts a null score or location; validateMethod treats null as missing and
        // send skips missing values, so they are not sent.
        Map<String, Object> params = new HashMap<>();
        params.put("tag", name);
        params.put("score", score);
        // Zero or a negative id means the account is unknown, so the key is left out.
        if (accountId > 0) {
            params.put("accountId", accountId);
        }
        params.put("location", location);
        // Added last, so its entries replace tag, score, accountId or location when they use the
        // same key.
        if (additionalParams != null) {
            params.putAll(additionalParams);
        }
        // No onFinished or onException is set, so the result and any AltazoException are dropped
        // once the task ends.
        new AnalyticsApi(this).create(params).execute();
    }

    /** The request behind quickAnalytic. */
    private static final class AnalyticsApi extends AltazoApi {

        AnalyticsApi(Altazo altazo) {
            super(altazo);
            // Replaces the inherited TAG so that log lines and exception messages name this class.
            TAG = AnalyticsApi.class.getSimpleName();
        }

        AltazoApiCall<AltazoResponse> create(Map<String, Object> params) {
            return new AltazoApiCall<>(altazo, TAG, params, "quickAnalytic", new IAltazoExecutor<AltazoResponse>() {
                @Override
                public AltazoResponse execute(AltazoTaskObjects taskObjects, Map<String, Object> parameters)
                        throws AltazoException {
                    // Each execute creates a new AltazoTaskObjects, so these declarations run once
                    // for every call.
                    if (!builtApiParams(taskObjects)) {
                        // appKey is required but is not placed in params; validateMethod fills it
                        // from the current server's public key.
                        addParam(taskObjects, true, "appKey", String.class);
                        addParam(taskObjects, true, "tag", String.class);
                        addParam(taskObjects, false, "score", Long.class);
                        addParam(taskObjects, false, "accountId", Long.class);
                        addParam(taskObjects, false, "location", Location.class);
                    }
                    // With no body or upload parameter declared, this goes out as a form-encoded
                    // POST, and the answer is read as an AltazoResponse.
                    return validateMethod(altazo, taskObjects, parameters)
                            ? processRequest(altazo, taskObjects, "/analytics/create", parameters,
                            RequestType.REQUEST_TYPE_POST, AltazoResponse.class)
                            : null;
                }
            });
        }
    }
}

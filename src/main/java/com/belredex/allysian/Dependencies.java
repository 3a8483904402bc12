/*
 * Builds and caches the app's HTTP stack as static state. init creates one OkHttp builder whose
 * interceptors log, post a logout event on 401 responses, and refresh and attach the bearer token,
 * then turns it into a Retrofit ServerAPI. getServerAPI rebuilds lazily after
 * rebuildServerAPIWithUrl clears the cached adapters, so a base URL switch only applies on the
 * next get. Token refresh goes through a second Retrofit instance on its own client with Basic
 * client credentials, so the refresh call never passes back through the bearer interceptor. A
 * separate client with a 50 MB disk cache backs the Picasso singleton.
 */
package com.belredex.allysian;

import android.app.Application;
import android.content.Context;
import android.text.TextUtils;
import android.util.Base64;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.jakewharton.picasso.OkHttp3Downloader;
import com.belredex.allysian.data.api.RxErrorHandlingCallAdapterFactory;
import com.belredex.allysian.data.api.ServerAPI;
import com.belredex.allysian.data.api.client.ProductFactory;
import com.belredex.allysian.data.database.auth.Auth;
import com.belredex.allysian.event_bus.socket.SocketManager;
import com.belredex.allysian.presentation.auth.UserLogOutEvent;
import com.belredex.allysian.services.TokenRefreshManager;
import com.squareup.picasso.Picasso;

import java.io.File;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.List;
import java.util.Queue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

import okhttp3.Cache;
import okhttp3.Dispatcher;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.logging.HttpLoggingInterceptor;

import org.greenrobot.eventbus.EventBus;

import retrofit2.Call;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

import timber.log.Timber;

public final class Dependencies {

    public static Queue<Request> requestQueue = new LinkedBlockingQueue<>();
    private static List<Interceptor.Chain> chains = new ArrayList<>();
    /**
     * Last base URL used to build an adapter; the token refresh also reads it, and an empty value
     * makes getAdapter fall back to ProductFactory's server address.
     */
    private static String sBaseUrl;

    /**
     * Used only by the Picasso client's disk cache, not by the API cache.
     */
    private static final int DISK_CACHE_SIZE = 50 * 1024 * 1024; // 50 MB
    /**
     * Seconds, applied to connect, read and write on every client built here.
     */
    private static final int TIMEOUT_MAXIMUM = 60;

    private static Application application;
    private static ServerAPI serverAPI;
    private static SocketManager socketManager;

    /**
     * okHttpClient must be assigned before provideRestApi, which builds from it; getServerAPI's
     * lazy rebuild also reads application and okHttpClient, so init must run before any API call.
     */
    public static void init(Application application) {
        Dependencies.application = application;
        okHttpClient = provideOkHttpClientDefault(application);
        serverAPI = provideRestApi(okHttpClient, application);
        socketManager = new SocketManager(application);
    }

    /**
     * setSingletonInstance throws IllegalStateException once a Picasso singleton exists, so a
     * second call only logs instead of crashing.
     */
    public static void configAWS(Context context) {
        try {
            Picasso.setSingletonInstance(providePicasso(context));
        } catch (IllegalStateException e) {
            Timber.e("Picasso instance was already set");
        }
    }

    /**
     * Non-null after init until rebuildServerAPIWithUrl clears it; the rebuild passes sBaseUrl,
     * and getAdapter swaps an empty one for ProductFactory's address.
     */
    public static ServerAPI getServerAPI() {
        if (serverAPI == null) {
            serverAPI = getAdapter(okHttpClient, application, sBaseUrl);
        }
        return serverAPI;
    }

    /**
     * Nothing is rebuilt here: the next getServerAPI or refresh builds with newBaseUrl, while the
     * shared OkHttp builder and its interceptors are reused as they are.
     */
    public static void rebuildServerAPIWithUrl(Application application, String newBaseUrl) {
        sBaseUrl = newBaseUrl;
        // the server pages (terms, privacy) come from the chosen backend too
        ProductFactory.getInstance(application).setCustomServerAddress(newBaseUrl);
        serverAPI = null;
        // drop cached adapters so the new base URL takes effect
        retrofit = null;
        retrofitRefresh = null;
    }

    public static SocketManager getSocketManager() {
        return socketManager;
    }

    /**
     * A null URL makes getAdapter resolve the address from ProductFactory and reuse any cached
     * Retrofit.
     */
    private static ServerAPI provideRestApi(OkHttpClient.Builder okHttp, Application application) {
        return getAdapter(okHttp, application, null);
    }

    private static ServerAPI provideRestApi(OkHttpClient okHttp, Application application, String newBaseUrl) {
        Timber.e("------------------------------ >>>>>>>> " + newBaseUrl);
        if (TextUtils.isEmpty(newBaseUrl))
            newBaseUrl = ProductFactory.getInstance(application.getApplicationContext()).getServerAddress();

        sBaseUrl = newBaseUrl;

        Gson gson = new GsonBuilder()
                .excludeFieldsWithModifiers(Modifier.FINAL, Modifier.TRANSIENT, Modifier.STATIC)
                .setLenient()
                .create();

        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(newBaseUrl)
                .client(okHttp)
                .addConverterFactory(GsonConverterFactory.create(gson))
                .addCallAdapterFactory(RxErrorHandlingCallAdapterFactory.create())
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                .build();
        return retrofit.create(ServerAPI.class);
    }


    private static Retrofit retrofitRefresh = null;

    /**
     * Built once; later calls return the same instance whatever newBaseUrl is, so only the first
     * URL counts until rebuildServerAPIWithUrl clears it.
     */
    public static Retrofit getAdapterRefresh(String newBaseUrl) {
        if (retrofitRefresh == null) {
            OkHttpClient.Builder httpClient = new OkHttpClient.Builder();

            Dispatcher dispatcher = new Dispatcher();
            dispatcher.setMaxRequests(1);

            httpClient.connectTimeout(TIMEOUT_MAXIMUM, TimeUnit.SECONDS)
                    .readTimeout(TIMEOUT_MAXIMUM, TimeUnit.SECONDS)
                    .writeTimeout(TIMEOUT_MAXIMUM, TimeUnit.SECONDS);

            Gson gson = new GsonBuilder()
                    .excludeFieldsWithModifiers(Modifier.FINAL, Modifier.TRANSIENT, Modifier.STATIC)
                    .setLenient()
                    .create();

            httpClient.addInterceptor(
                    chain -> {

                        // NO_WRAP keeps Base64 from appending a line break, which would corrupt
                        // the header value.
                        String basicAuthValue = "Basic " + Base64.encodeToString((Constants.kClientId + ":" + Constants.kClientSecret).getBytes(), Base64.NO_WRAP);
                        return chain.proceed(chain.request().newBuilder().addHeader("Authorization", basicAuthValue).build());
                    }
            );

            // No Rx call adapter is registered, so ServerAPI methods used through this instance
            // must return Call, as refreshToken does.
            retrofitRefresh = new Retrofit.Builder()
                    .baseUrl(newBaseUrl)
                    .client(httpClient.build())
                    .addConverterFactory(GsonConverterFactory.create(gson))
                    .build();
        }

        return retrofitRefresh;
    }


    /**
     * Always records the resolved URL in sBaseUrl, but builds Retrofit only when none is cached;
     * each call still returns a fresh ServerAPI proxy over that cached instance.
     */
    public static ServerAPI getAdapter(OkHttpClient.Builder okHttp, Application application, String newBaseUrl) {
        Timber.e("------------------------------ >>>>>>>> " + newBaseUrl);
        if (TextUtils.isEmpty(newBaseUrl))
            newBaseUrl = ProductFactory.getInstance(application.getApplicationContext()).getServerAddress();

        sBaseUrl = newBaseUrl;

        if (retrofit == null) {
            Gson gson = new GsonBuilder()
                    .excludeFieldsWithModifiers(Modifier.FINAL, Modifier.TRANSIENT, Modifier.STATIC)
                    .setLenient()
                    .create();

            // okHttp.build() snapshots the shared builder here, so interceptors added to it later
            // would not reach this client. Retrofit asks call adapter factories in order, so
            // RxErrorHandlingCallAdapterFactory gets the first chance at each return type.
            retrofit = new Retrofit.Builder()
                    .baseUrl(newBaseUrl)
                    .client(okHttp.build())
                    .addConverterFactory(GsonConverterFactory.create(gson))
                    .addCallAdapterFactory(RxErrorHandlingCallAdapterFactory.create())
                    .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                    .build();
        }
        return retrofit.create(ServerAPI.class);

    }


    private static HttpLoggingInterceptor provideHttpLoggingInterceptor() {
        HttpLoggingInterceptor interceptor = new HttpLoggingInterceptor(message -> {

            Timber.d(message);

        });
        // NONE makes this interceptor log nothing; raising the level routes request and response
        // lines through Timber.d.
        interceptor.setLevel(HttpLoggingInterceptor.Level.NONE);
        return interceptor;
    }

    /**
     * Null until init; shared by getAdapter and getServerAPI's lazy rebuild.
     */
    private static OkHttpClient.Builder okHttpClient = null;

    /**
     * Application interceptors run in the order added, each wrapping the next: logging first, then
     * the 401 check, then the auth one, so the 401 check sees the response to the request that
     * carried the auth headers.
     */
    private static OkHttpClient.Builder provideOkHttpClientDefault(Application application) {

        OkHttpClient.Builder httpClient = new OkHttpClient.Builder()
                .connectTimeout(TIMEOUT_MAXIMUM, TimeUnit.SECONDS)
                .readTimeout(TIMEOUT_MAXIMUM, TimeUnit.SECONDS)
                .writeTimeout(TIMEOUT_MAXIMUM, TimeUnit.SECONDS);


        httpClient.interceptors().add(provideHttpLoggingInterceptor());

        httpClient.interceptors().add(intercepterResponse());

        // refreshes the access token when it is about to expire and attaches auth headers
        httpClient.interceptors().add((Interceptor.Chain chain) -> {
            // The builder copies the request before any refresh; headers are added later from the
            // freshly read token.
            Request.Builder builder = chain.request().newBuilder();
            // The stored token is read once for the refresh decision and the refresh itself: one
            // signed out (or replaced) meanwhile would otherwise count as expiring (expiry 0) and
            // the next one stored would be refreshed, its requests then sent with a revoked token.
            Auth auth = Auth.get();
            // Requests with no stored refresh token go out unchanged.
            if (auth != null && !TextUtils.isEmpty(auth.refresh_token)) {
                // Locking on the class serialises the check; a thread that waited here sees the
                // update time just set, so with expires_in 3600 its elapsed time is about 0, not
                // above 3480, and it does not refresh again.
                synchronized (Dependencies.class) {
                // Refreshes when the token has a lifetime but no update time was ever recorded, or
                // when elapsed seconds since the last update exceed expires_in minus 120; e.g.
                // expires_in 3600 refreshes after 3480 s.
                if ((auth.expires_in != 0 &&
                        TokenRefreshManager.getInstance(application.getApplicationContext()).getTokenUpdateTime() == 0)
                        || (TimeUnit.MILLISECONDS.toSeconds(System.currentTimeMillis() - TokenRefreshManager.getInstance(application
                        .getApplicationContext()).getTokenUpdateTime()) > auth.expires_in - 120)) {
                    String tenant = ProductFactory.getInstance(SkylabApplication.getInstance().getApplicationContext()).getTenantName();
                    // sBaseUrl matters only if retrofitRefresh is not built yet.
                    Call<Auth> call = getAdapterRefresh(sBaseUrl).create(ServerAPI.class).refreshToken("refresh_token", auth.refresh_token, tenant);
                    try {
                        // execute blocks this OkHttp thread until the refresh answers; body() is
                        // null for a non-2xx reply, leaving the stored token untouched.
                        Auth temp = call.execute().body();
                        if (temp != null) {
                            Timber.e("<--------------> NEW TOKEN <-------------->");
                            // The update time is reset between deleting the old token and saving
                            // the new one, restarting the expiry countdown for the saved token.
                            auth.delete();
                            TokenRefreshManager.getInstance(application.getApplicationContext()).setTokenUpdateTime();
                            temp.save();
                        }
                    } catch (Exception e) {
                        Timber.d("onResponse: %s", e.toString());
                    }
                }
                }


                // Auth.get() is read again rather than using auth, so a token saved by the refresh
                // above is the one attached.
                if (Auth.get() != null && !TextUtils.isEmpty(Auth.get().access_token)) {

                    Timber.d("Bearer token attached");


                    // addHeader appends, so a caller's own Authorization or Accept header would be
                    // sent alongside these.
                    builder.addHeader("Accept", "*/*")
                            .addHeader("Authorization", String.format("Bearer %s", Auth.get().access_token))
                            .addHeader("X-Tenant", ProductFactory.getInstance(application.getApplicationContext()).getTenantName());


                }

                return chain.proceed(builder.build());
            } else {
                return chain.proceed(builder.build());
            }

        });

        // provideCache returns null on failure, and OkHttp treats a null cache as no caching.
        httpClient.cache(provideCache(application));

        return httpClient;
    }

    /**
     * A 401 does not stop the call: the event is posted and the response still returns to the
     * caller, once per failing request, so parallel 401s post several events.
     */
    private static Interceptor intercepterResponse() {
        return chain -> {
            Response response = chain.proceed(chain.request());

            if (response.code() == 401) {

                UserLogOutEvent event = new UserLogOutEvent();
                EventBus.getDefault().post(event);
            }

            return response;

        };
    }

    /**
     * 10 MB under the app cache dir in "http-cache", separate from Picasso's "http" directory.
     */
    private static Cache provideCache(Application application) {
        Cache cache = null;
        try {
            cache = new Cache(new File(application.getCacheDir(), "http-cache"),
                    10 * 1024 * 1024); // 10 MB
        } catch (Exception e) {
            Timber.e(e, "Could not create Cache!");
        }
        return cache;
    }

    /**
     * No interceptors are added, so image requests carry no auth or tenant headers and never
     * trigger token refresh.
     */
    private static OkHttpClient provideOkHttpClientPicasso(final Context context) {
        File cacheDir = new File(context.getCacheDir(), "http");

        Cache cache = new Cache(cacheDir, DISK_CACHE_SIZE);

        // Create okHttpClient
        OkHttpClient.Builder builder = new OkHttpClient.Builder()
                .connectTimeout(TIMEOUT_MAXIMUM, TimeUnit.SECONDS)
                .readTimeout(TIMEOUT_MAXIMUM, TimeUnit.SECONDS)
                .writeTimeout(TIMEOUT_MAXIMUM, TimeUnit.SECONDS)
                .cache(cache);

        return builder.build();
    }

    private static Picasso providePicasso(final Context context) {
        OkHttpClient okHttpClient = provideOkHttpClientPicasso(context);
        Picasso.Builder builder = new Picasso.Builder(context)
                .downloader(new OkHttp3Downloader(okHttpClient))
                .listener((picasso, uri, exception) -> Timber.e("Failed to load image: %s", uri));

        // Disabled indicators keep Picasso's debug source ribbons off the images.
        builder.indicatorsEnabled(false);

        return builder.build();
    }

    /**
     * Cached Retrofit for getAdapter; null until the first build and again after
     * rebuildServerAPIWithUrl.
     */
    private static Retrofit retrofit = null;

    /**
     * Null until an adapter has been built or rebuildServerAPIWithUrl has run.
     */
    public static String getBaseUrl() {

        return sBaseUrl;
    }
}

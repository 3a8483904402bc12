/*
 * Runs a YouTube live broadcast from an Android screen. It trades a stored refresh token for a
 * Google access token, uses that token to create and start a broadcast, and hands the ingestion
 * address to the streaming activity. Later it ends the broadcast and reports it to the app's own
 * server. Each YouTube call needs requestInitializer, which createRequestInitializer builds from a
 * token response fetched by getNewAccessToken. Blocking work runs in deferred Observables on the
 * io scheduler and is observed on the main thread. Fields carry state between calls:
 * createEventObserver sets what startStreaming reads, and endLiveStream sets the id that
 * hitVideoTask sends.
 */
package com.belredex.allysian.live_stream;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.text.TextUtils;
import android.util.Base64;
import android.util.Log;
import android.widget.Toast;

import androidx.core.app.ActivityCompat;

import com.google.api.client.extensions.android.http.AndroidHttp;
import com.google.api.client.googleapis.extensions.android.gms.auth.GoogleAccountCredential;
import com.google.api.client.googleapis.extensions.android.gms.auth.UserRecoverableAuthIOException;
import com.google.api.client.googleapis.json.GoogleJsonResponseException;
import com.google.api.client.http.HttpRequestInitializer;
import com.google.api.client.http.HttpTransport;
import com.google.api.client.json.JsonFactory;
import com.google.api.client.json.gson.GsonFactory;
import com.google.api.client.util.ExponentialBackOff;
import com.google.api.services.youtube.YouTube;
import com.google.auth.http.HttpCredentialsAdapter;
import com.google.auth.oauth2.AccessToken;
import com.google.auth.oauth2.GoogleCredentials;
import com.belredex.allysian.Constants;
import com.belredex.allysian.Dependencies;
import com.belredex.allysian.R;
import com.belredex.allysian.data.api.ServerAPI;
import com.belredex.allysian.data.entities.UserEntity;
import com.belredex.allysian.live_stream.model.FetchLiveStreamResponse;
import com.belredex.allysian.live_stream.model.LiveConfigResponse;
import com.belredex.allysian.live_stream.model.LiveStreamAcrossResponse;
import com.belredex.allysian.live_stream.model.LiveStreamRequest;
import com.belredex.allysian.live_stream.model.LiveStreamResponseBean;
import com.belredex.allysian.live_stream.youtube_util.EventData;
import com.belredex.allysian.live_stream.youtube_util.YouTubeApi;
import com.belredex.allysian.preferences.AppSharedPreferences;
import com.belredex.allysian.ui.base.MvpView;
import com.belredex.allysian.ui.base.Presenter;
import com.belredex.allysian.utils.DataMapper;
import com.squareup.okhttp.Callback;
import com.squareup.okhttp.MediaType;
import com.squareup.okhttp.OkHttpClient;
import com.squareup.okhttp.Request;
import com.squareup.okhttp.RequestBody;
import com.squareup.okhttp.Response;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CountDownLatch;

import org.json.JSONException;
import org.json.JSONObject;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;
import rx.subscriptions.CompositeSubscription;

import timber.log.Timber;

public class LiveStreamPresenter extends Presenter<LiveStreamPresenter.View> implements Callback {


    /**
     * The presenter calls these from the main thread, except openDialog, which getResultsFromApi
     * calls directly inside its OkHttp token callback.
     */
    public interface View extends MvpView {
        void showAlertDialog();

        String getAccountName();

        void openDialog();

        void hideLoadingLoginUi();

        void showLoadingLoginUi();

        void loadLastVideo();

        void goToViewLiveStream(FetchLiveStreamResponse fetchLiveStreamResponse);

        void liveStreamIsLive(LiveStreamAcrossResponse liveStreamIsLive);
    }

    private View view;

    private GoogleAccountCredential mCredential;
    private LiveStreamActivity mActivity;
    private HttpTransport mTransport;
    private JsonFactory mJsonFactory;
    /**
     * Set by endLiveStream and sent by hitVideoTask as video_id, so it stays null until
     * endLiveStream has run.
     */
    private String mEndBroadcastId;
    private String mLiveStreamTitle;
    /**
     * Id of the broadcast returned by getEventList; startStreaming sets it and startEvent reads it
     * later on an io thread.
     */
    private String mStartBroadcastId;
    private ServerAPI serverAPI;
    private String mPrivacy;
    private String mOrientation;
    private boolean isChatEnable;
    private boolean isSuperChatEnable;
    /**
     * Overwritten each time a token response is parsed.
     */
    private String googleAccessToken;
    /**
     * Holds the refresh token and client id and secret for every token request. Only
     * setStreamConfig sets it, so getResultsFromApi and endLiveStreamApi depend on that having run
     * first.
     */
    private LiveConfigResponse liveConfigResponse;
    /**
     * Null until the first token response is parsed, and replaced on each later one.
     */
    private HttpRequestInitializer requestInitializer;
    /**
     * Read once here; fetchLiveStatus reads the same preference again at call time instead.
     */
    private String userEnvId;
    private LiveStreamResponseBean liveStreamResponseBean;

    /**
     * Builds the HTTP transport, the JSON factory and an OAuth credential for the YouTube scopes
     * with exponential back-off. The view is asked for its last video before any token exists.
     */
    public LiveStreamPresenter(View view,LiveStreamActivity activity) {
        super();
        this.view = view;
        this.mActivity = activity;
        mTransport = AndroidHttp.newCompatibleTransport();
        mJsonFactory = new GsonFactory();
        // Initialize credentials.
        mCredential = GoogleAccountCredential.usingOAuth2(mActivity.getApplicationContext(),
                Arrays.asList(PermissionUtils.SCOPES))
                .setBackOff(new ExponentialBackOff());
        view.loadLastVideo();
        serverAPI = Dependencies.getServerAPI();
        userEnvId = AppSharedPreferences.getInstance().getString(AppSharedPreferences.PREF_KEY.ENV_ID);
    }

    /**
     * With all permissions granted this goes straight to getResultsFromApi. Otherwise only the
     * system permission request is made, and its answer goes to the activity.
     */
    public void createLiveStream() {
        checkWritePermission();
    }

    /**
     * Stores the config and fetches a token at once, so requestInitializer is ready before the
     * user creates a broadcast. A failed request is only logged, and requestInitializer keeps its
     * old value.
     */
    public void setStreamConfig(LiveConfigResponse liveConfigResponse) {
        this.liveConfigResponse = liveConfigResponse;
        getNewAccessToken(liveConfigResponse, new Callback() {
            @Override
            public void onFailure(Request request, IOException e) {
                Timber.e(e);
            }

            @Override
            public void onResponse(Response response) throws IOException {
                createRequestInitializer(response);
            }
        });
    }

    /**
     * Builds the credentials from the token response. Every YouTube.Builder in this class reads
     * requestInitializer, so YouTube calls need this to have run first. If the JSON cannot be
     * parsed or holds no access token, an IOException is thrown.
     */
    private void createRequestInitializer(Response response) throws IOException {
        try {
            // string() reads and consumes the body, so a response can be parsed only once.
            JSONObject responseObject = new JSONObject(response.body().string());
            googleAccessToken = responseObject.get("access_token").toString();
            long expiresIn = responseObject.getLong("expires_in");
            //Define the expiration time
            Date expires = new Date();
            // expires_in is in seconds; for example, 3600 gives an expiry 3,600,000 ms after the
            // current time.
            expires.setTime(System.currentTimeMillis() + (expiresIn * 1000));
            GoogleCredentials credentials = GoogleCredentials
                    .create(new AccessToken(googleAccessToken, expires));
            credentials.createScoped(PermissionUtils.SCOPES);
            requestInitializer = new HttpCredentialsAdapter(credentials);
        } catch (JSONException e) {
            throw new IOException(e);
        }
    }

    /**
     * Posts a refresh-token grant as JSON to the oauth2/v4/token path under YouTubeApi.rootUrl and
     * returns at once. The callback runs later on an OkHttp worker thread, which is why UI work in
     * the callbacks goes through runOnUiThread.
     */
    private void getNewAccessToken(LiveConfigResponse liveConfigResponse, Callback callback) {
        OkHttpClient client = new OkHttpClient();
        MediaType mediaType = MediaType.parse("application/json");
        JSONObject object = new JSONObject();
        String refreshToken = liveConfigResponse.getRefreshToken();
        // The config holds the refresh token Base64-encoded; it is decoded to UTF-8 text before
        // being sent.
        byte[] encodeByte = Base64.decode(refreshToken, Base64.DEFAULT);
        refreshToken = new String(encodeByte, StandardCharsets.UTF_8);
        try {
            object.put("refresh_token", refreshToken);
            object.put("client_id", liveConfigResponse.getGoogleClientId());
            object.put("client_secret", liveConfigResponse.getGoogleClientSecret());
            object.put("grant_type", "refresh_token");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        RequestBody body = RequestBody.create(mediaType, object.toString());
        Request request = new Request.Builder()
                .url(YouTubeApi.rootUrl(mActivity) + "oauth2/v4/token")
                .header("Content-Type", "application/json")
                .post(body)
                .build();
        client.newCall(request).enqueue(callback);
    }

    private void checkWritePermission() {
        // Asks for the whole PermissionUtils.PERMISSIONS set with request code 1 as soon as any
        // one of them is missing.
        if (!PermissionUtils.hasPermissions(view.getContext(), PermissionUtils.PERMISSIONS)) {
            ActivityCompat.requestPermissions(mActivity, PermissionUtils.PERMISSIONS, 1);
        } else {
            if (PermissionUtils.hasPermissions(view.getContext(), PermissionUtils.PERMISSIONS)) {
                getResultsFromApi();
            }
        }
    }

    /**
     * Reports one task of the given type to the server for the broadcast that endLiveStream last
     * stored, under the logged-in user's id. The loading UI shows when the io subscription starts
     * and hides on success or error; the response body is not read.
     */
    public void hitVideoTask(int task_type_id) {
        UserEntity user = DataMapper.getUser();
        Map<String, String> headerParam = new HashMap<>();
        // Each call gets its own CompositeSubscription, which is added to the presenter's
        // subscriptions so it is tracked with the rest.
        CompositeSubscription subscription = new CompositeSubscription();
        subscriptions.add(subscription);
        LiveStreamRequest streamRequest = new LiveStreamRequest();
        LiveStreamRequest.PhotoTask photoTask = new LiveStreamRequest.PhotoTask();
        photoTask.task_type_id = task_type_id;
        streamRequest.video_id = mEndBroadcastId;
        streamRequest.photo_tasks = new ArrayList<>();
        streamRequest.photo_tasks.add(photoTask);
        subscription.add(serverAPI.postVideoTaskSelfie(user.user_id, streamRequest)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(() -> {
                    if (view != null) {
                        view.showLoadingLoginUi();
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(body -> {
                    if (view != null) {
                        view.hideLoadingLoginUi();
                    }

                }, e -> {
                    if (view != null) {
                        Log.d("Error-->>", e.toString());
                        view.hideLoadingLoginUi();
                    }
                }));
    }

    /**
     * Asks the server for the live stream of the cached environment id, with the activity's config
     * flag, and passes the result to goToViewLiveStream. An error only logs and hides the loading
     * UI.
     */
    public void getLiveVideo() {
        subscriptions.add(serverAPI.fetLiveStream(userEnvId, mActivity.mConfigFlag)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(() -> {
                    if (view != null) {
                        view.showLoadingLoginUi();
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(response -> {
                    if (view != null) {
                        view.goToViewLiveStream(response);
                        view.hideLoadingLoginUi();
                    }

                }, e -> {
                    if (view != null) {
                        Log.d("Error-->>", e.toString());
                        view.hideLoadingLoginUi();
                    }
                }));
    }

    /**
     * Saves the form values into the fields that getEventList and startStreaming read, then
     * creates the broadcast on the io thread. This needs requestInitializer from an earlier token
     * response.
     */
    public void createEventObserver(String mLiveStreamTitle, String mPrivacy, String mOrientation, boolean isChat, boolean isSuperChat) {
        this.mLiveStreamTitle = mLiveStreamTitle;
        this.mPrivacy = mPrivacy;
        this.mOrientation = mOrientation;
        this.isChatEnable = isChat;
        this.isSuperChatEnable = isSuperChat;
        // Shown directly rather than in doOnSubscribe. onError and both branches of onNext hide it
        // again, the first branch through startStreaming.
        view.showLoadingLoginUi();
        subscriptions.add(getObserbale()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new rx.Subscriber<List<EventData>>() {
                    @Override
                    public void onCompleted() {
                        Log.d("Complete--->>>", "Complete");
                    }

                    @Override
                    public void onError(Throwable e) {
                        Log.d("Error--->>>", String.valueOf(e.getMessage()));
                        view.hideLoadingLoginUi();
                        Toast.makeText(mActivity, e.getMessage(), Toast.LENGTH_LONG).show();
                    }

                    @Override
                    public void onNext(List<EventData> eventDatas) {
                        Log.d("Error--->>>", "" + eventDatas);
                        // Only the first event in the list is used. A missing or empty list, or
                        // an empty ingestion address, means streaming cannot start.
                        if (eventDatas != null && !eventDatas.isEmpty()
                                && !TextUtils.isEmpty(eventDatas.get(0).getIngestionAddress())) {
                            startStreaming(eventDatas.get(0));
                        } else {
                            view.hideLoadingLoginUi();
                            Toast.makeText(mActivity, "Something went wrong", Toast.LENGTH_LONG).show();
                        }
                    }
                }));

    }

    /**
     * defer makes getEventList run when the Observable is subscribed, on the io scheduler. With
     * plain just, the network calls would run on the caller's thread while the Observable is
     * built.
     */
    private Observable<List<EventData>> getObserbale() {
        return Observable.defer(() -> Observable.just(getEventList()));
    }

    /**
     * Creates a broadcast with the stored title and privacy, then returns the list from
     * getLiveBroadcastEvent. On an auth error it launches the recovery intent with request code
     * 1001. Any IOException makes it return null, and onNext in createEventObserver turns that
     * null into the generic toast.
     */
    private List<EventData> getEventList() {
        YouTube mService;
        mService = new YouTube.Builder(mTransport, mJsonFactory, requestInitializer).setRootUrl(YouTubeApi.rootUrl(mActivity)).setApplicationName(Constants.APP_NAME).build();
        try {
            YouTubeApi.createLiveEvent(mService, "", mLiveStreamTitle, mPrivacy);
            return YouTubeApi.getLiveBroadcastEvent(mService);
        } catch (final UserRecoverableAuthIOException e) {
            mActivity.startActivityForResult(e.getIntent(), 1001);
        } catch (IOException e) {
            Log.e(Constants.APP_NAME, "", e);
            // The UI work is posted to the main thread because this method runs on the io
            // scheduler.
            mActivity.runOnUiThread(() -> {
                view.hideLoadingLoginUi();
                if (e instanceof GoogleJsonResponseException) {
                    GoogleJsonResponseException j = (GoogleJsonResponseException) e;
                    // Only a 403 that carries details shows the server's message here; other IO
                    // errors just hide the loading UI.
                    if (j.getDetails() != null && j.getDetails().getCode() == 403) {
                        view.hideLoadingLoginUi();
                        Toast.makeText(mActivity, j.getDetails().getMessage(), Toast.LENGTH_LONG).show();
                    }
                }
            });
        }
        return null;
    }

    /**
     * Opens the streaming screen with request code 4. Its extras are the ingestion address,
     * broadcast id, orientation, chat flags, config, title and config flag. At the same time,
     * startEventObserver asks YouTube to start the broadcast on an io thread. An empty id only
     * hides the loading UI.
     */
    public void startStreaming(EventData eventData) {
        mStartBroadcastId = eventData.getId();
        Log.e("MAinactivity", mStartBroadcastId);
        view.hideLoadingLoginUi();
        if (!TextUtils.isEmpty(mStartBroadcastId)) {
            startEventObserver();
            Intent intent = new Intent(mActivity.getApplicationContext(), YoutubeLiveStreamActivity.class);
            intent.putExtra(Constants.RTMP_URL_KEY, eventData.getIngestionAddress());
            intent.putExtra(Constants.BROADCAST_ID_KEY, mStartBroadcastId);
            intent.putExtra(Constants.KEY_ORIENTATION, mOrientation);
            intent.putExtra(Constants.IS_CHAT, isChatEnable);
            intent.putExtra(Constants.IS_SuperCHAT, isSuperChatEnable);
            intent.putExtra("live_stream_config", mActivity.liveConfigResponse);
            intent.putExtra("live_stream_title", mLiveStreamTitle);
            intent.putExtra("flag", mActivity.mConfigFlag);
            Timber.tag("Stream---").e(mStartBroadcastId + "  " + eventData.getIngestionAddress());
            mActivity.startActivityForResult(intent, 4);

        }
    }


    private void startEventObserver() {
        // startEvent catches its own IOExceptions and always returns an empty string, so onNext is
        // reached even when the start call fails.
        subscriptions.add(getStartEventObserble()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new rx.Subscriber<String>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                    }

                    @Override
                    public void onNext(String entity) {
                        Timber.tag("Error--->>>").d(entity);
                    }
                }));
    }

    /**
     * Builds a YouTube client from the current requestInitializer and starts the broadcast whose
     * id startStreaming stored. An auth error launches the recovery intent with code 1001.
     */
    private String startEvent() {
        YouTube mService;
        mService = new YouTube.Builder(mTransport, mJsonFactory, requestInitializer).setRootUrl(YouTubeApi.rootUrl(mActivity)).setApplicationName(Constants.APP_NAME).build();
        try {
            YouTubeApi.startEvent(mService, mStartBroadcastId);
        } catch (final UserRecoverableAuthIOException e) {
            mActivity.startActivityForResult(e.getIntent(), 1001);
        } catch (IOException e) {
            Timber.tag(Constants.APP_NAME).e(e);
        }
        return "";
    }

    private Observable<String> getStartEventObserble() {
        return Observable.defer(() -> Observable.just(startEvent()));
    }

    /**
     * An empty name is ignored. Otherwise that account is selected on the credential and the token
     * fetch runs again.
     */
    public void getAccountName(String mGoogleAccountName) {
        if (!TextUtils.isEmpty(mGoogleAccountName)) {
            mCredential.setSelectedAccountName(mGoogleAccountName);
            getResultsFromApi();
        }
    }


    /**
     * Refreshes the access token and, once the credentials are rebuilt, asks the view to open its
     * dialog. The offline check only shows a toast, and the token request is still sent
     * afterwards. If that request fails, the same message is posted from the UI thread.
     */
    public void getResultsFromApi() {
        if (!isDeviceOnline()) {
            Toast.makeText(mActivity, mActivity.getContext().getString(R.string.no_network_available), Toast.LENGTH_LONG).show();
        }
        getNewAccessToken(liveConfigResponse, new Callback() {
            @Override
            public void onFailure(Request request, IOException e) {
                Timber.e(e);
                mActivity.runOnUiThread(() -> Toast.makeText(mActivity, mActivity.getContext().getString(R.string.no_network_available), Toast.LENGTH_LONG).show());
            }

            @Override
            public void onResponse(Response response) throws IOException {
                // If parsing throws, the exception leaves the callback and openDialog is not
                // reached.
                createRequestInitializer(response);
                view.openDialog();
            }
        });
    }

    /**
     * Check whether the device currently has a network connection.
     *
     * @return true if the device has a network connection, false otherwise.
     */
    private boolean isDeviceOnline() {
        ConnectivityManager connMgr =
                (ConnectivityManager) view.getContext().getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo networkInfo = connMgr.getActiveNetworkInfo();
        return (networkInfo != null && networkInfo.isConnected());
    }

    /**
     * Stores the id for endLiveStreamApi and hitVideoTask, then ends the broadcast on the io
     * thread. On success the view reloads its last video and the activity fetches task ids; on
     * error a generic toast appears. An empty id only hides the loading UI and returns.
     */
    public void endLiveStream(String mEndBroadcastId) {
        this.mEndBroadcastId = mEndBroadcastId;
        view.showLoadingLoginUi();
        if (TextUtils.isEmpty(this.mEndBroadcastId)) {
            view.hideLoadingLoginUi();
            return;
        } else {
            subscriptions.add(getEndEventObserble()
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new rx.Subscriber<String>() {
                        @Override
                        public void onCompleted() {
                            Timber.tag("Error--->>>").d("Complete");
                        }

                        @Override
                        public void onError(Throwable e) {
                            Timber.tag("Error--->>>").d(e);
                            view.hideLoadingLoginUi();
                            Toast.makeText(mActivity, "Something went wrong", Toast.LENGTH_LONG).show();
                        }

                        @Override
                        public void onNext(String entity) {

                            Timber.tag("Error--->>>").d(entity);
                            view.hideLoadingLoginUi();
                            view.loadLastVideo();
                            mActivity.fetchTaskId();
                        }
                    }));
        }
    }

    /**
     * defer keeps endLiveStreamApi, which blocks on a latch, off the calling thread and on the io
     * scheduler.
     */
    private Observable<String> getEndEventObserble() {
        return Observable.defer(() -> Observable.just(endLiveStreamApi()));
    }

    /**
     * Waits for the token callback and the endEvent call, so the subscriber's onNext in
     * endLiveStream fires only after the broadcast has been ended. A failure is thrown and reaches
     * the subscriber's onError.
     */
    private String endLiveStreamApi() {
        // A one-count latch and a one-slot array carry the callback's outcome back to this io
        // thread.
        final CountDownLatch done = new CountDownLatch(1);
        final IOException[] failure = new IOException[1];
        getNewAccessToken(liveConfigResponse, new Callback() {
            @Override
            public void onFailure(Request request, IOException e) {
                Timber.e(e);
                failure[0] = e;
                done.countDown();
            }

            @Override
            public void onResponse(Response response) throws IOException {
                try {
                    // The token is refreshed before every end call, so ending works even if the
                    // earlier token has expired.
                    createRequestInitializer(response);
                    YouTube mService = new YouTube.Builder(mTransport, mJsonFactory, requestInitializer)
                            .setRootUrl(YouTubeApi.rootUrl(mActivity)).setApplicationName(Constants.APP_NAME).build();
                    // endLiveStream already returns early on an empty id, so this check passes
                    // whenever the call comes from there.
                    if (mEndBroadcastId.length() >= 1) {
                        YouTubeApi.endEvent(mService, mEndBroadcastId);
                    }
                } catch (final UserRecoverableAuthIOException e) {
                    // Recorded as a failure so the subscriber's onError runs, even though the
                    // recovery screen is also launched.
                    failure[0] = e;
                    mActivity.startActivityForResult(e.getIntent(), 1001);
                } catch (IOException e) {
                    Timber.e(e);
                    failure[0] = e;
                } finally {
                    // Counting down in finally releases the waiting thread however the try block
                    // exits.
                    done.countDown();
                }
            }
        });
        try {
            done.await();
        } catch (InterruptedException e) {
            // Restores the interrupt flag before converting to an unchecked exception, which the
            // Observable delivers to onError.
            Thread.currentThread().interrupt();
            throw new RuntimeException(e);
        }
        if (failure[0] != null) {
            // Wrapped because the deferred call cannot throw a checked exception; the subscriber's
            // onError receives this one.
            throw new RuntimeException(failure[0]);
        }
        return "";
    }

    /**
     * Tells the user the stream config is invalid and adds the config's email when it has one.
     * Both buttons have empty handlers, so they only close the dialog.
     */
    public void showConfigDialog(LiveConfigResponse liveConfigResponse) {
        AlertDialog.Builder builder = new AlertDialog.Builder(mActivity);
        if (TextUtils.isEmpty(liveConfigResponse.getEmail())) {
            builder.setMessage(mActivity.getResources().getString(R.string.invalid_config));
        } else {
            builder.setMessage(mActivity.getResources().getString(R.string.invalid_config_with_mail) + " " + liveConfigResponse.getEmail());
        }
        builder.setPositiveButton(mActivity.getContext().getString(R.string.ok), (dialog, which) -> {

        });
        builder.setNegativeButton(mActivity.getContext().getString(R.string.cancel), (dialog, which) -> {

        });
        builder.setNegativeButton(mActivity.getContext().getString(R.string.cancel), (dialog, which) -> {

        });
        AlertDialog alert = builder.create();
        alert.show();

    }

    /**
     * Asks the server whether the environment is live, reading ENV_ID from preferences at call
     * time, and passes the answer to liveStreamIsLive.
     */
    public void fetchLiveStatus() {
        subscriptions.add(
                serverAPI.isChildLive(AppSharedPreferences.getInstance().getString(AppSharedPreferences.PREF_KEY.ENV_ID))
                        .subscribeOn(Schedulers.io())
                        .doOnSubscribe(() -> {
                            if (view != null) {
                                view.showLoadingLoginUi();
                            }
                        })
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(isLive -> {
                            if (view != null) {
                                view.hideLoadingLoginUi();
                                view.liveStreamIsLive(isLive);
                            }
                        }, e -> {
                            if (view != null) {
                                view.hideLoadingLoginUi();
                                Timber.d(e.toString());
                                view.hideLoadingLoginUi();
                            }
                        }));
    }

    /**
     * The token requests in this class each pass their own anonymous Callback, so these empty
     * methods are not reached by them.
     */
    @Override
    public void onFailure(Request request, IOException e) {

    }

    @Override
    public void onResponse(Response response) throws IOException {

    }
}

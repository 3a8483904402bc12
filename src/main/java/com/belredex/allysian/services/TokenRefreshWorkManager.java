/*
 * Refreshes the stored auth token as background work. It fails at once without a refresh token.
 * Under a lock on Dependencies.class it refreshes only when no timing is stored or the token is
 * within 120 seconds of expiry, replacing the saved Auth and update time. Every other outcome,
 * including a token that needs no refresh yet, returns failure.
 */
package com.belredex.allysian.services;

import android.content.Context;
import android.text.TextUtils;

import androidx.work.ListenableWorker;
import androidx.work.Worker;
import androidx.work.WorkerParameters;

import com.belredex.allysian.Dependencies;
import com.belredex.allysian.SkylabApplication;
import com.belredex.allysian.data.api.ServerAPI;
import com.belredex.allysian.data.api.client.ProductFactory;
import com.belredex.allysian.data.database.auth.Auth;

import java.util.concurrent.TimeUnit;

import retrofit2.Call;

import timber.log.Timber;

public class TokenRefreshWorkManager extends Worker {
    private Context context;

    public TokenRefreshWorkManager(Context context, WorkerParameters params) {
        super(context, params);
        this.context = context;
    }

    @Override
    public ListenableWorker.Result doWork() {
        if (Auth.get() == null || TextUtils.isEmpty(Auth.get().refresh_token)) {
            return Result.failure();
        }
        String tenantName = ProductFactory.getInstance(SkylabApplication.getInstance().getApplicationContext()).getTenantName();

        // The call is built before the lock with the refresh token read at this moment.
        Call<Auth> call = Dependencies.getAdapterRefresh(Dependencies.getBaseUrl()).create(ServerAPI.class)
                .refreshToken("refresh_token", Auth.get().refresh_token, tenantName);

        // Serialises with other code that locks Dependencies.class, and the auth check is repeated
        // inside the lock.
        synchronized (Dependencies.class) {
        if (Auth.get() != null && !TextUtils.isEmpty(Auth.get().refresh_token)) {
            long expiresIn = TokenRefreshManager.getInstance(context).getExpiredTime();
            long updateTime = TokenRefreshManager.getInstance(context).getTokenUpdateTime();
            // Refresh when no token timing is stored or the token expires within two minutes
            if (expiresIn == 0 || updateTime == 0 || TimeUnit.MILLISECONDS.toSeconds(System.currentTimeMillis() - TokenRefreshManager.getInstance(context).getTokenUpdateTime()) > TokenRefreshManager.getInstance(context).getExpiredTime() - 120) {
                try {
                    // Blocking call on the worker thread; a null body skips the save and ends in
                    // failure.
                    Auth auth = call.execute().body();
                    if (auth != null) {
                        Timber.e("<--------------> NEW TOKEN WORK MANAGER <-------------->");
                        // The old Auth is deleted and the update time reset before the new one is
                        // saved.
                        Auth.get().delete();
                        TokenRefreshManager.getInstance(context).setTokenUpdateTime();
                        auth.save();
                        return Result.success();
                    }
                } catch (Exception e) {
                    Timber.d("onResponse: %s", e.toString());
                }
            }
        } else {
            return Result.failure();
        }
        }
        return Result.failure();
    }
}

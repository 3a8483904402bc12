package com.belredex.allysian.utils.listener;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;
import timber.log.Timber;

/**
 * An OkHttp callback that logs failures and leaves onResponse to the subclass; its own onResponse
 * does nothing, so subclasses may call super first.
 */
public class SimpleCallBack implements Callback {
    @Override
    public void onFailure(Call call, IOException e) {
        Timber.e(e, "Request to %s failed", call.request().url());
    }

    @Override
    public void onResponse(Call call, Response response) throws IOException {
    }
}

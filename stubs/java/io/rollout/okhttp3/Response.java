// Stand-in for the OkHttp 3 copy shaded into the Rollout ROX SDK (not served by any registry): hands on to the
// real okhttp3.
package io.rollout.okhttp3;

import java.io.Closeable;

public class Response implements Closeable {

    private final okhttp3.Response response;

    Response(okhttp3.Response response) {
        this.response = response;
    }

    public boolean isSuccessful() { return response.isSuccessful(); }
    public int code() { return response.code(); }
    public okhttp3.Headers headers() { return response.headers(); }
    public okhttp3.ResponseBody body() { return response.body(); }

    @Override
    public void close() {
        response.close();
    }
}

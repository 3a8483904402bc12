// Stand-in for the OkHttp 3 copy shaded into the Rollout ROX SDK (not served by any registry): hands on to the
// real okhttp3.
package io.rollout.okhttp3;

public class OkHttpClient {

    private final okhttp3.OkHttpClient client;

    public OkHttpClient() {
        this(new okhttp3.OkHttpClient());
    }

    public OkHttpClient(okhttp3.OkHttpClient client) {
        this.client = client;
    }

    public Call newCall(Request request) {
        return new Call(client.newCall(request.unwrap()));
    }
}

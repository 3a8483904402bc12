// Stand-in for the OkHttp 3 copy shaded into the Rollout ROX SDK (not served by any registry): hands on to the
// real okhttp3.
package io.rollout.okhttp3;

import java.net.URL;

public class HttpUrl {

    private final okhttp3.HttpUrl url;

    private HttpUrl(okhttp3.HttpUrl url) {
        this.url = url;
    }

    public static HttpUrl get(URL url) {
        okhttp3.HttpUrl httpUrl = okhttp3.HttpUrl.get(url);
        return httpUrl == null ? null : new HttpUrl(httpUrl);
    }

    public Builder newBuilder() {
        return new Builder(url.newBuilder());
    }

    okhttp3.HttpUrl unwrap() {
        return url;
    }

    @Override
    public String toString() {
        return url.toString();
    }

    public static final class Builder {
        private final okhttp3.HttpUrl.Builder builder;

        private Builder(okhttp3.HttpUrl.Builder builder) {
            this.builder = builder;
        }

        public Builder addQueryParameter(String name, String value) {
            builder.addQueryParameter(name, value);
            return this;
        }

        public HttpUrl build() {
            return new HttpUrl(builder.build());
        }
    }
}

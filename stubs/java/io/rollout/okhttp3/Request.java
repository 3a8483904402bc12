// Stand-in for the OkHttp 3 copy shaded into the Rollout ROX SDK (not served by any registry): hands on to the
// real okhttp3.
package io.rollout.okhttp3;

public class Request {

    private final okhttp3.Request request;

    private Request(okhttp3.Request request) {
        this.request = request;
    }

    okhttp3.Request unwrap() {
        return request;
    }

    public static class Builder {
        private final okhttp3.Request.Builder builder = new okhttp3.Request.Builder();

        public Builder get() {
            builder.get();
            return this;
        }

        public Builder url(HttpUrl url) {
            builder.url(url.unwrap());
            return this;
        }

        public Request build() {
            return new Request(builder.build());
        }
    }
}

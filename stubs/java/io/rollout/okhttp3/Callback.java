// Stand-in for the OkHttp 3 copy shaded into the Rollout ROX SDK (not served by any registry).
package io.rollout.okhttp3;

import java.io.IOException;

public interface Callback {
    void onFailure(Call call, IOException e);

    void onResponse(Call call, Response response) throws IOException;
}

// Stand-in for the Rollout ROX SDK (not served by any registry): a configuration answer (status, headers, body).
package io.rollout.networking;

import org.json.JSONException;
import org.json.JSONObject;

import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

public class Response {

    private final int code;
    private final Map<String, List<String>> headers;
    private final byte[] body;
    private final boolean roxyMode;

    public Response(int code, Map<String, List<String>> headers, byte[] body, boolean roxyMode) {
        this.code = code;
        this.headers = headers;
        this.body = body;
        this.roxyMode = roxyMode;
    }

    public int getCode() { return code; }
    public Map<String, List<String>> getHeaders() { return headers; }
    public byte[] getBody() { return body; }
    public boolean isRoxyMode() { return roxyMode; }

    public JSONObject getJSONObject() throws JSONException {
        return new JSONObject(new String(body, StandardCharsets.UTF_8));
    }

    /** Two answers are the same configuration when their status and body match. */
    @Override
    public boolean equals(Object other) {
        if (!(other instanceof Response)) return false;
        Response response = (Response) other;
        return code == response.code && Arrays.equals(body, response.body);
    }

    @Override
    public int hashCode() {
        return 31 * code + Arrays.hashCode(body);
    }
}

// Stand-in for the Rollout ROX SDK (not served by any registry): where to fetch a configuration from.
package io.rollout.networking;

import java.net.URL;
import java.util.Map;

public class URLInfo {

    private final URL url;
    private final String path;
    private final Map<String, String> parameters;
    private final boolean fromCache;
    private final boolean roxyMode;

    public URLInfo(URL url, String path, Map<String, String> parameters, boolean fromCache, boolean roxyMode) {
        this.url = url;
        this.path = path;
        this.parameters = parameters;
        this.fromCache = fromCache;
        this.roxyMode = roxyMode;
    }

    public URL getUrl() { return url; }
    public String getPath() { return path; }
    /** The query parameters, changeable by the caller before the request is built. */
    public Map<String, String> getParameters() { return parameters; }
    public boolean isFromCache() { return fromCache; }
    public boolean isRoxyMode() { return roxyMode; }
}

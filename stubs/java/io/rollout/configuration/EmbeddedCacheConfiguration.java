// Stand-in for the Rollout ROX SDK (not served by any registry): a configuration shipped with the app, which
// fetched answers never replace.
package io.rollout.configuration;

import io.rollout.networking.Response;

public class EmbeddedCacheConfiguration extends CachedConfigurationLoader {

    private final String json;

    public EmbeddedCacheConfiguration(String json) {
        super(null);
        this.json = json;
    }

    @Override
    public Response load() {
        return fromJson(json);
    }

    @Override
    public void update(Response response) {
    }
}

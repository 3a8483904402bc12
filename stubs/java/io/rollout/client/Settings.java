// Stand-in for the Rollout ROX SDK (not served by any registry): the SDK settings (the app's key).
package io.rollout.client;

public class Settings {

    private final String appKey;

    public Settings(String appKey) {
        this.appKey = appKey;
    }

    public String getAppKey() {
        return appKey;
    }
}

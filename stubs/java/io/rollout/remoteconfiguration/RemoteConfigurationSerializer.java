// Stand-in for the Rollout ROX SDK (not served by any registry): a remote variable as JSON (name, default).
package io.rollout.remoteconfiguration;

import org.json.JSONException;
import org.json.JSONObject;

public class RemoteConfigurationSerializer {

    public JSONObject serialize(RemoteConfigurationBase variable) throws JSONException {
        JSONObject json = new JSONObject();
        json.put("name", variable.getName());
        json.put("defaultValue", variable.getDefaultValue());
        return json;
    }
}

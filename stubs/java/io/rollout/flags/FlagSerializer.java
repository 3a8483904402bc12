// Stand-in for the Rollout ROX SDK (not served by any registry): a flag as JSON (name, default, options).
package io.rollout.flags;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class FlagSerializer {

    public JSONObject serialize(BaseVariant flag) throws JSONException {
        JSONObject json = new JSONObject();
        json.put("name", flag.getName());
        json.put("defaultValue", flag.getDefaultValue());
        json.put("options", new JSONArray(flag.getOptions()));
        return json;
    }
}

// Stand-in for the Rollout ROX SDK (not served by any registry): reads a configuration answer of the form
// {"flags": {"<namespace>.<flag>": true|false|"value"}}.
package io.rollout.configuration;

import org.json.JSONException;
import org.json.JSONObject;

import java.text.ParseException;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

public class ConfigurationFactory {

    /** ParseException stays in the signature that ConfigurationFetcher handles; this format has no dates. */
    public Configuration build(io.rollout.networking.Response response) throws JSONException, ParseException {
        JSONObject flags = response.getJSONObject().optJSONObject("flags");
        Map<String, String> values = new HashMap<>();
        if (flags != null) {
            Iterator<String> names = flags.keys();
            while (names.hasNext()) {
                String name = names.next();
                values.put(name, String.valueOf(flags.get(name)));
            }
        }
        return new Configuration(values);
    }
}

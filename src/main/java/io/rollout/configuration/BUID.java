/*
 * Computes an MD5 fingerprint and stores it as the current value. The fingerprint covers selected
 * device property values plus JSON serializations of every registered feature flag, custom
 * property and remote variable. The constructor subscribes to the flag-added,
 * remote-variable-added and custom-property-added notifications, so each addition reruns
 * recomputeBuid and replaces the stored hash. toString returns whatever hash was last computed,
 * and getQueryStringParts exposes that hash next to freshly built copies of its inputs. Each
 * serializer sorts its items by name before building its JSON array, so the hash does not depend
 * on the iteration order of the repositories' maps.
 */
package io.rollout.configuration;

import io.rollout.client.Settings;
import io.rollout.events.Pubsub;
import io.rollout.flags.BaseVariant;
import io.rollout.flags.FeatureFlagsRepository;
import io.rollout.flags.FlagSerializer;
import io.rollout.hashing.MD5;
import io.rollout.logging.Logging;
import io.rollout.properties.CustomPropertiesRepository;
import io.rollout.properties.CustomProperty;
import io.rollout.remoteconfiguration.RemoteConfigurationBase;
import io.rollout.remoteconfiguration.RemoteConfigurationRepository;
import io.rollout.remoteconfiguration.RemoteConfigurationSerializer;
import io.rollout.reporting.DeviceProperties;
import io.rollout.utils.StringUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Hash identifying the current set of device properties, flags, remote variables and custom properties.
 */
public class BUID {

    /**
     * Latest hash produced by recomputeBuid; set at construction and overwritten on every later
     * addition event.
     */
    private String buid;
    private final DeviceProperties deviceProperties;
    private final CustomPropertiesRepository customPropertiesRepository;
    private final RemoteConfigurationRepository remoteConfigurationRepository;
    private final FeatureFlagsRepository featureFlagsRepository;
    private final Settings settings;

    /**
     * The order of this array fixes the order in which device property values enter the hashed
     * string. It is also published, comma-joined, as the generator list in getQueryStringParts, so
     * reordering it changes every hash.
     */
    private static DeviceProperties.PropertyType[] buidPropertyTypes = new DeviceProperties.PropertyType[] {
            DeviceProperties.PropertyType.PLATFORM,
            DeviceProperties.PropertyType.APP_KEY,
            DeviceProperties.PropertyType.LIB,
            DeviceProperties.PropertyType.API,
            DeviceProperties.PropertyType.FEATURE_FLAGS,
            DeviceProperties.PropertyType.CUSTOM_PROPERTIES,
            DeviceProperties.PropertyType.REMOTE_VARIABLES};

    public BUID(DeviceProperties deviceProperties,
                FeatureFlagsRepository featureFlagsRepository,
                CustomPropertiesRepository customPropertiesRepository,
                RemoteConfigurationRepository remoteConfigurationRepository,
                Settings settings,
                Pubsub<BaseVariant> featureFlagEvents,
                Pubsub<RemoteConfigurationBase> remoteConfigurationEvents) {
        // The collaborators are stored before any listener is registered and before the first hash
        // is computed, because recomputeBuid reads all of them.
        this.deviceProperties = deviceProperties;
        this.featureFlagsRepository = featureFlagsRepository;
        this.customPropertiesRepository = customPropertiesRepository;
        this.remoteConfigurationRepository = remoteConfigurationRepository;
        this.settings = settings;
        featureFlagEvents.addListener(FeatureFlagsRepository.flagAddedEvent, (s, baseVariant) -> {
            recomputeBuid();
        });

        remoteConfigurationEvents.addListener(RemoteConfigurationRepository.remoteVariableAddedEvent, (s, remoteVariable) -> {
            recomputeBuid();
        });

        customPropertiesRepository.subscribeToPropertyAdded(() -> recomputeBuid());

        // The initial computation gives toString a value before any add event arrives.
        recomputeBuid();
    }

    @Override
    public String toString() {
        return this.buid;
    }

    public Map<String, String> getQueryStringParts() {
        Map<String, String> qsParts = new HashMap<>();
        // The three serializations are rebuilt on every call, in the same sorted JSON form that
        // feeds the hash.
        qsParts.put(DeviceProperties.PropertyType.FEATURE_FLAGS.toString(), serializeFeatureFlags());
        qsParts.put(DeviceProperties.PropertyType.REMOTE_VARIABLES.toString(), serializeRemoteVariables());
        qsParts.put(DeviceProperties.PropertyType.CUSTOM_PROPERTIES.toString(), serializeCustomProperties());

        List<String> propertiesWithGenerators = new ArrayList<>();
        for (DeviceProperties.PropertyType p : buidPropertyTypes) {
            propertiesWithGenerators.add(p.toString());
        }
        // Names are joined in array order, so the value lists the seven type names separated by
        // commas.
        qsParts.put(DeviceProperties.PropertyType.buidGeneratorsList.toString(), StringUtils.join(",", propertiesWithGenerators));
        // The stored hash, not a fresh recomputation.
        qsParts.put(DeviceProperties.PropertyType.BUID.toString(), this.toString());
        return qsParts;
    }

    private void recomputeBuid() {

        // Combine all of properties together
        DeviceProperties.PropertyType[] buidPropertyType = buidPropertyTypes;
        // Device properties with no value are skipped, not added as empty strings, so the joined
        // string holds no placeholder for them.
        Map<String, String> allProperties = deviceProperties.getAllProperties();
        List<String> values = new ArrayList<>();
        for (int i = 0; i < buidPropertyType.length; i++) {
            String propertyName = buidPropertyType[i].toString();
            String propertyValue = allProperties.get(propertyName);
            if (propertyValue != null) {
                values.add(propertyValue);
            }
        }
        String featureFlagsSerialized = serializeFeatureFlags();
        // The three JSON arrays always come after the device values, in the order flags, custom
        // properties, remote variables.
        values.add(featureFlagsSerialized);

        String customPropertiesSerialized = serializeCustomProperties();
        values.add(customPropertiesSerialized);

        String remoteVariablesSerialized = serializeRemoteVariables();
        values.add(remoteVariablesSerialized);

        // For example, if only PLATFORM and APP_KEY have values p and k, the hashed string is
        // "p|k|" followed by the three JSON arrays separated by "|".
        String str = StringUtils.join("|", values);
        this.buid = MD5.hash(str);
    }

    private String serializeFeatureFlags() {
        // Serialize all flags, sorted by name
        ArrayList<String> allFlagsArray = Collections.list(featureFlagsRepository.getAllFlags().keys());
        // The enumeration of flag names is copied into an array and sorted lexically, so flags are
        // serialized in name order.
        String[] flagIds = allFlagsArray.toArray(new String[0]);
        Arrays.sort(flagIds);
        JSONArray jsonArray = new JSONArray();
        FlagSerializer flagSerializer = new FlagSerializer();
        try {
            for (int i = 0; i < flagIds.length; i++) {
                // On a JSONException the loop stops and the error is logged, but the partly filled
                // array is still returned and becomes part of the hash.
                jsonArray.put(i, flagSerializer.serialize(featureFlagsRepository.getFeatureFlagByName(flagIds[i])));
            }
        } catch (JSONException e) {
            Logging.getLogger().error("Failed to serialize Feature Flags: ", e);
        }
        return jsonArray.toString();
    }

    private String serializeRemoteVariables() {
        List<RemoteConfigurationBase> remoteConfigurationBases = new ArrayList<>(this.remoteConfigurationRepository.getAllRemoteVariables().values());
        // Sorting by name gives a stable order regardless of how the repository map iterates.
        Collections.sort(remoteConfigurationBases, (RemoteConfigurationBase d1, RemoteConfigurationBase d2) -> d1.getName().compareTo(d2.getName()));

        RemoteConfigurationSerializer remoteConfigurationSerializer = new RemoteConfigurationSerializer();
        JSONArray jsonArray = new JSONArray();

        try {
            for (RemoteConfigurationBase r : remoteConfigurationBases) {
                jsonArray.put(remoteConfigurationSerializer.serialize(r));
            }
        } catch (JSONException e) {
            // As with flags, a failure leaves a partial array that is still returned.
            Logging.getLogger().error("Failed to serialize remote Variable: ", e);
        }
        return jsonArray.toString();
    }

    private String serializeCustomProperties() {
        List<CustomProperty> customProperties = new ArrayList<>(this.customPropertiesRepository.getAllProperties().values());
        Collections.sort(customProperties, (CustomProperty d1, CustomProperty d2) -> d1.getName().compareTo(d2.getName()));
        JSONArray jsonArray = new JSONArray();
        try {
            for (CustomProperty customProperty : customProperties) {
                JSONObject jsonObject = new JSONObject();
                jsonObject.put("name", customProperty.getName());
                // Only name, type and external type enter the JSON, so two property sets that
                // agree on these three fields serialize identically.
                jsonObject.put("type", customProperty.getType().toString());
                jsonObject.put("externalType", customProperty.getExternalType());
                jsonArray.put(jsonObject);
            }
        } catch (JSONException e) {
            Logging.getLogger().error("Failed to serialize custom properties: ", e);
        }
        return jsonArray.toString();
    }
}

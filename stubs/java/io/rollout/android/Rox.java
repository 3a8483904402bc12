// Stand-in for the Rollout ROX SDK (not served by any registry): flags registered from RoxContainers take their
// values from a local setting, SharedPreferences "rox" key "configuration" ({"flags": {"<namespace>.<flag>": true}}),
// and stay off when it names them not. Only when "configuration_url" is set there is the configuration fetched
// from that address (and stored as the new setting), at setup and whenever it is set.
package io.rollout.android;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;

import io.rollout.client.FetcherError;
import io.rollout.client.FetcherStatus;
import io.rollout.client.Settings;
import io.rollout.configuration.BUID;
import io.rollout.configuration.CachedConfigurationLoader;
import io.rollout.configuration.Configuration;
import io.rollout.configuration.ConfigurationFactory;
import io.rollout.configuration.ConfigurationFetcher;
import io.rollout.configuration.Register;
import io.rollout.configuration.RoxContainer;
import io.rollout.events.Pubsub;
import io.rollout.flags.BaseVariant;
import io.rollout.flags.FeatureFlagsRepository;
import io.rollout.logging.Logging;
import io.rollout.networking.Response;
import io.rollout.networking.URLInfo;
import io.rollout.okhttp3.OkHttpClient;
import io.rollout.properties.CustomPropertiesRepository;
import io.rollout.properties.CustomProperty;
import io.rollout.remoteconfiguration.RemoteConfigurationBase;
import io.rollout.remoteconfiguration.RemoteConfigurationRepository;
import io.rollout.reporting.DeviceProperties;
import io.rollout.reporting.ErrorReporter;

import java.net.URL;
import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

public final class Rox {

    private static final Pubsub<BaseVariant> flagEvents = new Pubsub<>();
    private static final Pubsub<RemoteConfigurationBase> remoteVariableEvents = new Pubsub<>();
    private static final FeatureFlagsRepository flags = new FeatureFlagsRepository(flagEvents);
    private static final RemoteConfigurationRepository remoteVariables = new RemoteConfigurationRepository(remoteVariableEvents);
    private static final CustomPropertiesRepository customProperties = new CustomPropertiesRepository();
    private static final Register register = new Register(flags, remoteVariables);
    private static final Set<String> namespaces = new HashSet<>();
    private static volatile Configuration configuration = new Configuration(Collections.emptyMap());
    private static BUID buid;
    private static Application application;
    /** Held here: SharedPreferences keeps its listeners weakly. */
    private static final SharedPreferences.OnSharedPreferenceChangeListener urlSet = (prefs, key) -> {
        if ("configuration_url".equals(key)) setup(application);
    };

    static {
        // A flag registered after setup still gets the applied value.
        flagEvents.addListener(FeatureFlagsRepository.flagAddedEvent,
                (event, flag) -> flag.setValue(configuration.getFlagValue(flag.getName())));
    }

    private Rox() {
    }

    /**
     * Each Application registers its containers; when a process creates another Application (as
     * the tests do), its containers take the namespace's flags over.
     */
    public static void register(String namespace, RoxContainer container) {
        if (namespaces.add(namespace)) {
            register.handleContainer(namespace, container);
        } else {
            new Register(flags, remoteVariables).handleContainer(namespace, container);
        }
    }

    public static void setCustomStringProperty(String name, String value) {
        customProperties.addCustomProperty(new CustomProperty(name, "string", "String", value));
    }

    public static synchronized void setup(Application application) {
        Rox.application = application;
        SharedPreferences prefs = application.getSharedPreferences("rox", Context.MODE_PRIVATE);
        prefs.registerOnSharedPreferenceChangeListener(urlSet);
        // The app key is simply the package name, whereas the ROX SDK is set up with a key issued
        // for the app.
        String appKey = application.getPackageName();
        DeviceProperties deviceProperties = new DeviceProperties(application, appKey);
        if (buid == null) {
            buid = new BUID(deviceProperties, flags, customProperties, remoteVariables, new Settings(appKey),
                    flagEvents, remoteVariableEvents);
        }
        CachedConfigurationLoader loader = new CachedConfigurationLoader(prefs);
        ConfigurationFactory factory = new ConfigurationFactory();
        String configurationUrl = prefs.getString("configuration_url", null);
        try {
            if (configurationUrl == null) {
                Response stored = loader.load();
                apply(stored != null ? factory.build(stored) : new Configuration(Collections.emptyMap())); // nothing stored: all off
            } else {
                URLInfo info = new URLInfo(new URL(configurationUrl), "", buid.getQueryStringParts(), false, false);
                new ConfigurationFetcher(deviceProperties, buid, factory, loader, new OkHttpClient(), new ErrorReporter())
                        .fetch(info, null, null, new ConfigurationFetcher.Handler() {
                            @Override
                            public void onFetched(Configuration fetched, boolean hasChanges, FetcherStatus status) {
                                apply(fetched);
                            }

                            @Override
                            public void onError(Throwable exception, FetcherError errorType) {
                                Logging.getLogger().error("Configuration not fetched: " + errorType, exception);
                            }

                            @Override
                            public void onFailure(io.rollout.okhttp3.Response response, FetcherError errorType) {
                                Logging.getLogger().error("Configuration not fetched: HTTP " + response.code());
                            }
                        });
            }
        } catch (Exception e) {
            Logging.getLogger().error("Configuration not applied", e);
        }
    }

    private static void apply(Configuration applied) {
        configuration = applied;
        for (BaseVariant flag : flags.getAllFlags().values()) {
            flag.setValue(applied.getFlagValue(flag.getName()));
        }
    }
}

/*
 * Registers the feature flags and remote variables held in a container object's public fields,
 * naming each as namespace plus field name. Fields are found by reflection and sorted by their
 * declared type into the flag or remote-variable repository. Enum-style flags are unwrapped to
 * their raw variant first. Each namespace can be registered only once per Register instance.
 */
package io.rollout.configuration;

import io.rollout.flags.BaseEnumVariant;
import io.rollout.flags.BaseVariant;
import io.rollout.flags.FeatureFlagsRepository;
import io.rollout.logging.Logging;
import io.rollout.remoteconfiguration.RemoteConfigurationBase;
import io.rollout.remoteconfiguration.RemoteConfigurationRepository;

import java.lang.reflect.Field;
import java.util.HashSet;
import java.util.Set;

/**
 * This class is responsible for registering roll out items: featureFlags and remote configuration
 */
public class Register {

    private Set<String> registeredNamespaces;
    private FeatureFlagsRepository featureFlagsRepository;
    private RemoteConfigurationRepository remoteConfigurationRepository;

    public Register(FeatureFlagsRepository featureFlagsRepository,
                    RemoteConfigurationRepository remoteConfigurationRepository) {
        this.featureFlagsRepository = featureFlagsRepository;
        this.remoteConfigurationRepository = remoteConfigurationRepository;
        this.registeredNamespaces = new HashSet<>();
    }


    public void handleContainer(String namespace, RoxContainer container) {
        Class<?> cls = container.getClass();
        // getFields returns only public fields, including inherited ones; non-public fields are
        // ignored.
        Field[] theFieldsArray = cls.getFields();

        if (namespace == null) {
            throw new IllegalArgumentException("A namespace cannot be null.");
        }

        synchronized (this.registeredNamespaces) {
            // The check and the add happen inside one synchronized block, so concurrent calls with
            // the same namespace cannot both pass. The namespace is reserved before any field is
            // processed and stays taken even if a field later fails.
            if (this.registeredNamespaces.contains(namespace)) {
                throw new IllegalArgumentException(
                        "A container with the given namesapce ('" + namespace + "') has already been registered.");
            }

            this.registeredNamespaces.add(namespace);
        }

        try {
            for (int i = 0; i < theFieldsArray.length; ++i) {
                Field field = theFieldsArray[i];
                String fieldName = field.getName();
                // The three type checks are independent, so a field whose type matches more than
                // one branch is registered by each matching branch.
                if (BaseVariant.class.isAssignableFrom(field.getType())) {
                    // An empty namespace leaves the bare field name; namespace "app" and field
                    // "darkMode" give "app.darkMode".
                    String newName = !namespace.equalsIgnoreCase("") ? String.format("%s.%s", namespace, fieldName) : fieldName;
                    BaseVariant featureFlag = (BaseVariant) field.get(container);
                    this.featureFlagsRepository.addFeatureFlag(featureFlag, newName);
                }
                if (RemoteConfigurationBase.class.isAssignableFrom(field.getType())) {
                    String newName = !namespace.equalsIgnoreCase("") ? String.format("%s.%s", namespace, fieldName) : fieldName;
                    RemoteConfigurationBase remoteVariable = (RemoteConfigurationBase) field.get(container);
                    this.remoteConfigurationRepository.addRemoteVariable(remoteVariable, newName);
                }
                if (BaseEnumVariant.class.isAssignableFrom(field.getType())) {
                    String newName = !namespace.equalsIgnoreCase("") ? String.format("%s.%s", namespace, fieldName) : fieldName;
                    // An enum wrapper is registered through its raw variant; a null field value
                    // here throws NullPointerException.
                    BaseVariant baseVariant = ((BaseEnumVariant) field.get(container)).getRawVariant();
                    this.featureFlagsRepository.addFeatureFlag(baseVariant, newName);
                }
            }
        } catch (Exception e) {
            // Any failure is logged and ends the loop; fields registered before it stay
            // registered.
            Logging.getLogger().error("Failed to handle Container: ", e);
        }
    }
}

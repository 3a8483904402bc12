// Stand-in for the Rollout ROX SDK (not served by any registry): marks a class whose public flag fields
// Rox.register takes in.
package io.rollout.configuration;

public interface RoxContainer {
}

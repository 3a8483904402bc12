// Stand-in for the Rollout ROX SDK (not served by any registry): where an applied configuration came from.
package io.rollout.client;

public enum FetcherStatus {
    AppliedFromEmbedded, AppliedFromLocalStorage, AppliedFromNetwork
}

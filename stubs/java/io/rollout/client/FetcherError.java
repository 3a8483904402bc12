// Stand-in for the Rollout ROX SDK (not served by any registry): why a configuration fetch failed.
package io.rollout.client;

public enum FetcherError {
    Unknown, NetworkError, CorruptedJson, SignatureVerificationError
}

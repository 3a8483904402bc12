// Stand-in for the Rollout ROX SDK (not served by any registry): errors go to the log, not to a server.
package io.rollout.reporting;

import io.rollout.logging.Logging;

public class ErrorReporter {

    public void report(String message, Exception exception) {
        Logging.getLogger().error(message, exception);
    }
}

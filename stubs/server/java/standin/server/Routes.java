// Stand-in for the app's backend: the table of the ServerAPI paths it serves, by area.
package standin.server;

/** Registers each area's routes. */
final class Routes {
    private Routes() {
    }

    static void register(Http http, StandInServer s) {
    }
}

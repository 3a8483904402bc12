// Stand-in for the app's backend: the table of the ServerAPI paths it serves, by area.
package standin.server;

/** The route areas; they call each other for what crosses areas (a share counts in a contest, ...). */
final class Routes {
    final AccountRoutes account;
    final FeedRoutes feed;
    final ContentRoutes content;
    final SocialRoutes social;
    final ContestRoutes contests;
    final AltazoRoutes altazo;
    final BranchRoutes branch;

    Routes(StandInServer s) {
        account = new AccountRoutes(s);
        feed = new FeedRoutes(s);
        content = new ContentRoutes(s);
        social = new SocialRoutes(s);
        contests = new ContestRoutes(s);
        altazo = new AltazoRoutes(s);
        branch = new BranchRoutes(s);
    }

    void register(Http http) {
        account.register(http);
        feed.register(http);
        content.register(http);
        social.register(http);
        contests.register(http);
        altazo.register(http);
        branch.register(http);
    }
}

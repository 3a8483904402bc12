// Stand-in for the Play Install Referrer library (com.android.installreferrer, not served by any registry this build
// reaches): what a connection to the Play Store's referrer service reports.
package com.android.installreferrer.api;

public interface InstallReferrerStateListener {
    void onInstallReferrerSetupFinished(int responseCode);

    void onInstallReferrerServiceDisconnected();
}

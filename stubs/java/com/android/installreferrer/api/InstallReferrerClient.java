// Stand-in for the Play Install Referrer library (com.android.installreferrer, which Branch's SDK uses and no
// registry this build reaches serves): the install referrer is the Play Store's to give, and no Play Store runs here.
package com.android.installreferrer.api;

import android.content.Context;
import android.os.RemoteException;

/** A connection to the Play Store's referrer service, which this device lacks: it answers SERVICE_UNAVAILABLE. */
public class InstallReferrerClient {
    static final int SERVICE_UNAVAILABLE = 1;

    private InstallReferrerClient() {
    }

    public static Builder newBuilder(Context context) {
        return new Builder();
    }

    public void startConnection(InstallReferrerStateListener listener) {
        listener.onInstallReferrerSetupFinished(SERVICE_UNAVAILABLE);
    }

    public ReferrerDetails getInstallReferrer() throws RemoteException {
        throw new RemoteException("not connected to the Play Store");
    }

    public static final class Builder {
        private Builder() {
        }

        public InstallReferrerClient build() {
            return new InstallReferrerClient();
        }
    }
}

/*
 * Builds badge data stores. The cloud store wraps the server API current at call time, and the
 * disk store wraps a new BadgeCache.
 */
package com.belredex.allysian.data.repository.datastorage;

import android.content.Context;


import com.belredex.allysian.Dependencies;
import com.belredex.allysian.data.cache.BadgeCache;

public class BadgeDataStoreFactory {

    private final Context context;

    public BadgeDataStoreFactory(Context context) {
        // Only the application context is kept, so the factory holds no activity.
        this.context = context.getApplicationContext();
    }

    public BadgeDataStore createCloudDataStore() {
        return new CloudBadgeDataStore(Dependencies.getServerAPI());
    }

    public BadgeDataStore createDiskDataStore() {
        return new DiskBadgeDataStore(new BadgeCache(context));
    }
}

/*
 * Exposes the app database, obtained through SkylabDatabase.getDatabase with the app context.
 */
package com.belredex.allysian.di.module.database;

import android.content.Context;

import com.belredex.allysian.data.db.SkylabDatabase;

import dagger.Provides;

import javax.inject.Singleton;

@dagger.Module
@Singleton
public class DatabaseModule {

    /**
     * Singleton scope lets the component hold one database instance.
     */
    @Provides
    @Singleton
    public SkylabDatabase provideSkylabDatabase(Context context) {
        return SkylabDatabase.getDatabase(context);
    }
}

/*
 * Supplies the database by resolving the context provider and calling the module method, and it
 * fails on a null result. A static proxy does the same with a context passed in.
 */
package com.belredex.allysian.di.module.database;

import android.content.Context;

import com.belredex.allysian.data.db.SkylabDatabase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DatabaseModule_ProvideSkylabDatabaseFactory implements Factory<SkylabDatabase> {
  private final DatabaseModule module;

  private final Provider<Context> contextProvider;

  public DatabaseModule_ProvideSkylabDatabaseFactory(
      DatabaseModule module, Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  /**
   * Resolves the context on every call and calls the module method each time. A null database
   * throws NullPointerException with this message.
   */
  @Override
  public SkylabDatabase get() {
    return Preconditions.checkNotNull(
        module.provideSkylabDatabase(contextProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static DatabaseModule_ProvideSkylabDatabaseFactory create(
      DatabaseModule module, Provider<Context> contextProvider) {
    return new DatabaseModule_ProvideSkylabDatabaseFactory(module, contextProvider);
  }

  /**
   * Takes the context directly instead of through the provider.
   */
  public static SkylabDatabase proxyProvideSkylabDatabase(
      DatabaseModule instance, Context context) {
    return Preconditions.checkNotNull(
        instance.provideSkylabDatabase(context),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}

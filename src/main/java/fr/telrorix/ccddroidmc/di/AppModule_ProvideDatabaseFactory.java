/*
 * Supplies the database binding. Each get asks the context provider for a context and passes it to
 * AppModule.provideDatabase.
 */
package fr.telrorix.ccddroidmc.di;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import fr.telrorix.ccddroidmc.data.local.AppDatabase;

import javax.inject.Provider;

/**
 * Supplies AppDatabase from the application context provider. AppDatabase.getDatabase keeps the
 * one instance; nothing is kept here.
 */
public final class AppModule_ProvideDatabaseFactory implements Factory<AppDatabase> {
  private final Provider<Context> contextProvider;

  public AppModule_ProvideDatabaseFactory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public AppDatabase get() {
    // The context is fetched on every call, so the factory holds only the provider.
    return provideDatabase(contextProvider.get());
  }

  public static AppModule_ProvideDatabaseFactory create(Provider<Context> contextProvider) {
    return new AppModule_ProvideDatabaseFactory(contextProvider);
  }

  public static AppDatabase provideDatabase(Context context) {
    // checkNotNullFromProvides throws if the module returns null, so a missing database fails here
    // and not later at the point of use.
    return Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.provideDatabase(context));
  }
}

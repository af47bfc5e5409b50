/*
 * Supplies a TerminalInfoDao by resolving an AppDatabase from its provider and passing it to
 * AppModule.provideTerminalInfoDao. It mirrors the CarteDao factory, so both DAOs come from the
 * same database binding.
 */
package fr.telrorix.ccddroidmc.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import fr.telrorix.ccddroidmc.data.local.AppDatabase;
import fr.telrorix.ccddroidmc.data.local.TerminalInfoDao;

import javax.inject.Provider;

public final class AppModule_ProvideTerminalInfoDaoFactory implements Factory<TerminalInfoDao> {
  private final Provider<AppDatabase> dbProvider;

  public AppModule_ProvideTerminalInfoDaoFactory(Provider<AppDatabase> dbProvider) {
    this.dbProvider = dbProvider;
  }

  @Override
  public TerminalInfoDao get() {
    // The database is requested on each get(); reuse depends on the provider's scoping.
    return provideTerminalInfoDao(dbProvider.get());
  }

  public static AppModule_ProvideTerminalInfoDaoFactory create(Provider<AppDatabase> dbProvider) {
    return new AppModule_ProvideTerminalInfoDaoFactory(dbProvider);
  }

  public static TerminalInfoDao provideTerminalInfoDao(AppDatabase db) {
    // A null DAO from the module throws here instead of being injected.
    return Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.provideTerminalInfoDao(db));
  }
}

/*
 * Supplies a CarteDao by taking an AppDatabase from its provider and handing it to
 * AppModule.provideCarteDao. The database is fetched on every get(), so DAO sharing follows the
 * database provider's scoping.
 */
package fr.telrorix.ccddroidmc.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import fr.telrorix.ccddroidmc.data.local.AppDatabase;
import fr.telrorix.ccddroidmc.data.local.CarteDao;

import javax.inject.Provider;

public final class AppModule_ProvideCarteDaoFactory implements Factory<CarteDao> {
  private final Provider<AppDatabase> dbProvider;

  public AppModule_ProvideCarteDaoFactory(Provider<AppDatabase> dbProvider) {
    this.dbProvider = dbProvider;
  }

  @Override
  public CarteDao get() {
    return provideCarteDao(dbProvider.get());
  }

  public static AppModule_ProvideCarteDaoFactory create(Provider<AppDatabase> dbProvider) {
    return new AppModule_ProvideCarteDaoFactory(dbProvider);
  }

  public static CarteDao provideCarteDao(AppDatabase db) {
    // A null DAO from the module is rejected here with an exception rather than injected.
    return Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.provideCarteDao(db));
  }
}

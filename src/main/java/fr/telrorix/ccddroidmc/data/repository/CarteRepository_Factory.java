/*
 * Dagger factory for CarteRepository. Each get() resolves a CarteRemoteDataSource and a CarteDao
 * from their providers, then passes both to the repository constructor. The result is a fresh
 * repository each time.
 */
package fr.telrorix.ccddroidmc.data.repository;

import dagger.internal.Factory;

import fr.telrorix.ccddroidmc.data.local.CarteDao;
import fr.telrorix.ccddroidmc.data.remote.CarteRemoteDataSource;

import javax.inject.Provider;

public final class CarteRepository_Factory implements Factory<CarteRepository> {
  private final Provider<CarteRemoteDataSource> remoteDataSourceProvider;

  private final Provider<CarteDao> localDataSourceProvider;

  public CarteRepository_Factory(Provider<CarteRemoteDataSource> remoteDataSourceProvider,
      Provider<CarteDao> localDataSourceProvider) {
    this.remoteDataSourceProvider = remoteDataSourceProvider;
    this.localDataSourceProvider = localDataSourceProvider;
  }

  @Override
  public CarteRepository get() {
    // Both providers are queried on every call, the remote one first. A failure in either provider
    // stops construction.
    return newInstance(remoteDataSourceProvider.get(), localDataSourceProvider.get());
  }

  public static CarteRepository_Factory create(
      Provider<CarteRemoteDataSource> remoteDataSourceProvider,
      Provider<CarteDao> localDataSourceProvider) {
    return new CarteRepository_Factory(remoteDataSourceProvider, localDataSourceProvider);
  }

  /**
   * The arguments must be in constructor order: remote source first, DAO second.
   */
  public static CarteRepository newInstance(CarteRemoteDataSource remoteDataSource,
      CarteDao localDataSource) {
    return new CarteRepository(remoteDataSource, localDataSource);
  }
}

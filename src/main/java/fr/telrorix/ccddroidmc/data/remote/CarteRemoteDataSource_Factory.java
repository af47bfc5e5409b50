/*
 * Dagger factory for CarteRemoteDataSource. Each get() pulls a CarteService from the provider and
 * constructs a new data source. newInstance offers the same construction to callers that already
 * hold a service.
 */
package fr.telrorix.ccddroidmc.data.remote;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CarteRemoteDataSource_Factory implements Factory<CarteRemoteDataSource> {
  private final Provider<CarteService> carteServiceProvider;

  public CarteRemoteDataSource_Factory(Provider<CarteService> carteServiceProvider) {
    this.carteServiceProvider = carteServiceProvider;
  }

  @Override
  public CarteRemoteDataSource get() {
    // Every call creates a new instance; any sharing depends on how the provider scopes
    // CarteService.
    return newInstance(carteServiceProvider.get());
  }

  public static CarteRemoteDataSource_Factory create(Provider<CarteService> carteServiceProvider) {
    return new CarteRemoteDataSource_Factory(carteServiceProvider);
  }

  public static CarteRemoteDataSource newInstance(CarteService carteService) {
    return new CarteRemoteDataSource(carteService);
  }
}

/*
 * Supplies a CarteService by pulling a Retrofit instance from its provider and passing it to
 * AppModule.provideCarteCarteService. Each get() asks the provider again, so whether services
 * share one Retrofit depends on how that provider is scoped.
 */
package fr.telrorix.ccddroidmc.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import fr.telrorix.ccddroidmc.data.remote.CarteService;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class AppModule_ProvideCarteCarteServiceFactory implements Factory<CarteService> {
  private final Provider<Retrofit> retrofitProvider;

  public AppModule_ProvideCarteCarteServiceFactory(Provider<Retrofit> retrofitProvider) {
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public CarteService get() {
    // Retrofit is resolved lazily here, at request time, not when the factory is built.
    return provideCarteCarteService(retrofitProvider.get());
  }

  public static AppModule_ProvideCarteCarteServiceFactory create(Provider<Retrofit> retrofitProvider) {
    return new AppModule_ProvideCarteCarteServiceFactory(retrofitProvider);
  }

  public static CarteService provideCarteCarteService(Retrofit retrofit) {
    // A null return from the module throws here, at creation, instead of surfacing later as a null
    // service.
    return Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.provideCarteCarteService(retrofit));
  }
}

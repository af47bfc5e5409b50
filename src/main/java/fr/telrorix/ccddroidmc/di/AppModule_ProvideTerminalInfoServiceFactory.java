/*
 * Supplies a TerminalInfoService by taking Retrofit from its provider and passing it to
 * AppModule.provideTerminalInfoService. It consumes the same Retrofit binding as the CarteService
 * factory, so both services use one base client, Gson converter and interceptor chain.
 */
package fr.telrorix.ccddroidmc.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import fr.telrorix.ccddroidmc.data.remote.TerminalInfoService;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class AppModule_ProvideTerminalInfoServiceFactory implements Factory<TerminalInfoService> {
  private final Provider<Retrofit> retrofitProvider;

  public AppModule_ProvideTerminalInfoServiceFactory(Provider<Retrofit> retrofitProvider) {
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public TerminalInfoService get() {
    // Retrofit is fetched anew for each request, not stored in the factory.
    return provideTerminalInfoService(retrofitProvider.get());
  }

  public static AppModule_ProvideTerminalInfoServiceFactory create(
      Provider<Retrofit> retrofitProvider) {
    return new AppModule_ProvideTerminalInfoServiceFactory(retrofitProvider);
  }

  public static TerminalInfoService provideTerminalInfoService(Retrofit retrofit) {
    // A null service from the module raises an exception here.
    return Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.provideTerminalInfoService(retrofit));
  }
}

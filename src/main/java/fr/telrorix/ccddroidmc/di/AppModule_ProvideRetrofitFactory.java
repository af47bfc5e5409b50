/*
 * Builds Retrofit from a Gson instance and the OkHttpClient, each resolved from its provider and
 * passed to AppModule.provideRetrofit. The Retrofit it yields is what the CarteService and
 * TerminalInfoService factories consume, so the JSON converter and HTTP client chosen here apply
 * to both services.
 */
package fr.telrorix.ccddroidmc.di;

import com.google.gson.Gson;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

public final class AppModule_ProvideRetrofitFactory implements Factory<Retrofit> {
  private final Provider<Gson> gsonProvider;

  private final Provider<OkHttpClient> httpClientProvider;

  public AppModule_ProvideRetrofitFactory(Provider<Gson> gsonProvider,
      Provider<OkHttpClient> httpClientProvider) {
    this.gsonProvider = gsonProvider;
    this.httpClientProvider = httpClientProvider;
  }

  @Override
  public Retrofit get() {
    // Gson is resolved before the client; both are fetched again on every get().
    return provideRetrofit(gsonProvider.get(), httpClientProvider.get());
  }

  public static AppModule_ProvideRetrofitFactory create(Provider<Gson> gsonProvider,
      Provider<OkHttpClient> httpClientProvider) {
    return new AppModule_ProvideRetrofitFactory(gsonProvider, httpClientProvider);
  }

  public static Retrofit provideRetrofit(Gson gson, OkHttpClient httpClient) {
    // Throws if the module returns null, stopping service creation early.
    return Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.provideRetrofit(gson, httpClient));
  }
}

/*
 * Builds the OkHttpClient from two interceptors, a HostSelectionInterceptor and an
 * HttpLoggingInterceptor, each pulled from its provider and passed to AppModule.provideHttpClient.
 * That client feeds the Retrofit factory below, which in turn feeds the CarteService and
 * TerminalInfoService factories, so every remote call goes through these interceptors.
 */
package fr.telrorix.ccddroidmc.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

public final class AppModule_ProvideHttpClientFactory implements Factory<OkHttpClient> {
  /**
   * The same interceptor type is injected into MainViewModel_Factory; both hold one instance only
   * if the binding is scoped.
   */
  private final Provider<HostSelectionInterceptor> hostSelectionInterceptorProvider;

  private final Provider<HttpLoggingInterceptor> httpLoggingInterceptorProvider;

  public AppModule_ProvideHttpClientFactory(
      Provider<HostSelectionInterceptor> hostSelectionInterceptorProvider,
      Provider<HttpLoggingInterceptor> httpLoggingInterceptorProvider) {
    this.hostSelectionInterceptorProvider = hostSelectionInterceptorProvider;
    this.httpLoggingInterceptorProvider = httpLoggingInterceptorProvider;
  }

  @Override
  public OkHttpClient get() {
    // Both providers are asked on every get(), host selection first, then logging, matching the
    // module method's parameter order.
    return provideHttpClient(hostSelectionInterceptorProvider.get(), httpLoggingInterceptorProvider.get());
  }

  public static AppModule_ProvideHttpClientFactory create(
      Provider<HostSelectionInterceptor> hostSelectionInterceptorProvider,
      Provider<HttpLoggingInterceptor> httpLoggingInterceptorProvider) {
    return new AppModule_ProvideHttpClientFactory(hostSelectionInterceptorProvider, httpLoggingInterceptorProvider);
  }

  public static OkHttpClient provideHttpClient(HostSelectionInterceptor hostSelectionInterceptor,
      HttpLoggingInterceptor httpLoggingInterceptor) {
    // The module result is null-checked, so a missing client fails here rather than inside
    // Retrofit.
    return Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.provideHttpClient(hostSelectionInterceptor, httpLoggingInterceptor));
  }
}

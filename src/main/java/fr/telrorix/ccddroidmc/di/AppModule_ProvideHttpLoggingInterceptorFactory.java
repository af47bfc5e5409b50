/*
 * Supplies the logging interceptor. Each get calls AppModule.provideHttpLoggingInterceptor again,
 * with a null check, and the factory caches nothing itself.
 */
package fr.telrorix.ccddroidmc.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import okhttp3.logging.HttpLoggingInterceptor;

/**
 * Takes no inputs and keeps no state, so every create() call shares one instance.
 */
public final class AppModule_ProvideHttpLoggingInterceptorFactory implements Factory<HttpLoggingInterceptor> {
  @Override
  public HttpLoggingInterceptor get() {
    return provideHttpLoggingInterceptor();
  }

  public static AppModule_ProvideHttpLoggingInterceptorFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static HttpLoggingInterceptor provideHttpLoggingInterceptor() {
    return Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.provideHttpLoggingInterceptor());
  }

  /**
   * INSTANCE is built when create first touches this holder. Class initialisation makes that
   * creation lazy and happen once across threads.
   */
  private static final class InstanceHolder {
    private static final AppModule_ProvideHttpLoggingInterceptorFactory INSTANCE = new AppModule_ProvideHttpLoggingInterceptorFactory();
  }
}

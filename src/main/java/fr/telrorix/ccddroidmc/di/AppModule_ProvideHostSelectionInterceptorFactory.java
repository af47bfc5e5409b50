/*
 * Supplies a HostSelectionInterceptor with no inputs, straight from
 * AppModule.provideHostSelectionInterceptor. Only one factory object ever exists, held in a nested
 * class.
 */
package fr.telrorix.ccddroidmc.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AppModule_ProvideHostSelectionInterceptorFactory implements Factory<HostSelectionInterceptor> {
  @Override
  public HostSelectionInterceptor get() {
    return provideHostSelectionInterceptor();
  }

  public static AppModule_ProvideHostSelectionInterceptorFactory create() {
    // The holder class is loaded on first access, so the shared factory is created lazily and only
    // once.
    return InstanceHolder.INSTANCE;
  }

  public static HostSelectionInterceptor provideHostSelectionInterceptor() {
    // The module is called on every request; any reuse of one interceptor depends on its scoping.
    return Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.provideHostSelectionInterceptor());
  }

  private static final class InstanceHolder {
    private static final AppModule_ProvideHostSelectionInterceptorFactory INSTANCE = new AppModule_ProvideHostSelectionInterceptorFactory();
  }
}

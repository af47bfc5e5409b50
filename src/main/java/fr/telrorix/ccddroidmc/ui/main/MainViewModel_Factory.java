/*
 * Creates MainViewModel instances from three dependencies: a TerminalInfoRepository, a
 * CarteRepository and the HostSelectionInterceptor that AppModule also feeds into the
 * OkHttpClient. Each get() resolves all three providers and passes them to newInstance, which
 * calls the constructor directly. Whether the view model sees the same interceptor the HTTP client
 * uses depends on how that binding is scoped, not on this factory.
 */
package fr.telrorix.ccddroidmc.ui.main;

import dagger.internal.Factory;

import fr.telrorix.ccddroidmc.data.repository.CarteRepository;
import fr.telrorix.ccddroidmc.data.repository.TerminalInfoRepository;
import fr.telrorix.ccddroidmc.di.HostSelectionInterceptor;

import javax.inject.Provider;

public final class MainViewModel_Factory implements Factory<MainViewModel> {
  private final Provider<TerminalInfoRepository> terminalInfoRepositoryProvider;

  private final Provider<CarteRepository> carteRepositoryProvider;

  /**
   * Holds the interceptor provider, so the view model can reach an object of the type placed in
   * the HTTP client's chain.
   */
  private final Provider<HostSelectionInterceptor> hostSelectionInterceptorProvider;

  public MainViewModel_Factory(Provider<TerminalInfoRepository> terminalInfoRepositoryProvider,
      Provider<CarteRepository> carteRepositoryProvider,
      Provider<HostSelectionInterceptor> hostSelectionInterceptorProvider) {
    this.terminalInfoRepositoryProvider = terminalInfoRepositoryProvider;
    this.carteRepositoryProvider = carteRepositoryProvider;
    this.hostSelectionInterceptorProvider = hostSelectionInterceptorProvider;
  }

  @Override
  public MainViewModel get() {
    // Providers are resolved in constructor order: terminal info, carte, then interceptor; a fresh
    // view model is built every time.
    return newInstance(terminalInfoRepositoryProvider.get(), carteRepositoryProvider.get(), hostSelectionInterceptorProvider.get());
  }

  public static MainViewModel_Factory create(
      Provider<TerminalInfoRepository> terminalInfoRepositoryProvider,
      Provider<CarteRepository> carteRepositoryProvider,
      Provider<HostSelectionInterceptor> hostSelectionInterceptorProvider) {
    return new MainViewModel_Factory(terminalInfoRepositoryProvider, carteRepositoryProvider, hostSelectionInterceptorProvider);
  }

  public static MainViewModel newInstance(TerminalInfoRepository terminalInfoRepository,
      CarteRepository carteRepository, HostSelectionInterceptor hostSelectionInterceptor) {
    // No null checks are applied; arguments go straight to the constructor in this order.
    return new MainViewModel(terminalInfoRepository, carteRepository, hostSelectionInterceptor);
  }
}

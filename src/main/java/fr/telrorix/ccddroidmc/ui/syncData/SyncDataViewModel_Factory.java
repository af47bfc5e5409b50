/*
 * Builds SyncDataViewModel instances for the Dagger graph. The factory holds one provider for each
 * of the three dependencies. Each get call takes one value from each provider and passes them to
 * the view model's constructor through newInstance.
 */
package fr.telrorix.ccddroidmc.ui.syncData;

import dagger.internal.Factory;

import fr.telrorix.ccddroidmc.data.repository.CarteRepository;
import fr.telrorix.ccddroidmc.data.repository.TerminalInfoRepository;
import fr.telrorix.ccddroidmc.di.HostSelectionInterceptor;

import javax.inject.Provider;

public final class SyncDataViewModel_Factory implements Factory<SyncDataViewModel> {
  private final Provider<TerminalInfoRepository> terminalInfoRepositoryProvider;

  private final Provider<CarteRepository> carteRepositoryProvider;

  private final Provider<HostSelectionInterceptor> hostSelectionInterceptorProvider;

  public SyncDataViewModel_Factory(
      Provider<TerminalInfoRepository> terminalInfoRepositoryProvider,
      Provider<CarteRepository> carteRepositoryProvider,
      Provider<HostSelectionInterceptor> hostSelectionInterceptorProvider) {
    this.terminalInfoRepositoryProvider = terminalInfoRepositoryProvider;
    this.carteRepositoryProvider = carteRepositoryProvider;
    this.hostSelectionInterceptorProvider = hostSelectionInterceptorProvider;
  }

  @Override
  public SyncDataViewModel get() {
    // The providers are queried on every call rather than once at construction. Each call
    // therefore returns a new view model, and its dependencies follow whatever scoping each
    // provider applies.
    return newInstance(terminalInfoRepositoryProvider.get(), carteRepositoryProvider.get(), hostSelectionInterceptorProvider.get());
  }

  public static SyncDataViewModel_Factory create(
      Provider<TerminalInfoRepository> terminalInfoRepositoryProvider,
      Provider<CarteRepository> carteRepositoryProvider,
      Provider<HostSelectionInterceptor> hostSelectionInterceptorProvider) {
    return new SyncDataViewModel_Factory(terminalInfoRepositoryProvider, carteRepositoryProvider, hostSelectionInterceptorProvider);
  }

  /**
   * Being static, this lets the graph build the view model from already resolved dependencies
   * without a factory object. The argument order must match the constructor.
   */
  public static SyncDataViewModel newInstance(TerminalInfoRepository terminalInfoRepository,
      CarteRepository carteRepository, HostSelectionInterceptor hostSelectionInterceptor) {
    return new SyncDataViewModel(terminalInfoRepository, carteRepository, hostSelectionInterceptor);
  }
}

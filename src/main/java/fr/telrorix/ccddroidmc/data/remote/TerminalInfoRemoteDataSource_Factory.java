/*
 * Dagger factory for TerminalInfoRemoteDataSource. Each get() asks the provider for a
 * TerminalInfoService and constructs a new data source around it. create wraps a provider, and
 * newInstance skips the provider entirely.
 */
package fr.telrorix.ccddroidmc.data.remote;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class TerminalInfoRemoteDataSource_Factory implements Factory<TerminalInfoRemoteDataSource> {
  private final Provider<TerminalInfoService> terminalInfoServiceProvider;

  public TerminalInfoRemoteDataSource_Factory(
      Provider<TerminalInfoService> terminalInfoServiceProvider) {
    this.terminalInfoServiceProvider = terminalInfoServiceProvider;
  }

  @Override
  public TerminalInfoRemoteDataSource get() {
    // No caching here: two get() calls produce two data sources, possibly sharing one service if
    // the provider is scoped.
    return newInstance(terminalInfoServiceProvider.get());
  }

  public static TerminalInfoRemoteDataSource_Factory create(
      Provider<TerminalInfoService> terminalInfoServiceProvider) {
    return new TerminalInfoRemoteDataSource_Factory(terminalInfoServiceProvider);
  }

  public static TerminalInfoRemoteDataSource newInstance(TerminalInfoService terminalInfoService) {
    return new TerminalInfoRemoteDataSource(terminalInfoService);
  }
}

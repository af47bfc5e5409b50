/*
 * Creates CodeViewModel instances, resolving a TerminalInfoRepository from its provider on every
 * get() and passing it to the constructor. The static newInstance lets callers that already hold a
 * repository build the view model without a provider.
 */
package fr.telrorix.ccddroidmc.ui.code;

import dagger.internal.Factory;

import fr.telrorix.ccddroidmc.data.repository.TerminalInfoRepository;

import javax.inject.Provider;

public final class CodeViewModel_Factory implements Factory<CodeViewModel> {
  private final Provider<TerminalInfoRepository> terminalInfoRepositoryProvider;

  public CodeViewModel_Factory(Provider<TerminalInfoRepository> terminalInfoRepositoryProvider) {
    this.terminalInfoRepositoryProvider = terminalInfoRepositoryProvider;
  }

  @Override
  public CodeViewModel get() {
    // A fresh view model is built on each call; nothing is cached here.
    return newInstance(terminalInfoRepositoryProvider.get());
  }

  public static CodeViewModel_Factory create(
      Provider<TerminalInfoRepository> terminalInfoRepositoryProvider) {
    return new CodeViewModel_Factory(terminalInfoRepositoryProvider);
  }

  public static CodeViewModel newInstance(TerminalInfoRepository terminalInfoRepository) {
    // Unlike the module factories, no null check is applied to the argument or result.
    return new CodeViewModel(terminalInfoRepository);
  }
}

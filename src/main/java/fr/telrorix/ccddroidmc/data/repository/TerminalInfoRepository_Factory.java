/*
 * Dagger factory for TerminalInfoRepository. It pairs a TerminalInfoRemoteDataSource with a
 * TerminalInfoDao and constructs a new repository on each get(). The remote provider is always
 * resolved before the local one.
 */
package fr.telrorix.ccddroidmc.data.repository;

import dagger.internal.Factory;

import fr.telrorix.ccddroidmc.data.local.TerminalInfoDao;
import fr.telrorix.ccddroidmc.data.remote.TerminalInfoRemoteDataSource;

import javax.inject.Provider;

public final class TerminalInfoRepository_Factory implements Factory<TerminalInfoRepository> {
  private final Provider<TerminalInfoRemoteDataSource> remoteDataSourceProvider;

  private final Provider<TerminalInfoDao> localDataSourceProvider;

  public TerminalInfoRepository_Factory(
      Provider<TerminalInfoRemoteDataSource> remoteDataSourceProvider,
      Provider<TerminalInfoDao> localDataSourceProvider) {
    this.remoteDataSourceProvider = remoteDataSourceProvider;
    this.localDataSourceProvider = localDataSourceProvider;
  }

  @Override
  public TerminalInfoRepository get() {
    // Any sharing of the data sources between repositories comes from how the two providers are
    // scoped, not from this factory.
    return newInstance(remoteDataSourceProvider.get(), localDataSourceProvider.get());
  }

  public static TerminalInfoRepository_Factory create(
      Provider<TerminalInfoRemoteDataSource> remoteDataSourceProvider,
      Provider<TerminalInfoDao> localDataSourceProvider) {
    return new TerminalInfoRepository_Factory(remoteDataSourceProvider, localDataSourceProvider);
  }

  /**
   * Lets callers that already hold both dependencies build a repository without providers. The
   * remote source goes first, as in the constructor.
   */
  public static TerminalInfoRepository newInstance(TerminalInfoRemoteDataSource remoteDataSource,
      TerminalInfoDao localDataSource) {
    return new TerminalInfoRepository(remoteDataSource, localDataSource);
  }
}

/*
 * Supplies the view model key string through one shared factory instance. Both get and provide
 * delegate to KeyModule.provide and reject a null result.
 */
package fr.telrorix.ccddroidmc.ui.syncData;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class SyncDataViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static SyncDataViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(SyncDataViewModel_HiltModules.KeyModule.provide());
  }

  /**
   * The JVM creates INSTANCE only when this holder class is first used, on the first create call.
   */
  private static final class InstanceHolder {
    private static final SyncDataViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new SyncDataViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}

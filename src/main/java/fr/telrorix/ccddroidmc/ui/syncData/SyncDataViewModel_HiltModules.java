/*
 * Registers SyncDataViewModel with Hilt's view model support. BindsModule puts the view model into
 * a map keyed by its fully qualified class name, and KeyModule adds that same name to a key set.
 */
package fr.telrorix.ccddroidmc.ui.syncData;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class SyncDataViewModel_HiltModules {
  private SyncDataViewModel_HiltModules() {}

  @Module
  public abstract static class BindsModule {
    private BindsModule() {}

    @Binds
    @IntoMap
    @HiltViewModelMap
    @StringKey("fr.telrorix.ccddroidmc.ui.syncData.SyncDataViewModel")
    public abstract ViewModel binds(SyncDataViewModel vm);
  }

  @Module
  public static final class KeyModule {
    private KeyModule() {}

    @Provides
    @IntoSet
    @HiltViewModelMap.KeySet
    public static String provide() {

      // Must stay identical to the StringKey on BindsModule.binds, or the set entry and map entry
      // no longer pair up.
      return "fr.telrorix.ccddroidmc.ui.syncData.SyncDataViewModel";
    }
  }
}

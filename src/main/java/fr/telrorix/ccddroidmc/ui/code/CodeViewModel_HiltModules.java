/*
 * Registers CodeViewModel with Hilt's view-model lookup in two halves. BindsModule adds the view
 * model to a map of ViewModel keyed by its class name, and KeyModule adds the same name to a key
 * set. Both strings must stay identical, or the key set and the map entry will not match.
 */
package fr.telrorix.ccddroidmc.ui.code;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class CodeViewModel_HiltModules {
  private CodeViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @HiltViewModelMap
    @StringKey("fr.telrorix.ccddroidmc.ui.code.CodeViewModel")
    public abstract ViewModel binds(CodeViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    @HiltViewModelMap.KeySet
    public static String provide() {
      // Must equal the StringKey on BindsModule.binds.
      return "fr.telrorix.ccddroidmc.ui.code.CodeViewModel";
    }
  }
}

/*
 * Exposes CodeViewModel_HiltModules.KeyModule.provide as a Factory of String, returning the key
 * under which CodeViewModel is registered.
 */
package fr.telrorix.ccddroidmc.ui.code;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class CodeViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static CodeViewModel_HiltModules_KeyModule_ProvideFactory create() {
    // The holder class makes one shared factory, built lazily on first access.
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    // Throws if the key provider ever returns null.
    return Preconditions.checkNotNullFromProvides(CodeViewModel_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    private static final CodeViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new CodeViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}

/*
 * Declares the hook through which a MainFragment receives its injected fields.
 */
package fr.telrorix.ccddroidmc.ui.main;

public interface MainFragment_GeneratedInjector {
  void injectMainFragment(MainFragment mainFragment);
}

/*
 * Declares the hook through which a CodeActivity receives its injected fields.
 */
package fr.telrorix.ccddroidmc.ui.code;

public interface CodeActivity_GeneratedInjector {
  void injectCodeActivity(CodeActivity codeActivity);
}

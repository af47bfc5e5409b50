/*
 * Lets the singleton component inject dependencies into the application instance.
 */
package fr.telrorix.ccddroidmc;

public interface CcdDroidMcApplication_GeneratedInjector {
  void injectCcdDroidMcApplication(CcdDroidMcApplication ccdDroidMcApplication);
}

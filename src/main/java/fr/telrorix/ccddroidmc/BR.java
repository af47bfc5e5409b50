/*
 * Numeric binding-property ids; DataBinderMapperImpl maps 0 and 1 back to these names.
 */
package fr.telrorix.ccddroidmc;

public class BR {
  public static final int _all = 0;

  public static final int viewModel = 1;
}

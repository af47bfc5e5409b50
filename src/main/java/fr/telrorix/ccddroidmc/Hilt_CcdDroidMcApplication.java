/*
 * Base class of CcdDroidMcApplication, whose onCreate reaches this injection through its super
 * call. The component is only reached through componentManager, which holds the supplier below.
 * Both generatedComponent and onCreate go through that manager, so the application is injected
 * from the same component that everything else is given.
 */
package fr.telrorix.ccddroidmc;

import android.app.Application;

import androidx.annotation.CallSuper;

import dagger.hilt.android.internal.managers.ApplicationComponentManager;
import dagger.hilt.android.internal.managers.ComponentSupplier;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

/**
 * Builds the SingletonC component on first use, with this application as its context, and
 * injects the application in onCreate.
 */
public abstract class Hilt_CcdDroidMcApplication extends Application implements GeneratedComponentManagerHolder {
  /**
   * The supplier is only code until the manager asks for the component, so the builder and its
   * application-context module are not run while the field is initialised.
   */
  private final ApplicationComponentManager componentManager = new ApplicationComponentManager(new ComponentSupplier() {
    @Override
    public Object get() {
      return DaggerCcdDroidMcApplication_HiltComponents_SingletonC.builder()
          .applicationContextModule(new ApplicationContextModule(Hilt_CcdDroidMcApplication.this))
          .build();
    }
  });

  @Override
  public final ApplicationComponentManager componentManager() {
    return componentManager;
  }

  @Override
  public final Object generatedComponent() {
    return this.componentManager().generatedComponent();
  }

  /**
   * The cast to the injector holds because the component built by the supplier implements it.
   * Injection runs before super.onCreate, so CcdDroidMcApplication's members are set by the time
   * its own onCreate returns from the super call and stores ccdDroidMcAppCtx.
   */
  @CallSuper
  @Override
  public void onCreate() {
    ((CcdDroidMcApplication_GeneratedInjector) generatedComponent()).injectCcdDroidMcApplication(UnsafeCasts.<CcdDroidMcApplication>unsafeCast(this));
    super.onCreate();
  }
}

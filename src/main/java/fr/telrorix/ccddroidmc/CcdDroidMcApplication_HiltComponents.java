/*
 * Declares the dependency-injection component tree for the app, rooted at SingletonC, which holds
 * AppModule and the application context module. Each parent reaches its children through a builder
 * module that lists the child as a subcomponent and binds the child's Builder to a generic builder
 * interface. The component managers then fetch those builders through the entry-point interfaces
 * the parent implements. SingletonC builds ActivityRetainedC and ServiceC. ActivityRetainedC
 * builds ActivityC and ViewModelC, ActivityC builds FragmentC and ViewC, and FragmentC builds
 * ViewWithFragmentC. Objects live only as long as the component that scopes them.
 */
package fr.telrorix.ccddroidmc;

import dagger.Binds;
import dagger.Component;
import dagger.Subcomponent;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.android.components.ServiceComponent;
import dagger.hilt.android.components.ViewComponent;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.android.components.ViewWithFragmentComponent;
import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.flags.HiltWrapper_FragmentGetContextFix_FragmentGetContextFixModule;
import dagger.hilt.android.internal.builders.ActivityComponentBuilder;
import dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder;
import dagger.hilt.android.internal.builders.FragmentComponentBuilder;
import dagger.hilt.android.internal.builders.ServiceComponentBuilder;
import dagger.hilt.android.internal.builders.ViewComponentBuilder;
import dagger.hilt.android.internal.builders.ViewModelComponentBuilder;
import dagger.hilt.android.internal.builders.ViewWithFragmentComponentBuilder;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.lifecycle.HiltViewModelFactory;
import dagger.hilt.android.internal.lifecycle.HiltWrapper_DefaultViewModelFactories_ActivityModule;
import dagger.hilt.android.internal.lifecycle.HiltWrapper_HiltViewModelFactory_ActivityCreatorEntryPoint;
import dagger.hilt.android.internal.lifecycle.HiltWrapper_HiltViewModelFactory_ViewModelModule;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_LifecycleModule;
import dagger.hilt.android.internal.managers.ServiceComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.hilt.android.internal.modules.HiltWrapper_ActivityModule;
import dagger.hilt.android.scopes.ActivityRetainedScoped;
import dagger.hilt.components.SingletonComponent;
import dagger.hilt.internal.GeneratedComponent;

import fr.telrorix.ccddroidmc.di.AppModule;
import fr.telrorix.ccddroidmc.ui.code.CodeActivity_GeneratedInjector;
import fr.telrorix.ccddroidmc.ui.code.CodeViewModel_HiltModules;
import fr.telrorix.ccddroidmc.ui.main.MainActivity_GeneratedInjector;
import fr.telrorix.ccddroidmc.ui.main.MainFragment_GeneratedInjector;
import fr.telrorix.ccddroidmc.ui.main.MainViewModel_HiltModules;
import fr.telrorix.ccddroidmc.ui.syncData.SyncDataViewModel_HiltModules;

import javax.inject.Singleton;

public final class CcdDroidMcApplication_HiltComponents {
  /**
   * Private so the holder is never instantiated; it only groups the nested component types.
   */
  private CcdDroidMcApplication_HiltComponents() {
  }

  @Component(
      modules = {
          AppModule.class,
          ApplicationContextModule.class,
          ActivityRetainedCBuilderModule.class,
          ServiceCBuilderModule.class,
          HiltWrapper_FragmentGetContextFix_FragmentGetContextFixModule.class
      }
  )
  @Singleton
  public abstract static class SingletonC implements CcdDroidMcApplication_GeneratedInjector,
      FragmentGetContextFix.FragmentGetContextFixEntryPoint,
      HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint,
      ServiceComponentManager.ServiceComponentBuilderEntryPoint,
      SingletonComponent,
      GeneratedComponent {
  }

  /**
   * Installed in SingletonC, so ServiceC becomes a child of the root and sees its bindings.
   */
  @dagger.Module(subcomponents = ServiceC.class)
  abstract interface ServiceCBuilderModule {
    /**
     * Exposes ServiceC's builder under the generic type that ServiceComponentManager requests
     * through SingletonC's entry point.
     */
    @Binds
    ServiceComponentBuilder bind(ServiceC.Builder builder);
  }

  /**
   * Has no modules of its own, so a service sees only bindings inherited from the root.
   */
  @Subcomponent
  public abstract static class ServiceC implements ServiceComponent, GeneratedComponent {
    @Subcomponent.Builder
    interface Builder extends ServiceComponentBuilder {
    }
  }

  /**
   * Installed in SingletonC; without it the root could not create the retained-activity scope.
   */
  @dagger.Module(subcomponents = ActivityRetainedC.class)
  abstract interface ActivityRetainedCBuilderModule {
    @Binds
    ActivityRetainedComponentBuilder bind(ActivityRetainedC.Builder builder);
  }

  /**
   * Installed in ActivityRetainedC, so each activity component is a child of a retained component
   * and shares its scoped objects.
   */
  @dagger.Module(subcomponents = ActivityC.class)
  abstract interface ActivityCBuilderModule {
    @Binds
    ActivityComponentBuilder bind(ActivityC.Builder builder);
  }

  @Subcomponent(
      modules = {
          ActivityCBuilderModule.class,
          ViewModelCBuilderModule.class,
          CodeViewModel_HiltModules.KeyModule.class,
          HiltWrapper_ActivityRetainedComponentManager_LifecycleModule.class,
          MainViewModel_HiltModules.KeyModule.class,
          SyncDataViewModel_HiltModules.KeyModule.class
      }
  )
  @ActivityRetainedScoped
  public abstract static class ActivityRetainedC implements ActivityRetainedComponent,
      ActivityComponentManager.ActivityComponentBuilderEntryPoint,
      HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint,
      GeneratedComponent {
    @Subcomponent.Builder
    interface Builder extends ActivityRetainedComponentBuilder {
    }
  }

  /**
   * Installed in ActivityRetainedC, making each ViewModelC a child of the retained scope rather
   * than of an activity.
   */
  @dagger.Module(subcomponents = ViewModelC.class)
  abstract interface ViewModelCBuilderModule {
    @Binds
    ViewModelComponentBuilder bind(ViewModelC.Builder builder);
  }

  /**
   * Installed in ActivityC, so plain views are built from the activity scope.
   */
  @dagger.Module(subcomponents = ViewC.class)
  abstract interface ViewCBuilderModule {
    @Binds
    ViewComponentBuilder bind(ViewC.Builder builder);
  }

  /**
   * Fragment scope that injects MainFragment; its module lets it build ViewWithFragmentC children,
   * and its entry point supplies default view-model factories to fragments.
   */
  @Subcomponent(modules = ViewWithFragmentCBuilderModule.class)
  public abstract static class FragmentC implements FragmentComponent,
      DefaultViewModelFactories.FragmentEntryPoint,
      ViewComponentManager.ViewWithFragmentComponentBuilderEntryPoint,
      GeneratedComponent,
      MainFragment_GeneratedInjector {
    @Subcomponent.Builder
    interface Builder extends FragmentComponentBuilder {
    }
  }

  /**
   * Installed in ActivityC, so fragments inherit activity bindings.
   */
  @dagger.Module(subcomponents = FragmentC.class)
  abstract interface FragmentCBuilderModule {
    @Binds
    FragmentComponentBuilder bind(FragmentC.Builder builder);
  }

  /**
   * Installed in FragmentC; views created this way can reach fragment bindings, unlike ViewC.
   */
  @dagger.Module(subcomponents = ViewWithFragmentC.class)
  abstract interface ViewWithFragmentCBuilderModule {
    @Binds
    ViewWithFragmentComponentBuilder bind(ViewWithFragmentC.Builder builder);
  }

  /**
   * Leaf with no modules, so views see only bindings from ActivityC and its parents.
   */
  @Subcomponent
  public abstract static class ViewC implements ViewComponent, GeneratedComponent {
    @Subcomponent.Builder
    interface Builder extends ViewComponentBuilder {
    }
  }

  /**
   * Per-view-model scope holding the BindsModule of each of the three view models plus the
   * view-model factory module. HiltViewModelFactory reads these bindings through the entry point
   * this component implements.
   */
  @Subcomponent(
      modules = {
          CodeViewModel_HiltModules.BindsModule.class,
          HiltWrapper_HiltViewModelFactory_ViewModelModule.class,
          MainViewModel_HiltModules.BindsModule.class,
          SyncDataViewModel_HiltModules.BindsModule.class
      }
  )
  public abstract static class ViewModelC implements ViewModelComponent,
      HiltViewModelFactory.ViewModelFactoriesEntryPoint,
      GeneratedComponent {
    @Subcomponent.Builder
    interface Builder extends ViewModelComponentBuilder {
    }
  }

  /**
   * Activity scope that injects CodeActivity and MainActivity. Its entry points give the fragment
   * and view managers their builders, and its modules supply the activity and default view-model
   * factory bindings.
   */
  @Subcomponent(
      modules = {
          FragmentCBuilderModule.class,
          ViewCBuilderModule.class,
          HiltWrapper_ActivityModule.class,
          HiltWrapper_DefaultViewModelFactories_ActivityModule.class
      }
  )
  public abstract static class ActivityC implements ActivityComponent, DefaultViewModelFactories.ActivityEntryPoint,
      HiltWrapper_HiltViewModelFactory_ActivityCreatorEntryPoint,
      FragmentComponentManager.FragmentComponentBuilderEntryPoint,
      ViewComponentManager.ViewComponentBuilderEntryPoint,
      GeneratedComponent,
      CodeActivity_GeneratedInjector,
      MainActivity_GeneratedInjector {
    @Subcomponent.Builder
    interface Builder extends ActivityComponentBuilder {
    }
  }

  /**
   * Leaf component with no modules; it inherits everything from FragmentC.
   */
  @Subcomponent
  public abstract static class ViewWithFragmentC implements ViewWithFragmentComponent,
      GeneratedComponent {
    @Subcomponent.Builder
    interface Builder extends ViewWithFragmentComponentBuilder {
    }
  }
}

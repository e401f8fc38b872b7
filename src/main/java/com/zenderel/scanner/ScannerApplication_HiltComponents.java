/*
 * Wires the app's Dagger component tree for Hilt, from SingletonC at the root down to
 * ViewWithFragmentC. Each parent reaches a child through a builder module in its modules list.
 * That module binds the child's Builder to the matching Hilt builder interface, so Hilt's
 * component managers can ask a parent for a builder through the entry-point interfaces the parent
 * implements. Bindings from ApplicationModule, DatabaseModule and NetworkModule sit in SingletonC
 * and are visible to every descendant. Activities and fragments get their fields injected through
 * the injector interfaces that ActivityC and FragmentC implement.
 */
package com.zenderel.scanner;

import com.zenderel.scanner.di.ApplicationModule;
import com.zenderel.scanner.di.DatabaseModule;
import com.zenderel.scanner.di.NetworkModule;
import com.zenderel.scanner.presentation.accessdenied.AccessDeniedActivity_GeneratedInjector;
import com.zenderel.scanner.presentation.assignments.AssignmentsActivity_GeneratedInjector;
import com.zenderel.scanner.presentation.assignments.AssignmentsViewModel_HiltModules;
import com.zenderel.scanner.presentation.auth.LoginActivity_GeneratedInjector;
import com.zenderel.scanner.presentation.auth.LoginViewModel_HiltModules;
import com.zenderel.scanner.presentation.exhibitor.ExhibitorMainActivity_GeneratedInjector;
import com.zenderel.scanner.presentation.exhibitor.logs.ExhibitorScanLogsFragment_GeneratedInjector;
import com.zenderel.scanner.presentation.exhibitor.logs.ExhibitorScanLogsViewModel_HiltModules;
import com.zenderel.scanner.presentation.exhibitor.profile.ExhibitorProfileFragment_GeneratedInjector;
import com.zenderel.scanner.presentation.exhibitor.scanner.ExhibitorScannerFragment_GeneratedInjector;
import com.zenderel.scanner.presentation.exhibitor.scanner.ExhibitorScannerViewModel_HiltModules;
import com.zenderel.scanner.presentation.helpdesk.HelpDeskScannerActivity_GeneratedInjector;
import com.zenderel.scanner.presentation.helpdesk.HelpDeskScannerViewModel_HiltModules;
import com.zenderel.scanner.presentation.main.MainActivity_GeneratedInjector;
import com.zenderel.scanner.presentation.main.MainViewModel_HiltModules;
import com.zenderel.scanner.presentation.scanner.ScannerActivity_GeneratedInjector;
import com.zenderel.scanner.presentation.scanner.ScannerViewModel_HiltModules;
import com.zenderel.scanner.presentation.selection.ScanTypeSelectionActivity_GeneratedInjector;
import com.zenderel.scanner.presentation.settings.SettingsActivity_GeneratedInjector;
import com.zenderel.scanner.presentation.splash.SplashActivity_GeneratedInjector;

import dagger.Binds;
import dagger.Component;
import dagger.Module;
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

import javax.inject.Singleton;

public final class ScannerApplication_HiltComponents {
  /**
   * Private because the class is only a holder for static nested types and is never instantiated.
   */
  private ScannerApplication_HiltComponents() {
  }

  /**
   * Listing ServiceC as a subcomponent makes it a child of SingletonC, the one component that
   * installs this module.
   */
  @Module(
      subcomponents = ServiceC.class
  )
  abstract static class ServiceCBuilderModule {
    @Binds
    abstract ServiceComponentBuilder bind(ServiceC.Builder builder);
  }

  @Module(
      subcomponents = ActivityRetainedC.class
  )
  abstract static class ActivityRetainedCBuilderModule {
    @Binds
    abstract ActivityRetainedComponentBuilder bind(ActivityRetainedC.Builder builder);
  }

  @Module(
      subcomponents = ActivityC.class
  )
  abstract static class ActivityCBuilderModule {
    @Binds
    abstract ActivityComponentBuilder bind(ActivityC.Builder builder);
  }

  /**
   * ViewModelC is also a child of ActivityRetainedC, a sibling of ActivityC. View models can use
   * retained and singleton bindings, but not bindings that exist only in ActivityC.
   */
  @Module(
      subcomponents = ViewModelC.class
  )
  abstract static class ViewModelCBuilderModule {
    @Binds
    abstract ViewModelComponentBuilder bind(ViewModelC.Builder builder);
  }

  /**
   * Installed in ActivityC, so ViewC inherits activity bindings, though it adds no modules of its
   * own.
   */
  @Module(
      subcomponents = ViewC.class
  )
  abstract static class ViewCBuilderModule {
    @Binds
    abstract ViewComponentBuilder bind(ViewC.Builder builder);
  }

  /**
   * Installed in ActivityC, so FragmentC sees activity, retained and singleton bindings.
   */
  @Module(
      subcomponents = FragmentC.class
  )
  abstract static class FragmentCBuilderModule {
    @Binds
    abstract FragmentComponentBuilder bind(FragmentC.Builder builder);
  }

  /**
   * Installed only in FragmentC, so ViewWithFragmentC sits below a fragment and can use that
   * fragment's bindings as well.
   */
  @Module(
      subcomponents = ViewWithFragmentC.class
  )
  abstract static class ViewWithFragmentCBuilderModule {
    @Binds
    abstract ViewWithFragmentComponentBuilder bind(ViewWithFragmentC.Builder builder);
  }

  @Component(
      modules = {
          ApplicationContextModule.class,
          ApplicationModule.class,
          DatabaseModule.class,
          HiltWrapper_FragmentGetContextFix_FragmentGetContextFixModule.class,
          NetworkModule.class,
          ActivityRetainedCBuilderModule.class,
          ServiceCBuilderModule.class
      }
  )
  @Singleton
  public abstract static class SingletonC implements ScannerApplication_GeneratedInjector, FragmentGetContextFix.FragmentGetContextFixEntryPoint, HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint, ServiceComponentManager.ServiceComponentBuilderEntryPoint, SingletonComponent, GeneratedComponent {
  }

  /**
   * No modules, so a service sees only what SingletonC provides.
   */
  @Subcomponent
  public abstract static class ServiceC implements ServiceComponent, GeneratedComponent {
    /**
     * Each Builder adds no methods of its own. Dagger implements it, and the matching builder
     * module binds it to the Hilt builder type.
     */
    @Subcomponent.Builder
    interface Builder extends ServiceComponentBuilder {
    }
  }

  @Subcomponent(
      modules = {
          HiltWrapper_ActivityRetainedComponentManager_LifecycleModule.class,
          ActivityCBuilderModule.class,
          ViewModelCBuilderModule.class,
          AssignmentsViewModel_HiltModules.KeyModule.class,
          ExhibitorScanLogsViewModel_HiltModules.KeyModule.class,
          ExhibitorScannerViewModel_HiltModules.KeyModule.class,
          HelpDeskScannerViewModel_HiltModules.KeyModule.class,
          LoginViewModel_HiltModules.KeyModule.class,
          MainViewModel_HiltModules.KeyModule.class,
          ScannerViewModel_HiltModules.KeyModule.class
      }
  )
  @ActivityRetainedScoped
  public abstract static class ActivityRetainedC implements ActivityRetainedComponent, ActivityComponentManager.ActivityComponentBuilderEntryPoint, HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint, GeneratedComponent {
    @Subcomponent.Builder
    interface Builder extends ActivityRetainedComponentBuilder {
    }
  }

  /**
   * One injector interface per activity, ten in all. An activity absent from this list has no
   * injection method on this component. The view-model factory entry points let activities obtain
   * Hilt's factory from here. The fragment and view builder entry points are how FragmentC and
   * ViewC are reached.
   */
  @Subcomponent(
      modules = {
          HiltWrapper_ActivityModule.class,
          HiltWrapper_DefaultViewModelFactories_ActivityModule.class,
          FragmentCBuilderModule.class,
          ViewCBuilderModule.class
      }
  )
  public abstract static class ActivityC implements AccessDeniedActivity_GeneratedInjector, AssignmentsActivity_GeneratedInjector, LoginActivity_GeneratedInjector, ExhibitorMainActivity_GeneratedInjector, HelpDeskScannerActivity_GeneratedInjector, MainActivity_GeneratedInjector, ScannerActivity_GeneratedInjector, ScanTypeSelectionActivity_GeneratedInjector, SettingsActivity_GeneratedInjector, SplashActivity_GeneratedInjector, ActivityComponent, DefaultViewModelFactories.ActivityEntryPoint, HiltWrapper_HiltViewModelFactory_ActivityCreatorEntryPoint, FragmentComponentManager.FragmentComponentBuilderEntryPoint, ViewComponentManager.ViewComponentBuilderEntryPoint, GeneratedComponent {
    @Subcomponent.Builder
    interface Builder extends ActivityComponentBuilder {
    }
  }

  /**
   * Holds the seven view models' BindsModules plus the Hilt view-model factory module.
   * HiltViewModelFactory reaches these bindings through ViewModelFactoriesEntryPoint on a
   * ViewModelC built per request.
   */
  @Subcomponent(
      modules = {
          AssignmentsViewModel_HiltModules.BindsModule.class,
          ExhibitorScanLogsViewModel_HiltModules.BindsModule.class,
          ExhibitorScannerViewModel_HiltModules.BindsModule.class,
          HelpDeskScannerViewModel_HiltModules.BindsModule.class,
          HiltWrapper_HiltViewModelFactory_ViewModelModule.class,
          LoginViewModel_HiltModules.BindsModule.class,
          MainViewModel_HiltModules.BindsModule.class,
          ScannerViewModel_HiltModules.BindsModule.class
      }
  )
  public abstract static class ViewModelC implements ViewModelComponent, HiltViewModelFactory.ViewModelFactoriesEntryPoint, GeneratedComponent {
    @Subcomponent.Builder
    interface Builder extends ViewModelComponentBuilder {
    }
  }

  /**
   * No modules, so a view gets only what ActivityC and its ancestors provide.
   */
  @Subcomponent
  public abstract static class ViewC implements ViewComponent, GeneratedComponent {
    @Subcomponent.Builder
    interface Builder extends ViewComponentBuilder {
    }
  }

  /**
   * Injects exactly the three exhibitor fragments named here. It also exposes the default
   * view-model factory to fragments and the builder for ViewWithFragmentC.
   */
  @Subcomponent(
      modules = ViewWithFragmentCBuilderModule.class
  )
  public abstract static class FragmentC implements ExhibitorScanLogsFragment_GeneratedInjector, ExhibitorProfileFragment_GeneratedInjector, ExhibitorScannerFragment_GeneratedInjector, FragmentComponent, DefaultViewModelFactories.FragmentEntryPoint, ViewComponentManager.ViewWithFragmentComponentBuilderEntryPoint, GeneratedComponent {
    @Subcomponent.Builder
    interface Builder extends FragmentComponentBuilder {
    }
  }

  /**
   * Leaf of the tree: it installs no modules and has no children.
   */
  @Subcomponent
  public abstract static class ViewWithFragmentC implements ViewWithFragmentComponent, GeneratedComponent {
    @Subcomponent.Builder
    interface Builder extends ViewWithFragmentComponentBuilder {
    }
  }
}

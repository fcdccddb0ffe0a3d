/*
 * Declares the Dagger component tree that Hilt uses for this launcher. SingletonC is the root,
 * with ActivityRetainedC and ServiceC as children. ActivityC and ViewModelC sit under
 * ActivityRetainedC, FragmentC and ViewC under ActivityC, and ViewWithFragmentC under FragmentC.
 * Each parent reaches a child through a small builder module that binds Hilt's generic builder
 * interface to that child's own Builder, so Hilt's component managers can ask for the generic
 * type. The injector interfaces on each component decide which application, activity, fragment and
 * service classes it can field-inject, and the module lists decide which bindings each scope can
 * see.
 */
package com.dorberio.launcher.mslauncher;

import com.dorberio.control.activity.NewUiActivity_GeneratedInjector;
import com.dorberio.launcher.di.RetrofitModule;
import com.dorberio.launcher.di.UtilModule;
import com.dorberio.launcher.mslauncher.facefifth.FifthFaceFragment_GeneratedInjector;
import com.dorberio.launcher.mslauncher.facefifth.FifthFaceTitleFragment_GeneratedInjector;
import com.dorberio.launcher.mslauncher.facefourth.FourthFaceTitleFragment_GeneratedInjector;
import com.dorberio.launcher.mslauncher.facethird.ThirdFaceFragment_GeneratedInjector;
import com.dorberio.launcher.mslauncher.facethird.ThirdFaceTitleFragment_GeneratedInjector;
import com.dorberio.launcher.service.IpcMessageServerService_GeneratedInjector;
import com.dorberio.launcher.service.KeyListenService_GeneratedInjector;
import com.dorberio.launcher.service.LauncherBasicService_GeneratedInjector;
import com.dorberio.launcher.service.UpdateVideoService_GeneratedInjector;
import com.dorberio.launcher.ui.activity.NewPicActivity_GeneratedInjector;
import com.dorberio.launcher.ui.fragment.MovieFragment_GeneratedInjector;
import com.dorberio.launcher.ui.fragment.face6.FaceSixthFragment_GeneratedInjector;
import com.dorberio.launcher.ui.fragment.face6.HomeFragment_GeneratedInjector;
import com.dorberio.launcher.ui.fragment.face6.SixthFaceTitleFragment_GeneratedInjector;
import com.dorberio.launcher.ui.fragment.face7.Face7Fragment_GeneratedInjector;
import com.dorberio.launcher.ui.fragment.face7.Face7TitleFragment_GeneratedInjector;
import com.dorberio.launcher.viewmodel.FaceViewModel_HiltModules;
import com.dorberio.launcher.viewmodel.LauncherViewModel_HiltModules;
import com.dorberio.launcher.viewmodel.MovieViewModel_HiltModules;
import com.dorberio.netlib.di.NetModule;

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
import dagger.hilt.components.SingletonComponent;
import dagger.hilt.internal.GeneratedComponent;

import dagger.hilt.android.scopes.ActivityRetainedScoped;
import dagger.hilt.android.scopes.ActivityScoped;
import dagger.hilt.android.scopes.FragmentScoped;
import dagger.hilt.android.scopes.ServiceScoped;
import dagger.hilt.android.scopes.ViewModelScoped;
import dagger.hilt.android.scopes.ViewScoped;
import javax.inject.Singleton;

public final class LauncherApplication_HiltComponents {
  /**
   * The private constructor keeps the class from being created; it only groups the nested modules
   * and components.
   */
  private LauncherApplication_HiltComponents() {
  }

  @dagger.Module(subcomponents = ServiceC.class)
  interface ServiceCBuilderModule {
    @Binds
    ServiceComponentBuilder bind(ServiceC.Builder builder);
  }

  /**
   * Included only by SingletonC, which makes ActivityRetainedC a direct child of the root
   * component.
   */
  @dagger.Module(subcomponents = ActivityRetainedC.class)
  interface ActivityRetainedCBuilderModule {
    @Binds
    ActivityRetainedComponentBuilder bind(ActivityRetainedC.Builder builder);
  }

  /**
   * Included by ActivityRetainedC, so every ActivityC is created beneath a retained component
   * rather than beneath SingletonC.
   */
  @dagger.Module(subcomponents = ActivityC.class)
  interface ActivityCBuilderModule {
    @Binds
    ActivityComponentBuilder bind(ActivityC.Builder builder);
  }

  /**
   * Also included by ActivityRetainedC, so ViewModelC is a sibling of ActivityC and cannot see
   * activity-scoped bindings.
   */
  @dagger.Module(subcomponents = ViewModelC.class)
  interface ViewModelCBuilderModule {
    @Binds
    ViewModelComponentBuilder bind(ViewModelC.Builder builder);
  }

  /**
   * Included by ActivityC: views built through this builder inherit activity bindings but not
   * fragment bindings.
   */
  @dagger.Module(subcomponents = ViewC.class)
  interface ViewCBuilderModule {
    @Binds
    ViewComponentBuilder bind(ViewC.Builder builder);
  }

  /**
   * Included by ActivityC, which makes each FragmentC a child of its host activity's component.
   */
  @dagger.Module(subcomponents = FragmentC.class)
  interface FragmentCBuilderModule {
    @Binds
    FragmentComponentBuilder bind(FragmentC.Builder builder);
  }

  /**
   * Included only by FragmentC, so ViewWithFragmentC can also reach the bindings of the fragment
   * that owns the view.
   */
  @dagger.Module(subcomponents = ViewWithFragmentC.class)
  interface ViewWithFragmentCBuilderModule {
    @Binds
    ViewWithFragmentComponentBuilder bind(ViewWithFragmentC.Builder builder);
  }

  @Subcomponent(
      modules = {
          HiltWrapper_ActivityModule.class,
          HiltWrapper_DefaultViewModelFactories_ActivityModule.class,
          FragmentCBuilderModule.class,
          ViewCBuilderModule.class
      }
  )
  @ActivityScoped
  public abstract static class ActivityC implements NewUiActivity_GeneratedInjector,
      LauncherActivity_GeneratedInjector,
      PictureActivity_GeneratedInjector,
      VideoActivity_GeneratedInjector,
      NewPicActivity_GeneratedInjector,
      ActivityComponent,
      DefaultViewModelFactories.ActivityEntryPoint,
      HiltWrapper_HiltViewModelFactory_ActivityCreatorEntryPoint,
      FragmentComponentManager.FragmentComponentBuilderEntryPoint,
      ViewComponentManager.ViewComponentBuilderEntryPoint,
      GeneratedComponent {
    // Extending ActivityComponentBuilder lets Dagger implement this builder and lets
    // ActivityCBuilderModule bind it to Hilt's generic type; the other nested Builder interfaces
    // follow the same rule.
    @Subcomponent.Builder
    interface Builder extends ActivityComponentBuilder {
    }
  }

  @Subcomponent
  @ViewScoped
  public abstract static class ViewWithFragmentC implements ViewWithFragmentComponent,
      GeneratedComponent {
    @Subcomponent.Builder
    interface Builder extends ViewWithFragmentComponentBuilder {
    }
  }

  /**
   * Two different TitleFragment_GeneratedInjector types are listed. One is fully qualified from
   * the hotel package, and the other has no import, so it resolves to this package. Dropping the
   * qualified name would make the two names collide. Fourteen fragment injectors share this
   * component.
   */
  @Subcomponent(
      modules = {
          ViewWithFragmentCBuilderModule.class
      }
  )
  @FragmentScoped
  public abstract static class FragmentC implements com.dorberio.launcher.hotel.TitleFragment_GeneratedInjector,
      FootBathFragment1_GeneratedInjector,
      TitleFragment_GeneratedInjector,
      FifthFaceFragment_GeneratedInjector,
      FifthFaceTitleFragment_GeneratedInjector,
      FourthFaceTitleFragment_GeneratedInjector,
      ThirdFaceFragment_GeneratedInjector,
      ThirdFaceTitleFragment_GeneratedInjector,
      MovieFragment_GeneratedInjector,
      FaceSixthFragment_GeneratedInjector,
      HomeFragment_GeneratedInjector,
      SixthFaceTitleFragment_GeneratedInjector,
      Face7Fragment_GeneratedInjector,
      Face7TitleFragment_GeneratedInjector,
      FragmentComponent,
      DefaultViewModelFactories.FragmentEntryPoint,
      ViewComponentManager.ViewWithFragmentComponentBuilderEntryPoint,
      GeneratedComponent {
    @Subcomponent.Builder
    interface Builder extends FragmentComponentBuilder {
    }
  }

  /**
   * Child of ActivityC for views not tied to a fragment. With no modules, only activity-level and
   * wider bindings reach these views.
   */
  @Subcomponent
  @ViewScoped
  public abstract static class ViewC implements ViewComponent, GeneratedComponent {
    @Subcomponent.Builder
    interface Builder extends ViewComponentBuilder {
    }
  }

  /**
   * Each view model's BindsModule here feeds HiltViewModelFactory, which reads the bindings
   * through ViewModelFactoriesEntryPoint. The matching KeyModule for each view model sits in
   * ActivityRetainedC. Adding a view model means adding both modules, one in each component.
   */
  @Subcomponent(
      modules = {
          FaceViewModel_HiltModules.BindsModule.class,
          HiltWrapper_HiltViewModelFactory_ViewModelModule.class,
          LauncherViewModel_HiltModules.BindsModule.class,
          MovieViewModel_HiltModules.BindsModule.class
      }
  )
  @ViewModelScoped
  public abstract static class ViewModelC implements ViewModelComponent,
      HiltViewModelFactory.ViewModelFactoriesEntryPoint,
      GeneratedComponent {
    @Subcomponent.Builder
    interface Builder extends ViewModelComponentBuilder {
    }
  }

  @Subcomponent(
      modules = {
          FaceViewModel_HiltModules.KeyModule.class,
          HiltWrapper_ActivityRetainedComponentManager_LifecycleModule.class,
          ActivityCBuilderModule.class,
          ViewModelCBuilderModule.class,
          LauncherViewModel_HiltModules.KeyModule.class,
          MovieViewModel_HiltModules.KeyModule.class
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
   * Field-injects the four services listed. With no modules, a service sees only
   * ServiceComponent's own bindings plus everything from SingletonC.
   */
  @Subcomponent
  @ServiceScoped
  public abstract static class ServiceC implements IpcMessageServerService_GeneratedInjector,
      KeyListenService_GeneratedInjector,
      LauncherBasicService_GeneratedInjector,
      UpdateVideoService_GeneratedInjector,
      ServiceComponent,
      GeneratedComponent {
    @Subcomponent.Builder
    interface Builder extends ServiceComponentBuilder {
    }
  }

  @Component(
      modules = {
          ApplicationContextModule.class,
          HiltWrapper_FragmentGetContextFix_FragmentGetContextFixModule.class,
          ActivityRetainedCBuilderModule.class,
          ServiceCBuilderModule.class,
          NetModule.class,
          RetrofitModule.class,
          UtilModule.class
      }
  )
  @Singleton
  public abstract static class SingletonC implements LauncherApplication_GeneratedInjector,
      FragmentGetContextFix.FragmentGetContextFixEntryPoint,
      HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint,
      ServiceComponentManager.ServiceComponentBuilderEntryPoint,
      SingletonComponent,
      GeneratedComponent {
  }
}

/*
 * Keeps one ApplicationComponentManager, whose supplier builds the singleton component with this
 * application as its context module. The supplier runs when the manager first needs the component,
 * and onCreate makes that happen through hiltInternalInject before super.onCreate. So by the time
 * a subclass's own onCreate body returns from super, its fields are already injected.
 */
package com.dorberio.launcher.mslauncher;

import android.app.Application;
import androidx.annotation.CallSuper;
import dagger.hilt.android.internal.managers.ApplicationComponentManager;
import dagger.hilt.android.internal.managers.ComponentSupplier;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

/**
 * Hilt's base of LauncherApplication, in the shape Hilt generates it: it builds the singleton
 * component and injects the application in onCreate.
 */
public abstract class Hilt_LauncherApplication extends Application implements GeneratedComponentManagerHolder {
  private boolean injected = false;

  /**
   * Built in the field initializer so that componentManager() never returns null, even before
   * onCreate runs.
   */
  private final ApplicationComponentManager componentManager = new ApplicationComponentManager(new ComponentSupplier() {
    @Override
    public Object get() {
      return DaggerLauncherApplication_HiltComponents_SingletonC.builder()
          .applicationContextModule(new ApplicationContextModule(Hilt_LauncherApplication.this))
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

  @CallSuper
  @Override
  public void onCreate() {
    // Injects before super.onCreate, so Application startup and everything after it see the
    // injected fields.
    hiltInternalInject();
    super.onCreate();
  }

  protected void hiltInternalInject() {
    if (!injected) {
      // The flag is set first, so any later call returns without injecting again.
      injected = true;
      ((LauncherApplication_GeneratedInjector) generatedComponent()).injectLauncherApplication(UnsafeCasts.<LauncherApplication>unsafeCast(this));
    }
  }
}

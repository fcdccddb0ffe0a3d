/*
 * onCreate injects the subclass's fields before calling the superclass's onCreate, and the
 * injected flag limits this to one run. The component manager is created lazily on first use and
 * backs generatedComponent, which inject casts to this service's injector.
 */
package com.dorberio.launcher.service;

import dagger.hilt.android.internal.managers.ServiceComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

/**
 * Hilt's base of IpcMessageServerService, in the shape Hilt generates it: the service's component and injection
 * when it is created.
 */
public abstract class Hilt_IpcMessageServerService extends android.app.Service implements GeneratedComponentManagerHolder {
  /**
   * volatile so the double-checked creation in componentManager hands other threads a fully built
   * manager.
   */
  private volatile ServiceComponentManager componentManager;

  private final Object componentManagerLock = new Object();

  private boolean injected = false;

  @Override
  public void onCreate() {
    // Runs first, so a subclass onCreate that calls super finds its @Inject fields set once super
    // returns.
    inject();
    super.onCreate();
  }

  @Override
  public final ServiceComponentManager componentManager() {
    if (componentManager == null) {
      synchronized (componentManagerLock) {
        if (componentManager == null) {
          componentManager = createComponentManager();
        }
      }
    }
    return componentManager;
  }

  protected ServiceComponentManager createComponentManager() {
    return new ServiceComponentManager(this);
  }

  @Override
  public final Object generatedComponent() {
    return this.componentManager().generatedComponent();
  }

  protected void inject() {
    if (!injected) {
      injected = true;
      ((IpcMessageServerService_GeneratedInjector) this.generatedComponent()).injectIpcMessageServerService(UnsafeCasts.<IpcMessageServerService>unsafeCast(this));
    }
  }
}

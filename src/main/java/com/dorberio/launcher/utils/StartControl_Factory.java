package com.dorberio.launcher.utils;

import dagger.internal.Factory;

/**
 * Stateless injection factory for StartControl: every get builds a new StartControl, while create
 * always returns the same factory.
 */
public final class StartControl_Factory implements Factory<StartControl> {
  @Override
  public StartControl get() {
    return newInstance();
  }

  public static StartControl_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static StartControl newInstance() {
    return new StartControl();
  }

  /**
   * The holder class is loaded only when create first runs, so the single factory instance is made
   * lazily and once.
   */
  private static final class InstanceHolder {
    private static final StartControl_Factory INSTANCE = new StartControl_Factory();
  }
}

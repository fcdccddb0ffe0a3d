/*
 * A Dagger Factory for AdUtil that needs no inputs. Each get() builds a new AdUtil through
 * newInstance, while create() always returns the one shared factory.
 */
package com.dorberio.launcher.utils;

import dagger.internal.Factory;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class AdUtil_Factory implements Factory<AdUtil> {
  @Override
  public AdUtil get() {
    return newInstance();
  }

  public static AdUtil_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static AdUtil newInstance() {
    return new AdUtil();
  }

  // The holder class builds the shared factory lazily, the first time create() runs.
  private static final class InstanceHolder {
    private static final AdUtil_Factory INSTANCE = new AdUtil_Factory();
  }
}

/*
 * Supplies TimeShow instances for dependency injection, building each from the ACache that its
 * provider returns.
 */
package com.dorberio.launcher.utils;

import com.example.utils.ACache;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class TimeShow_Factory implements Factory<TimeShow> {
  private final Provider<ACache> aCacheProvider;

  public TimeShow_Factory(Provider<ACache> aCacheProvider) {
    this.aCacheProvider = aCacheProvider;
  }

  @Override
  public TimeShow get() {
    // Gets the cache from the provider on every call, then builds a new TimeShow around it.
    return newInstance(aCacheProvider.get());
  }

  public static TimeShow_Factory create(Provider<ACache> aCacheProvider) {
    return new TimeShow_Factory(aCacheProvider);
  }

  public static TimeShow newInstance(ACache aCache) {
    return new TimeShow(aCache);
  }
}

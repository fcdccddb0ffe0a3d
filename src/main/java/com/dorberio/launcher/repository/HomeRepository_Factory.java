/*
 * Builds HomeRepository instances for Dagger. create only wraps the NewLauncherApis provider. Each
 * get() call reads that provider and passes the value to newInstance, which constructs a new
 * repository every time.
 */
package com.dorberio.launcher.repository;

import com.dorberio.launcher.NewLauncherApis;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class HomeRepository_Factory implements Factory<HomeRepository> {
  private final Provider<NewLauncherApis> launcherApisProvider;

  public HomeRepository_Factory(Provider<NewLauncherApis> launcherApisProvider) {
    this.launcherApisProvider = launcherApisProvider;
  }

  @Override
  public HomeRepository get() {
    return newInstance(launcherApisProvider.get());
  }

  public static HomeRepository_Factory create(Provider<NewLauncherApis> launcherApisProvider) {
    return new HomeRepository_Factory(launcherApisProvider);
  }

  public static HomeRepository newInstance(NewLauncherApis launcherApis) {
    return new HomeRepository(launcherApis);
  }
}

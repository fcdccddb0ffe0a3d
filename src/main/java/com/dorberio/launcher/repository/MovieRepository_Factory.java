/*
 * Builds MovieRepository instances for Dagger. create wraps a NewLauncherApis provider, and each
 * get() call reads that provider once and passes the result to newInstance, which constructs a new
 * repository. Code that already holds a NewLauncherApis can call newInstance directly.
 */
package com.dorberio.launcher.repository;

import com.dorberio.launcher.NewLauncherApis;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MovieRepository_Factory implements Factory<MovieRepository> {
  private final Provider<NewLauncherApis> newLauncherApisProvider;

  public MovieRepository_Factory(Provider<NewLauncherApis> newLauncherApisProvider) {
    this.newLauncherApisProvider = newLauncherApisProvider;
  }

  @Override
  public MovieRepository get() {
    return newInstance(newLauncherApisProvider.get());
  }

  public static MovieRepository_Factory create(
      Provider<NewLauncherApis> newLauncherApisProvider) {
    return new MovieRepository_Factory(newLauncherApisProvider);
  }

  public static MovieRepository newInstance(NewLauncherApis newLauncherApis) {
    return new MovieRepository(newLauncherApis);
  }
}

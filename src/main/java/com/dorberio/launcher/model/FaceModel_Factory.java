/*
 * Builds FaceModel instances for Dagger from a NewLauncherApis provider: get pulls a value from
 * the provider on every call and passes it to the FaceModel constructor. The static create and
 * newInstance methods let components build the factory, or the model, directly.
 */
package com.dorberio.launcher.model;

import com.dorberio.launcher.NewLauncherApis;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class FaceModel_Factory implements Factory<FaceModel> {
  private final Provider<NewLauncherApis> newLauncherApisProvider;

  public FaceModel_Factory(Provider<NewLauncherApis> newLauncherApisProvider) {
    this.newLauncherApisProvider = newLauncherApisProvider;
  }

  @Override
  public FaceModel get() {
    return newInstance(newLauncherApisProvider.get());
  }

  public static FaceModel_Factory create(Provider<NewLauncherApis> newLauncherApisProvider) {
    return new FaceModel_Factory(newLauncherApisProvider);
  }

  public static FaceModel newInstance(NewLauncherApis newLauncherApis) {
    return new FaceModel(newLauncherApis);
  }
}

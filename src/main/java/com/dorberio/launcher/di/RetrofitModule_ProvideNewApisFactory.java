/*
 * Dagger factory that builds NewLauncherApis by handing a Retrofit2Manager from the injected
 * provider to RetrofitModule.provideNewApis.
 */
package com.dorberio.launcher.di;

import com.dorberio.launcher.NewLauncherApis;
import com.dorberio.netlib.Retrofit2Manager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class RetrofitModule_ProvideNewApisFactory implements Factory<NewLauncherApis> {
  private final RetrofitModule module;

  private final Provider<Retrofit2Manager> managerProvider;

  public RetrofitModule_ProvideNewApisFactory(RetrofitModule module,
      Provider<Retrofit2Manager> managerProvider) {
    this.module = module;
    this.managerProvider = managerProvider;
  }

  @Override
  public NewLauncherApis get() {
    // Asks the provider for a manager on every call, so whether managers are shared depends on how
    // that provider is bound.
    return provideNewApis(module, managerProvider.get());
  }

  public static RetrofitModule_ProvideNewApisFactory create(RetrofitModule module,
      Provider<Retrofit2Manager> managerProvider) {
    return new RetrofitModule_ProvideNewApisFactory(module, managerProvider);
  }

  public static NewLauncherApis provideNewApis(RetrofitModule instance, Retrofit2Manager manager) {
    // checkNotNullFromProvides throws NullPointerException if the module method returns null, so a
    // null is never injected.
    return Preconditions.checkNotNullFromProvides(instance.provideNewApis(manager));
  }
}

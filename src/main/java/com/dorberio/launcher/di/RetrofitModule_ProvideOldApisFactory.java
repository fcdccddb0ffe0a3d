/*
 * Dagger factory that builds LauncherApis by handing a Retrofit2Manager from the injected provider
 * to RetrofitModule.provideOldApis.
 */
package com.dorberio.launcher.di;

import com.example.utils.net.api.LauncherApis;
import com.dorberio.netlib.Retrofit2Manager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class RetrofitModule_ProvideOldApisFactory implements Factory<LauncherApis> {
  private final RetrofitModule module;

  private final Provider<Retrofit2Manager> managerProvider;

  public RetrofitModule_ProvideOldApisFactory(RetrofitModule module,
      Provider<Retrofit2Manager> managerProvider) {
    this.module = module;
    this.managerProvider = managerProvider;
  }

  @Override
  public LauncherApis get() {
    // Asks the provider for a manager on every call, so whether managers are shared depends on how
    // that provider is bound.
    return provideOldApis(module, managerProvider.get());
  }

  public static RetrofitModule_ProvideOldApisFactory create(RetrofitModule module,
      Provider<Retrofit2Manager> managerProvider) {
    return new RetrofitModule_ProvideOldApisFactory(module, managerProvider);
  }

  public static LauncherApis provideOldApis(RetrofitModule instance, Retrofit2Manager manager) {
    // checkNotNullFromProvides throws NullPointerException if the module method returns null, so a
    // null is never injected.
    return Preconditions.checkNotNullFromProvides(instance.provideOldApis(manager));
  }
}

/*
 * Dagger factory for Retrofit2Manager: get() and the static provideRetrofit both call the module's
 * provideRetrofit, and create() only wraps a module.
 */
package com.dorberio.netlib.di;

import com.dorberio.netlib.Retrofit2Manager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class NetModule_ProvideRetrofitFactory implements Factory<Retrofit2Manager> {
  private final NetModule module;

  public NetModule_ProvideRetrofitFactory(NetModule module) {
    this.module = module;
  }

  @Override
  public Retrofit2Manager get() {
    return provideRetrofit(module);
  }

  public static NetModule_ProvideRetrofitFactory create(NetModule module) {
    return new NetModule_ProvideRetrofitFactory(module);
  }

  public static Retrofit2Manager provideRetrofit(NetModule instance) {
    // Throws NullPointerException if the module returns null, so injection fails instead of
    // handing out null.
    return Preconditions.checkNotNullFromProvides(instance.provideRetrofit());
  }
}

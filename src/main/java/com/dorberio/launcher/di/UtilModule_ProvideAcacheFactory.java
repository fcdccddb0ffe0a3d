/*
 * Dagger factory that builds ACache by passing a Context from the injected provider to
 * UtilModule.provideAcache.
 */
package com.dorberio.launcher.di;

import android.content.Context;

import com.example.utils.ACache;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class UtilModule_ProvideAcacheFactory implements Factory<ACache> {
  private final UtilModule module;

  private final Provider<Context> contextProvider;

  public UtilModule_ProvideAcacheFactory(UtilModule module, Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public ACache get() {
    // Fetches the Context anew on each get, then delegates to the static method, which can also be
    // called directly with a module and context.
    return provideAcache(module, contextProvider.get());
  }

  public static UtilModule_ProvideAcacheFactory create(UtilModule module,
      Provider<Context> contextProvider) {
    return new UtilModule_ProvideAcacheFactory(module, contextProvider);
  }

  public static ACache provideAcache(UtilModule instance, Context context) {
    // Throws NullPointerException if the module returns null.
    return Preconditions.checkNotNullFromProvides(instance.provideAcache(context));
  }
}

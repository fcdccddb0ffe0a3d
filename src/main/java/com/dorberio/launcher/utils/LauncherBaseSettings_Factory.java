/*
 * A Dagger Factory that builds a LauncherBaseSettings from a Context. get() asks the stored
 * Provider for a Context and passes it to the static newInstance, which calls the constructor.
 * Callers holding a Context can call newInstance directly. Each create() call makes a new factory.
 */
package com.dorberio.launcher.utils;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class LauncherBaseSettings_Factory implements Factory<LauncherBaseSettings> {
  private final Provider<Context> contextProvider;

  public LauncherBaseSettings_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public LauncherBaseSettings get() {
    // A new LauncherBaseSettings is built on every get().
    return newInstance(contextProvider.get());
  }

  public static LauncherBaseSettings_Factory create(Provider<Context> contextProvider) {
    return new LauncherBaseSettings_Factory(contextProvider);
  }

  public static LauncherBaseSettings newInstance(Context context) {
    return new LauncherBaseSettings(context);
  }
}

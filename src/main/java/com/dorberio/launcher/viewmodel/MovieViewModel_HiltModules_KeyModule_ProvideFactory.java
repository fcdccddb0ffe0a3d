/*
 * Supplies the MovieViewModel key string to Dagger as a Factory<String>. Both get() and the static
 * provide() go through KeyModule.provide() and throw if it returns null. create() returns one
 * shared instance.
 */
package com.dorberio.launcher.viewmodel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class MovieViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static MovieViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(MovieViewModel_HiltModules.KeyModule.provide());
  }

  /**
   * The holder class delays building the single instance until create() first runs. JVM class
   * initialization keeps that step thread-safe.
   */
  private static final class InstanceHolder {
    private static final MovieViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new MovieViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}

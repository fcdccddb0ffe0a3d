/*
 * Registers MovieViewModel with Hilt's view-model lookup. BindsModule puts the instance into a map
 * under the class-name string. KeyModule adds the same string to the key set. Both strings must
 * match exactly, or the lookup will not find the binding.
 */
package com.dorberio.launcher.viewmodel;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class MovieViewModel_HiltModules {
  /**
   * Private constructor, because the class only groups the two nested modules.
   */
  private MovieViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @HiltViewModelMap
    @StringKey("com.dorberio.launcher.viewmodel.MovieViewModel")
    public abstract ViewModel binds(MovieViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    @HiltViewModelMap.KeySet
    public static String provide() {
      return "com.dorberio.launcher.viewmodel.MovieViewModel";
    }
  }
}

/*
 * Fills the backgroundPlayManager field of a Face7Fragment, as Dagger's MembersInjector for it.
 * create() wraps a Provider in a new injector. injectMembers asks that Provider for a
 * BackgroundPlayManager each time it runs. It then delegates to the static
 * injectBackgroundPlayManager, which callers may also use with a manager they hold.
 */
package com.dorberio.launcher.ui.fragment.face7;

import com.dorberio.launcher.utils.BackgroundPlayManager;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class Face7Fragment_MembersInjector implements MembersInjector<Face7Fragment> {
  private final Provider<BackgroundPlayManager> backgroundPlayManagerProvider;

  public Face7Fragment_MembersInjector(
      Provider<BackgroundPlayManager> backgroundPlayManagerProvider) {
    this.backgroundPlayManagerProvider = backgroundPlayManagerProvider;
  }

  public static MembersInjector<Face7Fragment> create(
      Provider<BackgroundPlayManager> backgroundPlayManagerProvider) {
    return new Face7Fragment_MembersInjector(backgroundPlayManagerProvider);
  }

  @Override
  public void injectMembers(Face7Fragment instance) {
    // If the Provider throws, the assignment never runs and the field keeps its previous value.
    injectBackgroundPlayManager(instance, backgroundPlayManagerProvider.get());
  }

  public static void injectBackgroundPlayManager(Face7Fragment instance,
      BackgroundPlayManager backgroundPlayManager) {
    // A plain field write, so the field must not be private.
    instance.backgroundPlayManager = backgroundPlayManager;
  }
}

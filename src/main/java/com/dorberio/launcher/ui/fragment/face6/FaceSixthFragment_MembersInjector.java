/*
 * Fills the backgroundPlayManager field of a FaceSixthFragment, as Dagger's MembersInjector for
 * it. create() wraps a Provider in a new injector. injectMembers asks that Provider for a value
 * each time it runs. It then delegates to the static injectBackgroundPlayManager, which other code
 * may also call with a manager it already has.
 */
package com.dorberio.launcher.ui.fragment.face6;

import com.dorberio.launcher.utils.BackgroundPlayManager;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class FaceSixthFragment_MembersInjector implements MembersInjector<FaceSixthFragment> {
  private final Provider<BackgroundPlayManager> backgroundPlayManagerProvider;

  public FaceSixthFragment_MembersInjector(
      Provider<BackgroundPlayManager> backgroundPlayManagerProvider) {
    this.backgroundPlayManagerProvider = backgroundPlayManagerProvider;
  }

  public static MembersInjector<FaceSixthFragment> create(
      Provider<BackgroundPlayManager> backgroundPlayManagerProvider) {
    return new FaceSixthFragment_MembersInjector(backgroundPlayManagerProvider);
  }

  @Override
  public void injectMembers(FaceSixthFragment instance) {
    // If the Provider throws, the assignment never runs and the field keeps its previous value.
    injectBackgroundPlayManager(instance, backgroundPlayManagerProvider.get());
  }

  public static void injectBackgroundPlayManager(FaceSixthFragment instance,
      BackgroundPlayManager backgroundPlayManager) {
    // A plain field write, so backgroundPlayManager must not be private.
    instance.backgroundPlayManager = backgroundPlayManager;
  }
}

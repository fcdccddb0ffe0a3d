/*
 * Fills the horseRaceLampUtil field of a TitleBaseFragment, as Dagger's MembersInjector for that
 * class. injectMembers asks the stored Provider for a HorseRaceLampUtil on every call and hands it
 * to the static injectHorseRaceLampUtil. Callers that already hold an instance can use that static
 * method directly.
 */
package com.dorberio.launcher.ui.fragment;

import com.dorberio.launcher.utils.HorseRaceLampUtil;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class TitleBaseFragment_MembersInjector implements MembersInjector<TitleBaseFragment> {
  private final Provider<HorseRaceLampUtil> horseRaceLampUtilProvider;

  public TitleBaseFragment_MembersInjector(Provider<HorseRaceLampUtil> horseRaceLampUtilProvider) {
    this.horseRaceLampUtilProvider = horseRaceLampUtilProvider;
  }

  public static MembersInjector<TitleBaseFragment> create(
      Provider<HorseRaceLampUtil> horseRaceLampUtilProvider) {
    return new TitleBaseFragment_MembersInjector(horseRaceLampUtilProvider);
  }

  @Override
  public void injectMembers(TitleBaseFragment instance) {
    injectHorseRaceLampUtil(instance, horseRaceLampUtilProvider.get());
  }

  public static void injectHorseRaceLampUtil(TitleBaseFragment instance,
      HorseRaceLampUtil horseRaceLampUtil) {
    // A direct assignment, so the field must be visible from this package, and repeat calls
    // replace the old value.
    instance.horseRaceLampUtil = horseRaceLampUtil;
  }
}

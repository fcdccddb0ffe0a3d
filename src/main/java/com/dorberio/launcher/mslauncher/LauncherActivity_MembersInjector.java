/*
 * Fills three fields of a LauncherActivity from dagger Providers held since construction. The
 * activity's fields must be accessible from this package, because the static setters assign them
 * directly.
 */
package com.dorberio.launcher.mslauncher;

import com.dorberio.launcher.utils.HorseRaceLampUtil;
import com.dorberio.launcher.utils.LauncherBaseSettings;
import com.dorberio.launcher.utils.LeaseDialogShow;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class LauncherActivity_MembersInjector implements MembersInjector<LauncherActivity> {
  private final Provider<LauncherBaseSettings> launcherBaseSettingProvider;

  private final Provider<LeaseDialogShow> leaseDialogUtilProvider;

  private final Provider<HorseRaceLampUtil> horseRaceLampUtilProvider;

  /**
   * Only stores the three providers; nothing is fetched until injectMembers runs.
   */
  public LauncherActivity_MembersInjector(
      Provider<LauncherBaseSettings> launcherBaseSettingProvider,
      Provider<LeaseDialogShow> leaseDialogUtilProvider,
      Provider<HorseRaceLampUtil> horseRaceLampUtilProvider) {
    this.launcherBaseSettingProvider = launcherBaseSettingProvider;
    this.leaseDialogUtilProvider = leaseDialogUtilProvider;
    this.horseRaceLampUtilProvider = horseRaceLampUtilProvider;
  }

  /**
   * Static factory with the same arguments as the constructor.
   */
  public static MembersInjector<LauncherActivity> create(
      Provider<LauncherBaseSettings> launcherBaseSettingProvider,
      Provider<LeaseDialogShow> leaseDialogUtilProvider,
      Provider<HorseRaceLampUtil> horseRaceLampUtilProvider) {
    return new LauncherActivity_MembersInjector(launcherBaseSettingProvider, leaseDialogUtilProvider, horseRaceLampUtilProvider);
  }

  /**
   * Calls each provider's get once per injection, in order: settings, lease dialog, scrolling-text
   * helper, so scoping decides whether the instances are shared.
   */
  @Override
  public void injectMembers(LauncherActivity instance) {
    injectLauncherBaseSetting(instance, launcherBaseSettingProvider.get());
    injectLeaseDialogUtil(instance, leaseDialogUtilProvider.get());
    injectHorseRaceLampUtil(instance, horseRaceLampUtilProvider.get());
  }

  /**
   * Each static setter assigns one field directly, so it can also be called alone, for example
   * from tests.
   */
  public static void injectLauncherBaseSetting(LauncherActivity instance,
      LauncherBaseSettings launcherBaseSetting) {
    instance.launcherBaseSetting = launcherBaseSetting;
  }

  public static void injectLeaseDialogUtil(LauncherActivity instance,
      LeaseDialogShow leaseDialogUtil) {
    instance.leaseDialogUtil = leaseDialogUtil;
  }

  public static void injectHorseRaceLampUtil(LauncherActivity instance,
      HorseRaceLampUtil horseRaceLampUtil) {
    instance.horseRaceLampUtil = horseRaceLampUtil;
  }
}

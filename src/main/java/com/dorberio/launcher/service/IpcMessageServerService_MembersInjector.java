/*
 * Fills the horseRaceLampUtil field of an IpcMessageServerService from a HorseRaceLampUtil
 * provider. create wraps the provider. injectMembers reads the provider once per call and passes
 * the value to injectHorseRaceLampUtil, which writes the field directly. That static method can
 * also be called with an instance that is already available.
 */
package com.dorberio.launcher.service;

import com.dorberio.launcher.utils.HorseRaceLampUtil;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class IpcMessageServerService_MembersInjector implements MembersInjector<IpcMessageServerService> {
  private final Provider<HorseRaceLampUtil> horseRaceLampUtilProvider;

  public IpcMessageServerService_MembersInjector(
      Provider<HorseRaceLampUtil> horseRaceLampUtilProvider) {
    this.horseRaceLampUtilProvider = horseRaceLampUtilProvider;
  }

  public static MembersInjector<IpcMessageServerService> create(
      Provider<HorseRaceLampUtil> horseRaceLampUtilProvider) {
    return new IpcMessageServerService_MembersInjector(horseRaceLampUtilProvider);
  }

  @Override
  public void injectMembers(IpcMessageServerService instance) {
    injectHorseRaceLampUtil(instance, horseRaceLampUtilProvider.get());
  }

  public static void injectHorseRaceLampUtil(IpcMessageServerService instance,
      HorseRaceLampUtil horseRaceLampUtil) {
    instance.horseRaceLampUtil = horseRaceLampUtil;
  }
}

/*
 * Fills the globalAdUtil and appStartControl fields of a KeyListenService from two providers.
 * create stores the providers. injectMembers reads each provider once per call and writes the
 * fields through the two static inject methods, which assign the fields directly and can also be
 * called on their own.
 */
package com.dorberio.launcher.service;

import com.dorberio.launcher.utils.GlobalAdUtil;
import com.dorberio.launcher.utils.StartControl;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class KeyListenService_MembersInjector implements MembersInjector<KeyListenService> {
  private final Provider<GlobalAdUtil> globalAdUtilProvider;

  private final Provider<StartControl> appStartControlProvider;

  public KeyListenService_MembersInjector(Provider<GlobalAdUtil> globalAdUtilProvider,
      Provider<StartControl> appStartControlProvider) {
    this.globalAdUtilProvider = globalAdUtilProvider;
    this.appStartControlProvider = appStartControlProvider;
  }

  public static MembersInjector<KeyListenService> create(Provider<GlobalAdUtil> globalAdUtilProvider,
      Provider<StartControl> appStartControlProvider) {
    return new KeyListenService_MembersInjector(globalAdUtilProvider, appStartControlProvider);
  }

  @Override
  public void injectMembers(KeyListenService instance) {
    // The ad helper field is set first, then the start-control field; each provider is queried
    // exactly once per injection.
    injectGlobalAdUtil(instance, globalAdUtilProvider.get());
    injectAppStartControl(instance, appStartControlProvider.get());
  }

  public static void injectGlobalAdUtil(KeyListenService instance, GlobalAdUtil globalAdUtil) {
    instance.globalAdUtil = globalAdUtil;
  }

  public static void injectAppStartControl(KeyListenService instance,
      StartControl appStartControl) {
    instance.appStartControl = appStartControl;
  }
}

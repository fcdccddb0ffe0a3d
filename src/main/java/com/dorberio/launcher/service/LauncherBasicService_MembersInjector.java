/*
 * Fills the timeShow field of a LauncherBasicService. create wraps a TimeShow provider, and
 * injectMembers reads it once per call and passes the value to injectTimeShow, which assigns the
 * field directly.
 */
package com.dorberio.launcher.service;

import com.dorberio.launcher.utils.TimeShow;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class LauncherBasicService_MembersInjector implements MembersInjector<LauncherBasicService> {
  private final Provider<TimeShow> timeShowProvider;

  public LauncherBasicService_MembersInjector(Provider<TimeShow> timeShowProvider) {
    this.timeShowProvider = timeShowProvider;
  }

  public static MembersInjector<LauncherBasicService> create(
      Provider<TimeShow> timeShowProvider) {
    return new LauncherBasicService_MembersInjector(timeShowProvider);
  }

  @Override
  public void injectMembers(LauncherBasicService instance) {
    injectTimeShow(instance, timeShowProvider.get());
  }

  public static void injectTimeShow(LauncherBasicService instance, TimeShow timeShow) {
    instance.timeShow = timeShow;
  }
}

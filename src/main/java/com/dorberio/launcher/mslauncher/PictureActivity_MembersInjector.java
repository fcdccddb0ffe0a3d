/*
 * Fills PictureActivity's injected field. The Provider given at creation is asked for a
 * ServiceBackgroundMusicUtil on each injectMembers call, and the static injectBackgroundMusicUtil
 * assigns it straight to the activity's package-visible field. create is a static factory that
 * does the same as the constructor.
 */
package com.dorberio.launcher.mslauncher;

import com.dorberio.launcher.utils.ServiceBackgroundMusicUtil;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class PictureActivity_MembersInjector implements MembersInjector<PictureActivity> {
  private final Provider<ServiceBackgroundMusicUtil> backgroundMusicUtilProvider;

  public PictureActivity_MembersInjector(
      Provider<ServiceBackgroundMusicUtil> backgroundMusicUtilProvider) {
    this.backgroundMusicUtilProvider = backgroundMusicUtilProvider;
  }

  public static MembersInjector<PictureActivity> create(
      Provider<ServiceBackgroundMusicUtil> backgroundMusicUtilProvider) {
    return new PictureActivity_MembersInjector(backgroundMusicUtilProvider);
  }

  @Override
  public void injectMembers(PictureActivity instance) {
    // Calls get on every injection; whether each call returns the same instance depends on the
    // Provider's scope.
    injectBackgroundMusicUtil(instance, backgroundMusicUtilProvider.get());
  }

  @InjectedFieldSignature("com.dorberio.launcher.mslauncher.PictureActivity.backgroundMusicUtil")
  public static void injectBackgroundMusicUtil(PictureActivity instance,
      ServiceBackgroundMusicUtil backgroundMusicUtil) {
    // Direct assignment from this class needs backgroundMusicUtil to be non-private and in the
    // same package.
    instance.backgroundMusicUtil = backgroundMusicUtil;
  }
}

/*
 * Fills the musicUtil field of a NewPicActivity with a ServiceBackgroundMusicUtil, as Dagger's
 * MembersInjector for that activity. injectMembers asks the stored Provider for a value on every
 * call and passes it to the static injectMusicUtil. Code that already holds a
 * ServiceBackgroundMusicUtil can call injectMusicUtil directly.
 */
package com.dorberio.launcher.ui.activity;

import com.dorberio.launcher.utils.ServiceBackgroundMusicUtil;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class NewPicActivity_MembersInjector implements MembersInjector<NewPicActivity> {
  private final Provider<ServiceBackgroundMusicUtil> musicUtilProvider;

  public NewPicActivity_MembersInjector(Provider<ServiceBackgroundMusicUtil> musicUtilProvider) {
    this.musicUtilProvider = musicUtilProvider;
  }

  public static MembersInjector<NewPicActivity> create(
      Provider<ServiceBackgroundMusicUtil> musicUtilProvider) {
    return new NewPicActivity_MembersInjector(musicUtilProvider);
  }

  @Override
  public void injectMembers(NewPicActivity instance) {
    injectMusicUtil(instance, musicUtilProvider.get());
  }

  public static void injectMusicUtil(NewPicActivity instance, ServiceBackgroundMusicUtil musicUtil) {
    // A plain field write, so musicUtil must not be private, and calling this again overwrites the
    // earlier value.
    instance.musicUtil = musicUtil;
  }
}
